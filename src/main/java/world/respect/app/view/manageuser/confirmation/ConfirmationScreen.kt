/*
 * Shows the confirmation step of an invitation. The first overload collects the view model's UI
 * state and passes it, with the view model's three click handlers, to the second overload. The
 * second overload takes plain state and callbacks and draws the screen. The heading depends on
 * whether the invite is for the first user, and a list item shows the class or the school. The
 * action area shows either a student-or-parent choice or a single Next button, depending on the
 * invite's role and family link.
 */
package world.respect.app.view.manageuser.confirmation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import world.respect.app.components.defaultItemPadding
import world.respect.app.components.defaultScreenPadding
import world.respect.datalayer.school.model.PersonRoleEnum
import world.respect.shared.generated.resources.Res
import world.respect.shared.generated.resources.im_parent_guardian
import world.respect.shared.generated.resources.im_student
import world.respect.shared.generated.resources.invitation_for
import world.respect.shared.generated.resources.next
import world.respect.shared.generated.resources.successfully_registered_school
import world.respect.shared.viewmodel.manageuser.confirmation.ConfirmationUiState
import world.respect.shared.viewmodel.manageuser.confirmation.ConfirmationViewModel

@Composable
fun ConfirmationScreen(viewModel: ConfirmationViewModel) {
    // collectAsState recomposes the screen each time the view model's state flow emits, so the
    // screen always shows the latest invite data.
    val uiState by viewModel.uiState.collectAsState()

    ConfirmationScreen(
        uiState = uiState,
        onClickStudent = viewModel::onClickStudent,
        onClickParent = viewModel::onClickParent,
        onClickNext = viewModel::onClickNext,
    )
}

/**
 * Every field read below allows null, so a state with no inviteInfo still renders: the invitation
 * heading, empty headline and supporting text, and the Next button.
 */
@Composable
fun ConfirmationScreen(
    uiState: ConfirmationUiState,
    onClickStudent: () -> Unit,
    onClickParent: () -> Unit,
    onClickNext: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize().defaultScreenPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val inviteInfo = uiState.inviteInfo
        val invite = inviteInfo?.invite
        // Comparing to true turns a null invite or a null firstUser into false, which selects the
        // invitation heading instead of the registered-school one.
        val isFirstUser = invite?.firstUser == true

        Text(
            text = if (isFirstUser) {
                stringResource(Res.string.successfully_registered_school)
            } else {
                stringResource(Res.string.invitation_for)
            },
            modifier = Modifier.defaultItemPadding(),
        )

        ListItem(
            headlineContent = {
                Text(inviteInfo?.className ?: invite?.schoolName ?: "")
            },
            supportingContent = {
                Column(
                    verticalArrangement = Arrangement.spacedBy(4.dp),

                    ) {
                    Text(
                        inviteInfo?.classGuid ?: ""
                    )
                }
            }
        )
        Spacer(Modifier.height(16.dp))

        val newRole = invite?.newRole
        val forFamilyOfGuid = invite?.forFamilyOfGuid

        // Only a student invite that is not linked to a family asks who is accepting it. For
        // example, newRole STUDENT with forFamilyOfGuid set is false here and goes to the Next
        // button. Any non-student role is also false here.
        val isStudentWithoutFamily = (
                newRole == PersonRoleEnum.STUDENT && forFamilyOfGuid == null
                )

        // A teacher invite never asks this; it offers Next below instead.
        if (!uiState.isTeacherInvite && isStudentWithoutFamily) {
            OutlinedButton(
                onClick = onClickStudent,
                modifier = Modifier.fillMaxWidth().defaultItemPadding(),
            ) {
                Text(text = stringResource(Res.string.im_student))
            }
            OutlinedButton(
                onClick = onClickParent,
                modifier = Modifier.fillMaxWidth().defaultItemPadding(),
            ) {
                Text(text = stringResource(Res.string.im_parent_guardian))
            }
        } else {
            Button(
                onClick = onClickNext,
                modifier = Modifier.fillMaxWidth().defaultItemPadding(),
            ) {
                Text(text = stringResource(Res.string.next))
            }
        }
    }
}
