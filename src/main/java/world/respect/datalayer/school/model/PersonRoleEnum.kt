/*
 * Roles a person can take. Main parses them by exact constant name.
 */
package world.respect.datalayer.school.model

enum class PersonRoleEnum { STUDENT, TEACHER, PARENT }
