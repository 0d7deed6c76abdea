package com.gardenor.optimusprime.tmphome

// TEMPORARY check by the home helper; deleted after the run.

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.TestSupport
import com.gardenor.optimusprime.db.MyDatabase
import com.gardenor.optimusprime.ui.home.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeTmpCheckTest {
    private fun tree(v: View, depth: Int = 0): String {
        val self = "  ".repeat(depth) + v.javaClass.simpleName + " " + (if (v.id > 0) try { v.resources.getResourceEntryName(v.id) } catch (e: Exception) { "" } else "") + " shown=" + v.isShown + " " + v.width + "x" + v.height + "\n"
        return self + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).joinToString("") { tree(g.getChildAt(it), depth + 1) } } ?: "")
    }

    @Test
    fun home() {
        TestSupport.startServer()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        val c = MyDatabase.get(main).openHelper.readableDatabase.query("SELECT count(*), sum(isInNowPlaying) FROM movies")
        c.moveToFirst()
        println("HOME MOVIES DB: " + c.getInt(0) + " nowplaying " + c.getInt(1))
        val live = com.gardenor.optimusprime.utils.InjectorUtils.provideRepository(main).liveNowPlayingMovies
        live.observeForever { }
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(100) }
        println("HOME LIVE NOWPLAYING: " + live.value?.map { it.title })
        val pages = main.supportFragmentManager.fragments.map { it.javaClass.simpleName + " added=" + it.isAdded + " hidden=" + it.isHidden }
        println("HOME FRAGMENTS: " + pages)
        println("HOME TEXTS 1: " + TestSupport.texts(main))
        TestSupport.savePng(main, java.io.File("target/home1.png"))
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(100) }
        println("HOME TEXTS 1 after draw: " + TestSupport.texts(main))
        println("HOME TREE:\n" + tree(main.window.decorView))
        main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.tab_events
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(100) }
        println("HOME TEXTS events: " + TestSupport.texts(main))
        TestSupport.savePng(main, java.io.File("target/home2.png"))
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(100) }
        println("HOME TEXTS events after draw: " + TestSupport.texts(main))
        main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.tab_theaters
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(100) }
        println("HOME TEXTS theaters: " + TestSupport.texts(main))
    }
}
