package com.gardenor.optimusprime

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.gardenor.optimusprime.stubs.server.CinemaServer
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** Test glue: the stand-in cinema server, waiting for the app's background work, reading a screen. */
object TestSupport {
    private val server: CinemaServer by lazy { CinemaServer.start(0) }

    /** Starts the stand-in server once per test JVM and points the app's API at it. */
    fun startServer(): CinemaServer = server.also { BuildConfig.API_BASE_URL = it.baseUrl() }

    /** Runs the main looper until [done] holds (background fetches post back to it), or fails after [timeoutMs]. */
    fun waitFor(timeoutMs: Long = 30000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
            Thread.sleep(50)
        }
    }

    /** [waitFor] that also moves the clock on, so Compose gets the frames it recomposes and lays out in. */
    fun waitForFrames(done: () -> Boolean) = waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done() }

    /**
     * Runs what Compose has pending on the main looper (a dispatch and a frame). Robolectric clears the looper after
     * each test, and a dropped dispatch leaves Compose's main dispatcher waiting for it in every later test of the JVM.
     */
    fun settleFrames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** Every text the screen shows: text views, and the texts of Compose content. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    fun texts(view: View): List<String> {
        if (!view.isShown) return emptyList()
        val own = when (view) {
            is RootForTest -> composeTexts(view.laidOut().semanticsOwner.unmergedRootSemanticsNode)
            is TextView -> listOf(view.text.toString())
            else -> emptyList()
        }
        val children = (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } }
        return (own + children.orEmpty()).filter { it.isNotBlank() }
    }

    /** Clicks the innermost clickable Compose node under [view] that shows [label]. */
    fun click(view: View, label: String) {
        nodes(view).last { it.config.getOrNull(SemanticsActions.OnClick) != null && label in composeTexts(it) }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Every Compose semantics node (unmerged) under [view], in tree order. */
    fun nodes(view: View): List<SemanticsNode> {
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
        fun roots(v: View): List<RootForTest> = listOfNotNull(v as? RootForTest) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }).orEmpty()
        return roots(view).flatMap { nodes(it.laidOut().semanticsOwner.unmergedRootSemanticsNode) }
    }

    /** Robolectric draws no frames, and a device lays Compose content out when it draws it: this does it instead. */
    private fun RootForTest.laidOut() = also { measureAndLayoutForTest() }

    private fun composeTexts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.EditableText)?.text.let { listOfNotNull(it) } +
            node.children.flatMap { composeTexts(it) }

    /** The view as drawn now. */
    fun drawn(view: View): Bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }

    /** Draws the activity's window into a PNG file. */
    fun savePng(activity: Activity, file: File) {
        val bitmap = drawn(activity.window.decorView)
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
