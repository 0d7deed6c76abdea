package com.gardenor.optimusprime.tmpaccount

// TEMPORARY check by the account helper; deleted after the run.

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.TestSupport
import com.gardenor.optimusprime.ui.home.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AccountTmpCheckTest {

    private fun roots(view: View): List<RootForTest> =
        (if (view is RootForTest && view.isShown) listOf(view) else emptyList()) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())

    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
    private fun all(a: MainActivity) = roots(a.window.decorView).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
    private fun text(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }

    private fun click(a: MainActivity, label: String) {
        val node = all(a).first { text(it) == label || nodes(it).any { c -> text(c) == label } && it.config.getOrNull(SemanticsActions.OnClick) != null && it.children.size <= 2 }
        val clickable = generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        clickable.config[SemanticsActions.OnClick].action!!.invoke()
        TestSupport.waitFor { true }
    }

    private fun setField(a: MainActivity, index: Int, value: String) {
        val fields = all(a).filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        fields[index].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        TestSupport.waitFor { true }
    }

    private fun show(a: MainActivity, tag: String) {
        Thread.sleep(300)
        TestSupport.waitFor { true }
        println("ACC[$tag] " + TestSupport.texts(a).joinToString(" | "))
        TestSupport.savePng(a, File("target/acc-$tag.png"))
    }

    private fun settings(main: MainActivity) {
        val app = main.application
        val toggle = all(main).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null && it.config.getOrNull(SemanticsProperties.Role) == androidx.compose.ui.semantics.Role.Switch }
        toggle.config[SemanticsActions.OnClick].action!!.invoke()
        Thread.sleep(1500)
        TestSupport.waitFor { com.gardenor.optimusprime.utils.Prefs(app).filmReminder }
        Thread.sleep(1000)
        val am = app.getSystemService(android.app.AlarmManager::class.java)
        println("ACC[alarms] " + org.robolectric.Shadows.shadowOf(am).scheduledAlarms.map { java.util.Date(it.triggerAtTime) })
        click(main, "COPY PUSH NOTIFICATION ID")
        val cm = app.getSystemService(android.content.ClipboardManager::class.java)
        println("ACC[clip] " + cm.primaryClip?.getItemAt(0)?.text + " toast=" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        // scroll the settings list to its end, then log out
        val list = all(main).last { it.config.getOrNull(SemanticsActions.ScrollBy) != null && it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }
        list.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 900f)
        TestSupport.waitFor { true }
        show(main, "settings-end")
        click(main, "LOG OUT")
        TestSupport.waitFor { TestSupport.texts(main).any { it == "LOG IN" } }
        show(main, "loggedout")
    }

    @Test
    fun account() {
        TestSupport.startServer()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.tab_account
        show(main, "out")
        click(main, "LOG IN")
        show(main, "empty")
        setField(main, 0, "jane.doe@example.com")
        setField(main, 1, "wrong")
        click(main, "LOG IN")
        TestSupport.waitFor { TestSupport.texts(main).any { "Wrong" in it } }
        show(main, "wrong")
        setField(main, 1, "popcorn42")
        click(main, "LOG IN")
        TestSupport.waitFor { TestSupport.texts(main).any { it == "My points" } }
        Thread.sleep(1500)
        show(main, "in")
        for (tab in listOf("REWARDS", "LOYALTY CARD", "TICKETS", "REDEEM HISTORY", "GIFT CARDS", "SETTINGS")) {
            click(main, tab)
            Thread.sleep(500)
            show(main, tab.replace(' ', '_'))
            if (tab == "SETTINGS") settings(main)
            if (tab == "REDEEM HISTORY") {
                all(main).firstOrNull { text(it) == "SHOW MORE" }?.let { click(main, "SHOW MORE"); show(main, "more") }
            }
        }
    }
}
