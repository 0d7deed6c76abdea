/*
 * Robolectric test of the app launch. It runs SplashActivity against the cinema server TestSupport
 * starts, checks that the splash starts MainActivity and finishes, then builds MainActivity from
 * that same intent. It waits until a known title appears in the movies list, prints the screen
 * texts and writes the screen as a PNG under target.
 */
package com.gardenor.optimusprime

import androidx.test.core.app.ApplicationProvider
import com.gardenor.optimusprime.ui.home.MainActivity
import com.gardenor.optimusprime.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Job 1: the launcher opens MainActivity, whose first tab lists the now playing movies of the
 * stand-in server. Also the start command of the README: it prints the screen's texts and writes
 * target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LaunchTest {
    @After
    fun settle() = TestSupport.settleFrames()

    @Test
    fun launcherOpensTheMoviesTabWithTheServersMovies() {
        // This runs before any activity starts, so the app's API calls go to the local server.
        TestSupport.startServer()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = shadowOf(ApplicationProvider.getApplicationContext<OptimusPrime>()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(splash.isFinishing)

        // Using the captured intent carries over any extras the splash put in it.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // The list fills from a background fetch, so the looper runs until the title appears, for
        // up to 30 seconds.
        TestSupport.waitFor { "The Last Lighthouse" in TestSupport.texts(main) }
        val texts = TestSupport.texts(main)
        println("SCREEN TEXTS: " + texts.joinToString(" | "))
        TestSupport.savePng(main, File("target/start-screen.png"))
        println("SCREEN PNG: " + File("target/start-screen.png").absolutePath)
    }
}
