package com.gardenor.optimusprime.api

import com.gardenor.optimusprime.BuildConfig
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Builds the [OptimusApi] for BuildConfig.API_BASE_URL, again only when that setting changes. */
object ApiClient {
    private var baseUrl: String? = null
    private var api: OptimusApi? = null

    /** "Bearer <sessionId>", the value of the Authorization header of the account calls. */
    fun auth(sessionId: String?) = "Bearer " + sessionId.orEmpty()

    @Synchronized
    fun get(): OptimusApi {
        val url = BuildConfig.API_BASE_URL.let { if (it.endsWith("/")) it else "$it/" }
        if (api == null || url != baseUrl) {
            baseUrl = url
            api = Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(OptimusApi::class.java)
        }
        return api!!
    }
}
