package com.gardenor.optimusprime.tmphome

// TEMPORARY check by the home helper; deleted after the run.

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.gardenor.optimusprime.OptimusPrime
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.TestSupport
import com.gardenor.optimusprime.db.MyDatabase
import com.gardenor.optimusprime.ui.home.EventsFragment
import com.gardenor.optimusprime.ui.home.MainActivity
import com.gardenor.optimusprime.ui.movie.PickLocationActivity
import com.gardenor.optimusprime.utils.BundleManager
import com.gardenor.optimusprime.utils.UriHandlerActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeTmpCheckTest {
    private val app get() = ApplicationProvider.getApplicationContext<OptimusPrime>()

    private fun settle(activity: Activity, ms: Long = 2000) {
        var t = 0L
        while (t < ms) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val v = activity.window.decorView
            if (v.width > 0) v.draw(Canvas(Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)))
            Thread.sleep(50); t += 100
        }
    }

    private fun roots(v: View): List<RootForTest> =
        (if (v is RootForTest) listOf(v) else emptyList()) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())

    private fun textOf(n: SemanticsNode): List<String> = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap { textOf(it) }

    private fun clickText(activity: Activity, text: String): Boolean {
        fun find(n: SemanticsNode): SemanticsNode? {
            n.children.forEach { c -> find(c)?.let { return it } }
            if (n.config.getOrNull(SemanticsActions.OnClick) != null && textOf(n).contains(text)) return n
            return null
        }
        for (r in roots(activity.window.decorView).filter { (it as View).isShown }) {
            val node = find(r.semanticsOwner.unmergedRootSemanticsNode) ?: continue
            node.config[SemanticsActions.OnClick].action?.invoke()
            return true
        }
        return false
    }

    private fun next(): Intent? = shadowOf(app).nextStartedActivity

    @Test
    fun home() {
        TestSupport.startServer()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle(main, 3000)
        println("HOME movies: " + TestSupport.texts(main))
        while (next() != null) {}
        main.findViewById<EditText>(R.id.search).setText("orbit")
        settle(main)
        println("HOME movies search orbit: " + TestSupport.texts(main))
        main.findViewById<EditText>(R.id.search).setText("")
        settle(main)
        println("HOME click Midnight: " + clickText(main, "Midnight in Marfa"))
        settle(main, 300)
        next()?.let { println("HOME started: " + it.component?.shortClassName + " movie=" + BundleManager().from(it.extras).extractMovie() + " np=" + BundleManager().from(it.extras).extractNowPlaying()) }
        main.findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
        settle(main)
        println("HOME coming soon: " + TestSupport.texts(main))

        val nav = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        nav.selectedItemId = R.id.tab_events
        settle(main, 3000)
        println("HOME events: " + TestSupport.texts(main))
        val events = main.supportFragmentManager.fragments.filterIsInstance<EventsFragment>().first()
        events.onFilterFromMenuClicked("opera")
        settle(main)
        println("HOME events filter opera: " + events.viewModel.displayedEvents.value?.map { it.event.name + "/" + it.typeName } + " header " + events.viewModel.selectedFiltersForHeader.value)
        println("HOME events texts filter: " + TestSupport.texts(main))
        events.onSelectAllClick()
        settle(main)
        println("HOME events all: " + events.viewModel.displayedEvents.value?.size)
        println("HOME click event: " + clickText(main, "Spirited Away Anniversary Fest"))
        settle(main, 300)
        next()?.let { println("HOME started: " + it.component?.shortClassName + " event=" + BundleManager().from(it.extras).extractEvent()) }

        nav.selectedItemId = R.id.tab_theaters
        settle(main, 3000)
        println("HOME theaters: " + TestSupport.texts(main))
        val list = main.findViewById<RecyclerView>(R.id.list)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        row.performClick()
        next()?.let { println("HOME started: " + it.component?.shortClassName + " " + it.extras?.keySet()?.map { k -> k + "=" + it.extras?.get(k) }) }
        row.findViewById<View>(R.id.ic_favorite).performClick()
        settle(main)
        val c = MyDatabase.get(main).openHelper.readableDatabase.query("SELECT count(*) FROM favourite_theaters"); c.moveToFirst()
        println("HOME favourites: " + c.getInt(0))
        main.supportFragmentManager.findFragmentByTag("theaters")!!.requireView().findViewById<View>(R.id.search).performClick()
        val pickIntent = next()
        println("HOME started: " + pickIntent?.component?.shortClassName)

        val pick = Robolectric.buildActivity(PickLocationActivity::class.java, pickIntent).setup().get()
        settle(pick)
        println("HOME pick: " + TestSupport.texts(pick))
        pick.findViewById<EditText>(R.id.search).setText("round")
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(100) }
        settle(pick, 1000)
        println("HOME pick round: " + TestSupport.texts(pick))
        val rv = pick.findViewById<RecyclerView>(R.id.list_recent)
        for (i in 0 until (rv.adapter?.itemCount ?: 0)) {
            val v = rv.findViewHolderForAdapterPosition(i)?.itemView as? android.widget.TextView ?: continue
            if (v.text.startsWith("Round Rock")) { v.performClick(); break }
        }
        settle(pick, 2000)
        println("HOME pick result: " + shadowOf(pick).resultCode + " " + shadowOf(pick).resultIntent?.getStringExtra("pickedLocation") + " finishing=" + pick.isFinishing)
        val h = MyDatabase.get(main).openHelper.readableDatabase.query("SELECT placeId, label, latitude FROM location_history"); 
        while (h.moveToNext()) println("HOME history: " + h.getString(0) + " " + h.getString(1) + " " + h.getDouble(2))
        settle(main, 2000)
        println("HOME theaters after pick: " + TestSupport.texts(main))

        // use current location
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = app.getSystemService(android.content.Context.LOCATION_SERVICE) as android.location.LocationManager
        shadowOf(lm).setLocationEnabled(true)
        shadowOf(lm).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).simulateLocation(android.location.Location(android.location.LocationManager.GPS_PROVIDER).apply { latitude = 30.27; longitude = -97.74; time = System.currentTimeMillis() })
        val pick2 = Robolectric.buildActivity(PickLocationActivity::class.java, PickLocationActivity.newIntent(app)).setup().get()
        settle(pick2)
        val rv2 = pick2.findViewById<RecyclerView>(R.id.list_recent)
        println("HOME pick2: " + TestSupport.texts(pick2))
        for (i in 0 until (rv2.adapter?.itemCount ?: 0)) {
            val v = rv2.findViewHolderForAdapterPosition(i)?.itemView as? android.widget.TextView ?: continue
            if (v.text.startsWith("Use my")) { v.performClick(); break }
        }
        settle(pick2, 2000)
        println("HOME pick2 result: " + shadowOf(pick2).resultCode + " " + shadowOf(pick2).resultIntent?.getStringExtra("pickedLocation") + " finishing=" + pick2.isFinishing)

        val uri = Robolectric.buildActivity(UriHandlerActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://optimusprime.example/?BoxofficeId=HO00001002"))).setup().get()
        val mi = next()
        println("HOME deeplink -> " + mi?.component?.shortClassName + " " + BundleManager().from(mi?.extras).extractDeeplink() + " finishing=" + uri.isFinishing)
        val main2 = Robolectric.buildActivity(MainActivity::class.java, mi).setup().get()
        settle(main2, 2000)
        next()?.let { println("HOME deeplink started: " + it.component?.shortClassName + " box=" + BundleManager().from(it.extras).extractBoxofficeId()) }
        val main3 = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(app, "https://optimusprime.example/movie/ext-55101")).setup().get()
        settle(main3, 3000)
        next()?.let { println("HOME deeplink2 started: " + it.component?.shortClassName + " box=" + BundleManager().from(it.extras).extractBoxofficeId()) }
    }
}
