/*
 * Drives the home screen's account tab under Robolectric. Each test builds MainActivity, selects
 * the account tab and waits for the logged-out form before it acts. Helpers read the tab's Compose
 * semantics nodes and texts through TestSupport, type into the first two editable fields and click
 * by visible text. Every check therefore waits for strings to appear instead of sleeping. Tests
 * log seeded members in, walk the tab's sub-pages and then check effects outside the UI: scheduled
 * alarms, Prefs flags, the clipboard, toasts and the default night mode.
 */
package com.gardenor.optimusprime.account

import android.app.AlarmManager
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.OptimusPrime
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.TestSupport
import com.gardenor.optimusprime.TestSupport.click
import com.gardenor.optimusprime.TestSupport.nodes
import com.gardenor.optimusprime.TestSupport.startServer
import com.gardenor.optimusprime.TestSupport.texts
import com.gardenor.optimusprime.TestSupport.waitFor
import com.gardenor.optimusprime.TestSupport.waitForFrames
import com.gardenor.optimusprime.stubs.server.CinemaServer
import com.gardenor.optimusprime.ui.common.views.WebViewFragment
import com.gardenor.optimusprime.ui.common.views.WebviewActivity
import com.gardenor.optimusprime.ui.home.AccountFragment
import com.gardenor.optimusprime.ui.home.MainActivity
import com.gardenor.optimusprime.ui.ticket.stub.ReceiptTicketFragment
import com.gardenor.optimusprime.ui.ticket.stub.TicketStubActivity
import com.gardenor.optimusprime.utils.BundleManager
import com.gardenor.optimusprime.utils.Prefs
import com.gardenor.optimusprime.utils.UserManager
import com.gardenor.optimusprime.utils.notifications.ActitoManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.net.URL
import java.time.LocalDate
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** Jobs 7 and 18: the account tab of the home screen, against the stand-in server's seeded member. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class AccountTest {
    @After
    fun settle() = TestSupport.settleFrames()

    /**
     * The cast to OptimusPrime fails at construction if the test application is of another class.
     */
    private val app: OptimusPrime = ApplicationProvider.getApplicationContext()
    private lateinit var main: ActivityController<MainActivity>
    /**
     * This is read anew on each access, so it follows whichever AccountFragment the activity holds
     * at that moment; single() throws unless there is exactly one.
     */
    private val fragment get() = main.get().supportFragmentManager.fragments.filterIsInstance<AccountFragment>().single()
    /**
     * requireView throws if the fragment's view has not been created yet, so this must only be
     * used after setup.
     */
    private val account: View get() = fragment.requireView()

    @Before
    fun openAccountTab() {
        // The server is started before the activity is built, so requests made during setup can be
        // answered.
        startServer()
        main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(app)).setup()
        // Setting selectedItemId goes through the same selection path as a tap on the account
        // item.
        main.get().findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.tab_account
        // Every test starts from the logged-out form; if it never shows up, setup fails before the
        // test body runs.
        see("LOG IN", "SIGN UP")
    }

    /** Waits until the account tab shows every one of [wanted]. */
    private fun see(vararg wanted: String) = try {
        // waitFor signals a timeout with IllegalStateException; rethrowing it as AssertionError
        // reports the texts that were actually visible.
        waitFor { texts(account).containsAll(wanted.toList()) }
    } catch (e: IllegalStateException) {
        throw AssertionError("${wanted.toList()} not all in ${texts(account)}")
    }

    private fun logIn(email: String, password: String) {
        // Editable fields are found by their SetText action and taken in tree order, so the form
        // must keep e-mail first and password second.
        val fields = nodes(account).filter { SemanticsActions.SetText in it.config }
        // The SetText action is invoked directly with no keyboard; the !! fails if a field exposes
        // no action.
        listOf(email, password).forEachIndexed { i, text -> fields[i].config[SemanticsActions.SetText].action!!(AnnotatedString(text)) }
        click(account, "LOG IN")
    }

    private fun logInJane() {
        // The member's credentials and the figures expected after logging in; later tests rely on
        // this member's tickets and rewards.
        logIn("jane.doe@example.com", "popcorn42")
        see("My points", "1250", "$12.5")
    }

    /** Shows the page of the tab titled [title]. */
    private fun tab(title: String, vararg wanted: String) {
        click(account, title)
        see(*wanted)
    }

    /** The redeem history's rows. Compose measures a longer list on its next draw, which Robolectric skips: ask for a layout. */
    private fun orderRows() = texts(account.also { (it as ViewGroup).getChildAt(0).requestLayout() }).count { it.matches(Regex("\\d\\d-\\d\\d-\\d{4}")) }

    @Test
    fun job7_logInShowsPointsRewardsLoyaltyCardTicketsAndRedeemHistory() {
        logInJane()
        see("Free ticket", "250 points to go of 1500")
        // Worked example: 250 to go of 1500 gives (1500 - 250) / 1500 ≈ 0.8333, compared within
        // 1e-4.
        assertEquals((1500 - 250) / 1500f, fragment.viewModel.topRewardProgress.value!!, 1e-4f)

        tab("REWARDS", "Medium soda", "3", "Large popcorn", "2", "Premium seat upgrade", "1", "UNLOCK")
        tab("LOYALTY CARD", "Card number: 7777000012345678")
        tab("TICKETS", "Orbit Runners", "Movie history", "The Last Lighthouse")
        tab("REDEEM HISTORY", "SHOW MORE")
        // The first page holds exactly 10 rows; after SHOW MORE the list reaches 13 and the button
        // is gone because nothing is left to load.
        assertEquals(10, orderRows())
        click(account, "SHOW MORE")
        waitFor { orderRows() == 13 }
        assertFalse("SHOW MORE" in texts(account))
    }

    @Test
    fun seeMyRewardsAndSeeAllMyTicketsOpenTheirTabs() {
        logInJane()
        click(account, "SEE MY REWARDS")
        // waitForFrames is used because the switch to the rewards content only shows after frames
        // are run.
        waitForFrames { "Medium soda" in texts(account) }
        tab("MY POINTS", "SEE ALL MY TICKETS")
        click(account, "SEE ALL MY TICKETS")
        waitForFrames { "Movie history" in texts(account) }
    }

    /** How many pixels of the account tab, drawn, show the stand-in's reward picture (solid orange). */
    private fun rewardPicturePixels(): Int {
        val bitmap = TestSupport.drawn(account)
        // getPixels fills one ARGB int per pixel, row by row, with a stride equal to the bitmap
        // width.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // Only exact matches count, so blended or partly transparent pixels of the picture are
        // left out.
        return pixels.count { it == 0xFFE08A1E.toInt() }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun job7_thePointsArcAndTheRewardsGridShowTheRewardPictures() {
        logInJane()
        // Waits until the arc's picture has loaded and drawn at least one matching pixel, then
        // keeps that count as the baseline.
        waitForFrames { rewardPicturePixels() > 0 }
        val arc = rewardPicturePixels()
        // The grid draws the three rewards Jane has opaque: more orange than the arc's one picture.
        tab("REWARDS", "Large popcorn")
        waitForFrames { rewardPicturePixels() > arc }
    }

    /**
     * The shadow's scheduledAlarms lists what the app has handed to AlarmManager.
     */
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))
    /**
     * The film reminder is the only toggleable node on the settings page; single() fails if
     * another switch is added there.
     */
    private fun toggleFilmReminder() = nodes(account).single { SemanticsProperties.ToggleableState in it.config }.config[SemanticsActions.OnClick].action!!()

    @Test
    fun job18_filmReminderSwitchSchedulesAReminderPerFutureTicketAndRemovesThem() {
        logInJane()
        // Waits for the member's future tickets to load, so that turning the reminder on has a
        // ticket to schedule for.
        waitFor { fragment.viewModel.lastTickets.value?.size == 1 }
        tab("SETTINGS", "Film reminder")

        toggleFilmReminder()
        waitFor { alarms.scheduledAlarms.isNotEmpty() }
        // OPX7K2Q9 starts in two days at 20:00; the past ticket gets none.
        val twoHoursBefore = LocalDate.now().plusDays(2).atTime(18, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        assertEquals(listOf(twoHoursBefore), alarms.scheduledAlarms.map { it.triggerAtTime })
        assertTrue(Prefs(app).filmReminder)

        // The second toggle turns the reminder off; it must cancel the alarm and clear the stored
        // flag.
        toggleFilmReminder()
        waitFor { alarms.scheduledAlarms.isEmpty() }
        assertFalse(Prefs(app).filmReminder)
    }

    @Test
    fun anEmptyFormOrAWrongPasswordIsRefused() {
        // Submitting the empty form must name both missing fields.
        click(account, "LOG IN")
        see("Please enter your e-mail.", "Please enter your password.")
        // Same e-mail with a wrong password; the form stays and no session is kept.
        logIn("jane.doe@example.com", "popcorn")
        see("Wrong e-mail or password.", "LOG IN")
        assertFalse(UserManager(app).isConnected())
    }

    @Test
    fun logoutEndsTheSessionAndForgetsTheMembersTicketsAndReminders() {
        logInJane()
        waitFor { fragment.viewModel.lastTickets.value?.size == 1 }
        tab("SETTINGS", "LOG OUT")
        // The reminder is turned on first, so that the logout can be shown to cancel its alarm.
        toggleFilmReminder()
        waitFor { alarms.scheduledAlarms.isNotEmpty() }
        click(account, "LOG OUT")
        see("LOG IN", "SETTINGS")
        assertFalse(UserManager(app).isConnected())
        // Member-only tabs such as REWARDS disappear once logged out.
        assertFalse("REWARDS" in texts(account))

        // Another member on the same device sees none of them.
        logIn("sam.lee@example.com", "matinee7")
        see("My points", "300")
        tab("TICKETS", "Movie history")
        assertFalse("Orbit Runners" in texts(account) || "The Last Lighthouse" in texts(account))
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }

    @Test
    fun aTicketCancelledOnItsCancellationPageClosesItsScreenAndLeavesTheAccountTab() {
        // A server of its own: the cancellation would remove the seeded booking for the other tests.
        val server = CinemaServer.start(0).also { BuildConfig.API_BASE_URL = it.baseUrl() }
        logInJane()
        tab("TICKETS", "Orbit Runners")
        // Clicking the poster only records the start of TicketStubActivity; the test builds that
        // activity itself from the recorded intent.
        account.findViewById<View>(R.id.poster).performClick()
        val stub = Robolectric.buildActivity(TicketStubActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup().get()
        // Main is paused as it would be under the ticket screen, so its later resume can refresh
        // the ticket list.
        main.pause()
        // Taps the receipt's cancel button and returns the intent the stub started for a result.
        fun cancelPage(): Intent {
            val receipt = stub.supportFragmentManager.fragments.filterIsInstance<ReceiptTicketFragment>().single().requireView()
            waitForFrames { app.getString(R.string.cancel_reservation) in texts(receipt) }
            ArrayList<View>().also { receipt.findViewsWithText(it, app.getString(R.string.cancel_reservation), View.FIND_VIEWS_WITH_TEXT) }
                .single().performClick()
            return shadowOf(stub).nextStartedActivityForResult.intent
        }
        // Plays the web page that intent opens, then hands the page's result code back to the stub
        // through receiveResult.
        fun leave(page: Intent, confirm: Boolean) {
            val web = Robolectric.buildActivity(WebviewActivity::class.java, page).setup().get()
            if (confirm) {
                // The member taps the page's confirm link, which the web view follows.
                val ask = URL(BundleManager().from(page.extras).extractUrl()).readText()
                val cancelled = Regex("id=\"confirm\" href=\"([^\"]+)\"").find(ask)!!.groupValues[1]
                assertTrue(URL(cancelled).readText().contains("cancelled"))
                val webview = web.supportFragmentManager.fragments.filterIsInstance<WebViewFragment>().single().webview
                // Reporting the followed link as finished is how the app learns, through its web
                // view client, that the cancellation went through.
                shadowOf(webview).webViewClient.onPageFinished(webview, cancelled)
            }
            web.finish()
            shadowOf(stub).receiveResult(page, shadowOf(web).resultCode, null)
        }

        // Leaving without confirming keeps the stub open; confirming makes it finish.
        leave(cancelPage(), confirm = false)
        assertFalse(stub.isFinishing)
        leave(cancelPage(), confirm = true)
        assertTrue(stub.isFinishing)
        main.resume()
        // After main resumes, the cancelled ticket disappears while the member's other ticket
        // stays listed.
        waitForFrames { "Orbit Runners" !in texts(account) }
        assertTrue("The Last Lighthouse" in texts(account))
        server.stop()
    }

    @Test
    fun settingsCopyThePushIdAndApplyANewDarkModeOnly() {
        tab("SETTINGS", "Light", "Dark", "Use device settings")
        click(account, "COPY PUSH NOTIFICATION ID")
        // primaryClip!! fails if the copy put nothing on the clipboard.
        val clip = app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text
        assertEquals(ActitoManager.getDeviceId(), clip)

        // The mode in use is refused; another one is stored and applied, and the rebuilt home is told to reopen this tab.
        click(account, "Use device settings")
        assertEquals(app.getString(R.string.feature_disabled), ShadowToast.getTextOfLatestToast())
        click(account, "Dark")
        assertEquals(MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(MODE_NIGHT_YES, Prefs(app).darkMode)
        // This flag on MainActivity is what tells the rebuilt home screen to come back to this
        // tab.
        assertTrue(main.get().darkModeUpdate)
    }
}
