package com.gardenor.optimusprime.tmpdetail

// TEMPORARY check by the detail helper; deleted after the run.

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.OptimusPrime
import com.gardenor.optimusprime.stubs.server.CinemaServer
import com.gardenor.optimusprime.ui.event.EventActivity
import com.gardenor.optimusprime.ui.event.EventFragment
import com.gardenor.optimusprime.ui.movie.MovieActivity
import com.gardenor.optimusprime.ui.theater.TheaterActivity
import com.gardenor.optimusprime.ui.theater.TheaterFragment
import com.gardenor.optimusprime.utils.Utils
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w400dp-h3000dp")
class DetailTmpCheckTest {
    lateinit var server: CinemaServer

    @Before
    fun setUp() {
        server = CinemaServer.start(0)
        BuildConfig.API_BASE_URL = server.baseUrl()
    }

    @After
    fun tearDown() = server.stop()

    private fun pump(times: Int = 20, cond: () -> Boolean = { false }) {
        repeat(times) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (cond()) return
            Thread.sleep(100)
        }
    }

    private fun texts(view: View, out: MutableList<String> = mutableListOf()): MutableList<String> {
        if (view.visibility != View.VISIBLE) return out
        if (view is ViewRootForTest) {
            fun walk(n: SemanticsNode) {
                n.config.getOrNull(SemanticsProperties.Text)?.forEach { out.add(it.text) }
                n.children.forEach { walk(it) }
            }
            walk(view.semanticsOwner.unmergedRootSemanticsNode)
        }
        if (view is TextView && view.text.isNotEmpty()) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }

    private fun dump(v: View, depth: Int = 0) {
        println("DUMP " + "  ".repeat(depth) + v.javaClass.simpleName + " vis=" + v.visibility + " " + v.width + "x" + v.height + ((v as? TextView)?.text?.let { " '" + it + "'" } ?: ""))
        if (v is ViewGroup && depth < 3) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }

    private fun screen(a: Activity) = texts(a.window.decorView).joinToString(" | ").replace("\n", " / ")

    @Test
    fun eventScreen() {
        val app = ApplicationProvider.getApplicationContext<OptimusPrime>()
        val act = Robolectric.buildActivity(EventActivity::class.java, EventActivity.newIntent(app, "e-opera")).setup().get()
        pump(60) { screen(act).contains(":") && act.supportFragmentManager.findFragmentByTag("event_details") != null && screen(act).contains("PM") }
        println("EVENT1: " + screen(act))
        val f = act.supportFragmentManager.findFragmentByTag("event_details") as EventFragment
        pump(30)
        println("EVENT1b: " + screen(act))
        println("EVENT DATE: " + f.viewModel.selectedDate.value)
        println("EVENT STATE: movies=" + f.viewModel.movies.value?.map { it.title } + " showtimes=" + f.viewModel.showtimes.value?.size + " loading=" + f.viewModel.loading.value + " assoc=" + kotlinx.coroutines.runBlocking { f.viewModel.repository.getMoviesAssociatedToEvent("e-opera") })
        val root = f.requireView()
        println("EVENT VIEW: " + root.width + "x" + root.height + " " + root.javaClass.name)
        val days = kotlinx.coroutines.runBlocking { f.viewModel.repository.getShowdatesForEvent("e-opera") }
        println("EVENT DAYS: $days")
        if (days.size > 1) {
            f.viewModel.selectedDate.value = Utils.roomDayFormat.parse(days[1])
            pump(30)
            println("EVENT DAY2: " + screen(act))
        }
        f.viewModel.openDatePicker("e-opera", act)
        pump(20)
        println("EVENT PICKER: " + act.supportFragmentManager.fragments.map { it.javaClass.simpleName })
        val attrs = kotlinx.coroutines.runBlocking { f.viewModel.repository.getAttributesForGroupingIds(f.viewModel.showtimes.value!!.map { it.groupingId }.distinct()) }
        println("EVENT ATTRS: " + attrs.map { it.name })
        attrs.firstOrNull()?.let { f.showtimeFiltersVM.addOrRemoveFilter(it) }
        pump(30)
        println("EVENT FILTERED: " + screen(act))
        f.viewModel.shareEvent(act)
        pump(20)
        println("EVENT SHARE: " + shadowOf(act).nextStartedActivity?.getStringExtra(android.content.Intent.EXTRA_TEXT))
    }

    @Test
    fun movieScreen() {
        val app = ApplicationProvider.getApplicationContext<OptimusPrime>()
        val act = Robolectric.buildActivity(MovieActivity::class.java, MovieActivity.newIntentWithId(app, "1001")).setup().get()
        pump(60) { act.supportFragmentManager.findFragmentByTag("movie_details") != null && screen(act).contains("PM") }
        println("MOVIE1: " + screen(act))
        val act2 = Robolectric.buildActivity(MovieActivity::class.java, MovieActivity.newIntentWithBoxofficeId(app, "HO00001002")).setup().get()
        pump(60) { act2.supportFragmentManager.findFragmentByTag("movie_details") != null && screen(act2).contains("PM") }
        println("MOVIE2: " + screen(act2))
        val mf = act2.supportFragmentManager.findFragmentByTag("movie_details") as com.gardenor.optimusprime.ui.movie.MovieFragment
        mf.showtimeFiltersVM.addOrRemoveFilter(com.gardenor.optimusprime.model.Attribute("x", "y", name = "IMAX"))
        pump(20)
        println("MOVIE2F: " + screen(act2))
        println("MOVIE DAYS: " + mf.viewModel.showDays.value)
        mf.viewModel.selectedDate.value = Utils.roomDayFormat.parse(mf.viewModel.showDays.value!!.last())
        pump(20)
        println("MOVIE2D: " + screen(act2))
    }

    fun theaterScreenOff() {
        val app = ApplicationProvider.getApplicationContext<OptimusPrime>()
        val act = Robolectric.buildActivity(TheaterActivity::class.java, TheaterActivity.newIntent(app, 1)).setup().get()
        pump(60) { screen(act).contains("PM") }
        println("THEATER1: " + screen(act))
        val f = act.supportFragmentManager.findFragmentByTag("theater_details") as TheaterFragment
        println("THEATER STATE: movies=" + f.viewModel.moviesWithShowtimes.value?.size + " rv=" + f.binding.showtimesRecycler.adapter?.itemCount + " " + f.binding.showtimesRecycler.width + "x" + f.binding.showtimesRecycler.height + " vis=" + f.binding.showtimesRecycler.visibility + " children=" + f.binding.showtimesRecycler.childCount + " details=" + f.binding.detailsScrollview.adapter?.itemCount + " " + f.binding.detailsScrollview.width + "x" + f.binding.detailsScrollview.height + " motion=" + f.binding.motionLayout.width + "x" + f.binding.motionLayout.height)
        f.viewModel.toggleFavorite()
        pump(20)
        f.viewModel.onTabSelected(1)
        pump(20)
        println("THEATER2: " + screen(act))
        println("THEATER STATE2: rv vis=" + f.binding.showtimesRecycler.visibility + " details vis=" + f.binding.detailsScrollview.visibility + " " + f.binding.detailsScrollview.width + "x" + f.binding.detailsScrollview.height + " children=" + f.binding.detailsScrollview.childCount)
    }
}
