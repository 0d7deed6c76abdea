package com.gardenor.optimusprime.ui.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gardenor.optimusprime.api.OptimusRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Movies tab: fetches the movie lists once, and holds the search text the layout's search field
 * writes and the pager's pages filter by.
 */
class MoviesFragmentVM(repository: OptimusRepository, adapter: MoviesPagerAdapter) : ViewModel() {

    val textSearch: MutableLiveData<String> = adapter.textSearch

    init {
        val appContext = adapter.activity.applicationContext
        viewModelScope.launch(Dispatchers.IO) { repository.fetchMovies(appContext) }
    }
}
