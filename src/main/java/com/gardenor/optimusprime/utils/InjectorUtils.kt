/*
 * Two fields hold the built repository and the context it was made from. provideRepository is
 * synchronized so that concurrent callers share one build, and the factory goes through the same
 * call.
 */
package com.gardenor.optimusprime.utils

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardenor.optimusprime.api.OptimusRepository
import com.gardenor.optimusprime.ui.home.MoviesFragmentVM
import com.gardenor.optimusprime.ui.home.MoviesPagerAdapter

/**
 * Hands out the app's single repository and the view-model factories that need it.
 */
object InjectorUtils {
    private var repository: OptimusRepository? = null
    private var repositoryContext: Context? = null

    /** One repository per application. */
    @Synchronized
    fun provideRepository(context: Context): OptimusRepository {
        // Taking the application context keeps the cached repository from holding an activity.
        val appContext = context.applicationContext
        val current = repository
        // Compared by identity: a different application context builds a new repository and
        // replaces the cached one.
        if (current != null && repositoryContext === appContext) return current
        return OptimusRepository(appContext).also {
            repository = it
            repositoryContext = appContext
        }
    }

    /**
     * Each create returns a new MoviesFragmentVM over the shared repository, whatever class is
     * asked for.
     */
    fun viewModelFactoryWithAppRepo(context: Context, adapter: MoviesPagerAdapter): ViewModelProvider.Factory =
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                MoviesFragmentVM(provideRepository(context), adapter) as T
        }
}
