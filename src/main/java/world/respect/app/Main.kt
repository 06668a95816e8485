/*
 * Reads a properties file named by the first argument, builds the confirmation view model from its
 * keys, and shows the confirmation screen in a desktop window. Choosing a role prints it and exits
 * with status 0, and closing the window ends the application.
 */
package world.respect.app

import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application
import java.io.File
import java.util.Properties
import kotlin.system.exitProcess
import world.respect.app.view.manageuser.confirmation.ConfirmationScreen
import world.respect.datalayer.school.model.Invite
import world.respect.datalayer.school.model.InviteInfo
import world.respect.datalayer.school.model.PersonRoleEnum
import world.respect.shared.viewmodel.manageuser.confirmation.ConfirmationViewModel

fun main(args: Array<String>) {
    // There must be at least one argument. A missing key gives null, and a null boolean key reads
    // as false. The newRole value must exactly match a PersonRoleEnum constant name, or valueOf
    // throws.
    val viewModel = with(Properties().apply { File(args[0]).reader().use(::load) }) {
        ConfirmationViewModel(
            InviteInfo(
                Invite(
                    getProperty("firstUser").toBoolean(),
                    getProperty("schoolName"),
                    getProperty("newRole")?.let(PersonRoleEnum::valueOf),
                    getProperty("forFamilyOfGuid"),
                ),
                getProperty("className"),
                getProperty("classGuid"),
            ),
            getProperty("isTeacherInvite").toBoolean(),
        ) { role ->
            println(role)
            exitProcess(0)
        }
    }
    application {
        Window(onCloseRequest = ::exitApplication) { ConfirmationScreen(viewModel) }
    }
}
