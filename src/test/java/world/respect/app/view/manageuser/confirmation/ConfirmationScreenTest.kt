/*
 * UI tests for the confirmation screen drive it through a real view model whose callback records
 * every chosen role in order. Each test calls show to swap in a new view model. Because viewModel
 * is Compose state, the content set once before the test recomposes with it. The tests then check
 * which texts and buttons appear and which roles were collected.
 */
package world.respect.app.view.manageuser.confirmation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import world.respect.datalayer.school.model.Invite
import world.respect.datalayer.school.model.InviteInfo
import world.respect.datalayer.school.model.PersonRoleEnum
import world.respect.shared.viewmodel.manageuser.confirmation.ConfirmationViewModel

class ConfirmationScreenTest {
    @get:Rule
    val rule = createComposeRule()

    /**
     * Holds the callback arguments in call order, nulls included, across every show call within a
     * test.
     */
    private val roles = mutableListOf<PersonRoleEnum?>()

    /**
     * Compose state, so replacing it recomposes the content. While it is null, nothing is
     * rendered.
     */
    private var viewModel by mutableStateOf<ConfirmationViewModel?>(null)

    private fun show(inviteInfo: InviteInfo?, isTeacherInvite: Boolean = false) {
        viewModel = ConfirmationViewModel(inviteInfo, isTeacherInvite) { roles += it }
    }

    /**
     * The content is set once, before any show call. After that, tests change what is shown only
     * through show.
     */
    @Before
    fun setContent() = rule.setContent { viewModel?.let { ConfirmationScreen(it) } }

    @Test
    fun studentInviteWithoutFamilyHandsOnChosenRole() {
        val invite = Invite(schoolName = "Hill School", newRole = PersonRoleEnum.STUDENT)
        show(InviteInfo(invite, "Class 5", "guid-5"))
        rule.onNodeWithText("Invitation for").assertExists()
        rule.onNodeWithText("Class 5").assertExists()
        rule.onNodeWithText("guid-5").assertExists()
        rule.onNodeWithText("Next").assertDoesNotExist()
        // The callback only records the role, so the screen stays up and both clicks land, in
        // order.
        rule.onNodeWithText("I'm a student").performClick()
        rule.onNodeWithText("I'm a parent or guardian").performClick()
        assertEquals(listOf(PersonRoleEnum.STUDENT, PersonRoleEnum.PARENT), roles)
    }

    @Test
    fun firstUserTeacherInviteShowsSchoolAndHandsOnTeacher() {
        val invite = Invite(firstUser = true, schoolName = "Hill School", newRole = PersonRoleEnum.TEACHER)
        show(InviteInfo(invite), isTeacherInvite = true)
        rule.onNodeWithText("Successfully registered school").assertExists()
        rule.onNodeWithText("Hill School").assertExists()
        // Next hands on the invite's newRole, here TEACHER.
        rule.onNodeWithText("Next").performClick()
        assertEquals(listOf(PersonRoleEnum.TEACHER), roles)
    }

    @Test
    fun otherInvitesOfferNext() {
        show(InviteInfo(Invite(newRole = PersonRoleEnum.STUDENT)), isTeacherInvite = true)
        rule.onNodeWithText("I'm a student").assertDoesNotExist()
        rule.onNodeWithText("Next").performClick()
        // The family invite's Next is only checked for presence, never clicked, so it adds nothing
        // to roles.
        show(InviteInfo(Invite(newRole = PersonRoleEnum.STUDENT, forFamilyOfGuid = "family-1")))
        rule.onNodeWithText("I'm a student").assertDoesNotExist()
        rule.onNodeWithText("Next").assertExists()
        // With no invite info, Next hands on null. Together with the earlier click this gives
        // [STUDENT, null].
        show(null)
        rule.onNodeWithText("Invitation for").assertExists()
        rule.onNodeWithText("Next").performClick()
        assertEquals(listOf(PersonRoleEnum.STUDENT, null), roles)
    }
}
