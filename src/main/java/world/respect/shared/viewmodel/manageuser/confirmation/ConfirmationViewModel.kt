/*
 * Holds the confirmation screen's fixed state and turns each button press into exactly one call of
 * the role callback.
 */
package world.respect.shared.viewmodel.manageuser.confirmation

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import world.respect.datalayer.school.model.InviteInfo
import world.respect.datalayer.school.model.PersonRoleEnum

class ConfirmationViewModel(
    inviteInfo: InviteInfo?,
    isTeacherInvite: Boolean,
    private val onRoleChosen: (PersonRoleEnum?) -> Unit,
) {
    /**
     * Exposed read-only, and nothing here emits a new value, so the state stays what the
     * constructor received.
     */
    val uiState: StateFlow<ConfirmationUiState> =
        MutableStateFlow(ConfirmationUiState(inviteInfo, isTeacherInvite))

    fun onClickStudent() = onRoleChosen(PersonRoleEnum.STUDENT)

    fun onClickParent() = onRoleChosen(PersonRoleEnum.PARENT)

    /**
     * Hands on the invite's own role, or null when inviteInfo or newRole is absent.
     */
    fun onClickNext() = onRoleChosen(uiState.value.inviteInfo?.invite?.newRole)
}
