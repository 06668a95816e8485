package world.respect.shared.viewmodel.manageuser.confirmation

import world.respect.datalayer.school.model.InviteInfo

/**
 * Snapshot the confirmation screen renders: the invite details, which may be null, and whether
 * this is a teacher invite.
 */
data class ConfirmationUiState(
    val inviteInfo: InviteInfo?,
    val isTeacherInvite: Boolean,
)
