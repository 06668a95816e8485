/*
 * Builds string resources from classpath files under strings/ and exposes each as a lazy extension
 * on Res.string. A file is read only when its property is first used.
 */
@file:OptIn(InternalResourceApi::class)

package world.respect.shared.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

object Res {
    object string
}

private fun resource(key: String): StringResource {
    val path = "strings/$key"
    // Reads the whole file only to learn its byte length, which becomes the single item's size at
    // offset 0. A missing file makes the !! throw.
    val size = Res::class.java.classLoader.getResourceAsStream(path)!!.use { it.readBytes().size }
    return StringResource("string:$key", key, setOf(ResourceItem(emptySet(), path, 0, size.toLong())))
}

val Res.string.successfully_registered_school by lazy { resource("successfully_registered_school") }
val Res.string.invitation_for by lazy { resource("invitation_for") }
val Res.string.im_student by lazy { resource("im_student") }
val Res.string.im_parent_guardian by lazy { resource("im_parent_guardian") }
val Res.string.next by lazy { resource("next") }
