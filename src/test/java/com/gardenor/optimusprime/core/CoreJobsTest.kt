/*
 * Covers app-level jobs: the restart after a long pause and the location flow. setUp clears
 * location state held in singletons that outlive each test's application. deviceInAustin grants
 * the permission and sets a last known GPS fix. Tests answer permission requests by calling
 * onRequestPermissionsResult with request code 1121, then check the location type, label and
 * coordinates exposed by the OptimusPrime application.
 */
package com.gardenor.optimusprime.core

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.gardenor.optimusprime.OptimusPrime
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.TestSupport
import com.gardenor.optimusprime.TestSupport.startServer
import com.gardenor.optimusprime.TestSupport.waitFor
import com.gardenor.optimusprime.db.MyDatabase
import com.gardenor.optimusprime.model.LocationHistory
import com.gardenor.optimusprime.ui.home.MainActivity
import com.gardenor.optimusprime.ui.movie.MovieActivity
import com.gardenor.optimusprime.ui.splash.SplashActivity
import com.gardenor.optimusprime.utils.OptimusLocationManager
import com.gardenor.optimusprime.utils.PermissionsManager
import com.gardenor.optimusprime.utils.Prefs
import com.gardenor.optimusprime.utils.requestLocationPermissionEvenIfPermanentlyDenied
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CoreJobsTest {
    @After
    fun settle() = TestSupport.settleFrames()

    private val app: OptimusPrime = ApplicationProvider.getApplicationContext()
    private val currentLabel get() = app.getString(R.string.current_location)

    @Before
    fun setUp() {
        startServer()
        // The location manager outlives each test's application: a fix, or a request still waiting for its answer,
        // left by another test is forgotten.
        PermissionsManager.onRequestPermissionsResult(PermissionsManager.REQUEST_CODE_LOCATION, emptyArray(), IntArray(0))
        // A false result discards whatever fix the location manager still holds.
        OptimusLocationManager.onPermissionResult(false)
    }

    /** The device knows a fresh fix in Austin and the permission is granted. */
    private fun deviceInAustin() {
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            // The fix is timestamped now, so it counts as fresh.
            latitude = 30.2672; longitude = -97.7431; time = System.currentTimeMillis()
        }
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
    }

    private fun openMovie() = Robolectric.buildActivity(MovieActivity::class.java, MovieActivity.newIntent(app, "1001", true)).setup()

    @Test
    fun job3_anOldPauseRestartsTheAppFromTheLauncher() {
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(app)).setup()
        val shadow = shadowOf(main.get())
        // Drains the activities started during setup, so the assertions below only see what resume
        // starts.
        while (shadow.nextStartedActivity != null) Unit
        // A short pause followed by resume restarts nothing.
        main.pause().resume()
        assertNull(shadow.nextStartedActivity)

        main.pause()
        // Worked example: 5 * 3600_000 = 18,000,000 ms, a pause five hours old.
        Prefs(app).lastPause = System.currentTimeMillis() - 5 * 3600_000L
        main.resume()
        val restart = shadow.nextStartedActivity
        assertEquals(SplashActivity::class.java.name, restart.component?.className)
        assertEquals(Intent.ACTION_MAIN, restart.action)
        assertTrue(restart.hasCategory(Intent.CATEGORY_LAUNCHER))
        // The restart clears the task of the screens left behind.
        val clearTask = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Only these two bits are checked; other flags may also be set.
        assertEquals(clearTask, restart.flags and clearTask)
    }

    @Test
    fun atFirstLaunchNothingIsDeniedWhileThePermissionIsAskedAndTheGrantBringsTheDevice() {
        val before = OptimusLocationManager.lastLocation.value
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(app)).setup().get()
        // The missing current location asks for the device again, while the first request is open.
        waitFor { main.requireLocationUpdate }
        // assertSame proves that no location was posted while the request was still open.
        assertSame(before, OptimusLocationManager.lastLocation.value)

        deviceInAustin()
        val request = shadowOf(main).lastRequestedPermission
        // Every requested permission is granted under request code 1121, the code the location
        // request uses.
        main.onRequestPermissionsResult(1121, request.requestedPermissions, IntArray(request.requestedPermissions.size) { PERMISSION_GRANTED })
        waitFor { app.pickedLocation.value?.label == currentLabel }
        assertEquals(30.2672, app.pickedLocation.value!!.latitude!!, 1e-6)
    }

    @Test
    fun job17_aDeviceFixGivesTheCurrentLocationLabelAndCoordinates() {
        deviceInAustin()
        val movie = openMovie().get()
        // The current-location label shows once the fix has been read, and the coordinates are
        // those of the fix.
        waitFor { movie.selectedLocation.value == currentLabel }
        val picked = app.pickedLocation.value!!
        assertEquals(30.2672, picked.latitude!!, 1e-6)
        assertEquals(-97.7431, picked.longitude!!, 1e-6)
    }

    @Test
    fun aPickedPlaceIsShownADenialFallsBackToItAndTheSettingsGrantBringsTheDevice() {
        val place = LocationHistory("place-1", "Round Rock, TX", 30.5083, -97.6789)
        // A stored place from the location history becomes the picked place shown.
        runBlocking { MyDatabase.get(app).locationHistoryDao().insert(place) }
        val controller = openMovie()
        val movie = controller.get()
        waitFor { movie.selectedLocation.value == place.label }

        // The current location is the default type, so its permission is asked for.
        val request = shadowOf(movie).lastRequestedPermission
        assertEquals(1121, request.requestCode)
        movie.onRequestPermissionsResult(1121, request.requestedPermissions, IntArray(request.requestedPermissions.size) { PERMISSION_DENIED })
        // The pause and resume let the activity act on the denial and fall back to the picked
        // place.
        controller.pause().resume()
        assertEquals(OptimusPrime.PICKED_LOCATION, app.selectedLocationType.value)
        assertEquals(place, app.pickedLocation.value)

        requestLocationPermissionEvenIfPermanentlyDenied(movie)
        // The permanent-denial path sends the user to this app's details page in Settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(movie).nextStartedActivity.action)
        deviceInAustin()
        // Coming back from Settings with the permission granted switches to the device's location.
        controller.pause().resume()
        waitFor { movie.selectedLocation.value == currentLabel }
        assertEquals(OptimusPrime.CURRENT_LOCATION, app.selectedLocationType.value)
        assertEquals(30.2672, app.pickedLocation.value!!.latitude!!, 1e-6)
    }
}
