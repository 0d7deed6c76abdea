/*
 * Runs a movie detail screen that first shows a loading fragment, then fetches the movie through
 * the repository and swaps in a MovieFragment. onCreate reads one of three identifiers from the
 * launch Intent, which the companion builders put there through BundleManager. The internal id
 * takes priority, then the external id, then the box-office id. The fetch is driven by
 * selectedLocation: each value it receives puts the loading view back and repeats the fetch. New
 * values come from the callback given to observeLocationStates and from a location picked in
 * PickLocationActivity.
 */
package com.gardenor.optimusprime.ui.movie

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.gardenor.optimusprime.OptimusPrime
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.db.MyDatabase
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.ui.common.BaseActivity
import com.gardenor.optimusprime.ui.common.LoadingFragment
import com.gardenor.optimusprime.ui.home.MainActivity
import com.gardenor.optimusprime.utils.BasicListener
import com.gardenor.optimusprime.utils.BundleManager
import com.gardenor.optimusprime.utils.IdListener
import com.gardenor.optimusprime.utils.InjectorUtils
import com.gardenor.optimusprime.utils.OptimusAnalytics
import com.gardenor.optimusprime.utils.PermissionsManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MovieActivity : BaseActivity() {
    /**
     * Set back to false on every onResume.
     */
    var hasClickedOnShowtime: Boolean = false
    /**
     * Every setValue notifies the observer registered in onCreate, even when the string is
     * unchanged, so each assignment costs a new repository fetch.
     */
    val selectedLocation: MutableLiveData<String> = MutableLiveData<String>()

    protected override fun onResume() {
        super.onResume()
        this.hasClickedOnShowtime = false
        OptimusPrime.instance?.manageLocationPermissionState(this)
        // Passes refreshDeviceLocation as the callback, so a change made in the location settings
        // leads to a location refresh on return to this screen.
        PermissionsManager.handleLocationSettingsUpdate(this) { refreshDeviceLocation() }
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) { // handle arrow click here
            onBackPressed() // close this activity and return to the previous activity (if there is any)
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_basic)
        // Set before the observer exists; LiveData hands this latest value to the observer once
        // the activity is started, which triggers the first fetch.
        selectedLocation.value = getString(R.string.pick_location)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setBackgroundDrawable(ColorDrawable(DSTheme.colors.bgTransparentToolbar))
        displayLoadingView()
        OptimusAnalytics.sendScreenName(this, "Film Detail")
        // Each extraction reads the launching Intent separately; the branches below treat an empty
        // string as "not supplied".
        val movieId = BundleManager().from(this).extractMovie()
        val movieExternalId = BundleManager().from(this).extractExternalMovieId()
        val movieBoxofficeId = BundleManager().from(this).extractBoxofficeId()
        val nowPlaying = BundleManager().from(this).extractNowPlaying()
        val tabToOpen = BundleManager().from(this).extractTab()
        val repository = InjectorUtils.provideRepository(this)
        displayLoadingView()
        observeLocationStates { selectedLocation.value = it }
        selectedLocation.observe(this, Observer<String> {
            displayLoadingView()
            // Priority example: an Intent carrying both a movie id and an external id only takes
            // this branch, and the external id is ignored.
            if (movieId.length > 0) {
                repository.fetchSingleMovie(this, movieId, object : BasicListener {
                    override fun onFinish() {
                        // The fetch can finish after the activity has been destroyed; committing a
                        // transaction on a destroyed fragment manager would throw.
                        if (!supportFragmentManager.isDestroyed) {
                            // nowPlaying is read only here, so the flag given by the other
                            // builders has no effect on their branches.
                            if (nowPlaying) {
                                displayMoviesInfos(movieId, nowPlaying, tabToOpen)
                            } else {
                                GlobalScope.launch(Dispatchers.IO){
                                    // get showtime here
                                    val scheduleAsync = async { repository.getNextShowdateForMovie(movieId) }
                                    val schedule = scheduleAsync.await()
                                    withContext(Dispatchers.Main) {
                                        // Only the first date in the schedule is used; with no
                                        // dates the fragment gets an empty date and a nowPlaying
                                        // of false.
                                        if (schedule.isNotEmpty()) {
                                            displayMoviesInfos(movieId, schedule[0], tabToOpen)
                                        } else {
                                            displayMoviesInfos(movieId, "", tabToOpen)
                                        }
                                    }
                                }

                            }
                        }
                    }
                })
            } else if (movieExternalId.length > 0) {
                repository.fetchSingleInternalMovie(
                    this,
                    movieExternalId,
                    object : IdListener {
                        // Receives the internal id resolved from the external id, then loads the
                        // next showdate and the stored movie for it, and uses the stored movie for
                        // the title.
                        override fun ongetId(internalId: String) {
                            // get movie here
                            GlobalScope.launch(Dispatchers.Main){
                                val schedule =
                                    repository.getNextShowdateForMovie(internalId)
                                val movieDao =
                                    MyDatabase.get(this@MovieActivity).movieDao()
                                val movie = movieDao.getMovieById(internalId)
                                // If no showdate exists, the stored isInNowPlaying flag is used
                                // instead; comparing with true yields false for any value but
                                // true. The tab is always 0 on this path.
                                if (schedule.isNotEmpty()) {
                                    withContext(Dispatchers.Main) {
                                        // update UI in main thread
                                        displayMoviesInfos(internalId, schedule[0], 0)
                                        setTitle(movie.title)
                                    }
                                } else {
                                    withContext(Dispatchers.Main) {
                                        // update UI in main thread
                                        displayMoviesInfos(internalId, movie.isInNowPlaying == true, 0)
                                        setTitle(movie.title)
                                    }

                                }
                            }

                        }

                        // Sends the user to the home screen and closes this one, so the loading
                        // fragment is not left on screen.
                        override fun onFailed() {
                            Log.e("MovieActivity", "error with movieExternalId")
                            startActivity(
                                MainActivity.newIntent(applicationContext)
                            )
                            finish()
                        }
                    })
            } else if (movieBoxofficeId.length > 0) {
                repository.fetchSingleBoxofficeMovie(
                    this,
                    movieBoxofficeId,
                    object : IdListener {
                        // Same flow as the external-id branch, starting from the internal id that
                        // the box-office lookup resolves.
                        override fun ongetId(internalId: String) {
                            // get movie here
                            GlobalScope.launch(Dispatchers.Main){
                                val schedule =
                                    repository.getNextShowdateForMovie(internalId)
                                val movieDao =
                                    MyDatabase.get(this@MovieActivity).movieDao()
                                val movie = movieDao.getMovieById(internalId)
                                if (schedule.isNotEmpty()) {
                                    withContext(Dispatchers.Main) {
                                        // update UI in main thread
                                        displayMoviesInfos(internalId, schedule[0], 0)
                                        setTitle(movie.title)
                                    }
                                } else {
                                    withContext(Dispatchers.Main) {
                                        // update UI in main thread
                                        displayMoviesInfos(internalId, movie.isInNowPlaying == true, 0)
                                        setTitle(movie.title)
                                    }

                                }
                            }

                        }

                        override fun onFailed() {
                            Log.e("MovieActivity", "error with movieBoxofficeId")
                            startActivity(
                                MainActivity.newIntent(applicationContext)
                            )
                            finish()
                        }
                    })
            }
        })
        // Runs once per onCreate, not on location changes. In the external and box-office cases
        // movieId is empty, so the title comes from setTitle(movie.title) in those branches.
        GlobalScope.launch(Dispatchers.IO) {
            // load the movie name for the title
            val movie = MyDatabase.get(this@MovieActivity).movieDao().getMovieName(movieId)
            withContext(Dispatchers.Main) {
                setTitle(movie)
            }
        }
    }

    /**
     * Tagged "loading" and committed allowing state loss, so a callback that arrives after
     * onSaveInstanceState does not throw; the cost is that this change may be missing when state
     * is restored.
     */
    private fun displayLoadingView() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, LoadingFragment.instance(), "loading")
            .commitAllowingStateLoss()
    }

    /**
     * nowPlaying variant: the fragment gets an empty showdate string.
     */
    private fun displayMoviesInfos(movieId: String, nowPlaying: Boolean, tab: Int) {
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.container,
                MovieFragment.instance(movieId, nowPlaying, "", tab),
                "movie_details"
            )
            .commitAllowingStateLoss()
    }

    /**
     * Showdate variant: nowPlaying is always passed as false, since a next showdate was found or
     * looked up.
     */
    private fun displayMoviesInfos(
        movieId: String,
        nextShowdate: String,
        tab: Int
    ) {
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.container,
                MovieFragment.instance(movieId, false, nextShowdate, tab),
                "movie_details"
            ).commitAllowingStateLoss()
    }

    /**
     * Collects only the granted entries. For example, if two location permissions are requested
     * and only one is granted, the list holds one entry and the location is still refreshed.
     */
    public override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == PermissionsManager.REQUEST_CODE_LOCATION) {
            val grantedPermissions: MutableList<Int> = ArrayList()
            for (grantResult in grantResults) {
                if (grantResult == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                    grantedPermissions.add(grantResult)
                }
            }
            if (grantedPermissions.isNotEmpty()) {
                refreshDeviceLocation()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled pick returns a code other than RESULT_OK and goes to super, so the location
        // and the shown movie stay as they were.
        if (requestCode == PickLocationActivity.REQUEST_CODE && resultCode == RESULT_OK) {
            val pickedLocation = data?.getStringExtra("pickedLocation")
            if (pickedLocation != null) {
                // Assigning here triggers the observer in onCreate, which shows the loading view
                // again and refetches the movie.
                selectedLocation.value = pickedLocation
                // The location type changes only when the string matches the current-location
                // resource or the literal "pickedLocation"; any other string leaves the type as it
                // was.
                if (pickedLocation == getString(R.string.current_location)) {
                    (application as OptimusPrime).setTypeLocation(OptimusPrime.CURRENT_LOCATION)
                } else if (pickedLocation == "pickedLocation") {
                    (application as OptimusPrime).setTypeLocation(OptimusPrime.PICKED_LOCATION)
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        /**
         * tab defaults to 0; onCreate uses these values only in its internal-id branch.
         */
        fun newIntent(context: Context, id: String, nowPlaying: Boolean, tab: Int = 0): Intent {
            val intent = Intent(context, MovieActivity::class.java)
            BundleManager().attachMovie(id).attachNowPlaying(nowPlaying).attachTab(tab).into(intent)
            return intent
        }

        /**
         * Always marks the movie as now playing, so onCreate shows it without looking up a
         * showdate.
         */
        fun newIntentWithId(context: Context, id: String): Intent {
            val intent = Intent(context, MovieActivity::class.java)
            val tabToOpen = 0
            BundleManager().attachMovie(id).attachNowPlaying(true).attachTab(tabToOpen).into(intent)
            return intent
        }

        /**
         * onCreate resolves this external id to an internal id through the repository before
         * showing anything.
         */
        fun newIntentWithExternalId(context: Context, externalId: String): Intent {
            val intent = Intent(context, MovieActivity::class.java)
            val tabToOpen = 0
            BundleManager().attachExternalMovieId(externalId).attachNowPlaying(true).attachTab(tabToOpen).into(intent)
            return intent
        }

        /**
         * The value is stored as a box-office id even though the parameter is named externalId, so
         * onCreate takes its box-office branch.
         */
        fun newIntentWithBoxofficeId(context: Context, externalId: String): Intent {
            val intent = Intent(context, MovieActivity::class.java)
            val tabToOpen = 0
            BundleManager().attachBoxofficeId(externalId).attachNowPlaying(true).attachTab(tabToOpen).into(intent)
            return intent
        }
    }
}
