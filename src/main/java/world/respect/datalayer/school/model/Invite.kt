/*
 * Plain data holders for an invitation and its target class. Every field except invite has a
 * default, so callers pass only what they know.
 */
package world.respect.datalayer.school.model

data class Invite(
    val firstUser: Boolean = false,
    val schoolName: String? = null,
    val newRole: PersonRoleEnum? = null,
    val forFamilyOfGuid: String? = null,
)

data class InviteInfo(
    val invite: Invite,
    val className: String? = null,
    val classGuid: String? = null,
)
