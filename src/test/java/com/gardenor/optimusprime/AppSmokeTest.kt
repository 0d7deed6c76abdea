package com.gardenor.optimusprime

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app starts on the Android host with its own application class and resources. */
@RunWith(RobolectricTestRunner::class)
class AppSmokeTest {
    @Test
    fun applicationStartsWithItsResources() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertTrue(app is OptimusPrime)
        assertEquals(BuildConfig.APPLICATION_ID, app.packageName)
        assertEquals("OptimusPrime", app.getString(R.string.app_name))
    }
}
