package com.gardenor.optimusprime.ui.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * One page per MoviesType, in enum order (the tab titles of MoviesFragment follow that order).
 * Every page filters its movies by textSearch.
 */
class MoviesPagerAdapter(
    val activity: FragmentActivity,
    val iceTab: Boolean,
    val textSearch: MutableLiveData<String>
) : FragmentStateAdapter(activity) {

    enum class MoviesType { NOW_PLAYING, COMING_SOON }

    override fun getItemCount(): Int = MoviesType.values().size

    override fun createFragment(position: Int): Fragment =
        MoviesListFragment.instance(MoviesType.values()[position], iceTab).also { it.textSearch = textSearch }
}
