package com.gardenor.optimusprime.api

import com.gardenor.optimusprime.api.feed.BookingFeed
import com.gardenor.optimusprime.api.feed.EventFeed
import com.gardenor.optimusprime.api.feed.EventsFeed
import com.gardenor.optimusprime.api.feed.GiftCardFeed
import com.gardenor.optimusprime.api.feed.LoginFeed
import com.gardenor.optimusprime.api.feed.LoginRequest
import com.gardenor.optimusprime.api.feed.MovieFeed
import com.gardenor.optimusprime.api.feed.ProfileFeed
import com.gardenor.optimusprime.api.feed.RewardItemsFeed
import com.gardenor.optimusprime.api.feed.RewardOrderFeed
import com.gardenor.optimusprime.api.feed.ShowtimesFeed
import com.gardenor.optimusprime.api.feed.TheaterFeed
import com.gardenor.optimusprime.api.feed.WalletFeed
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The cinema's REST API. Dates are "yyyy-MM-dd'T'HH:mm:ss", days "yyyy-MM-dd"; radius is in km.
 * [auth] is the header value "Bearer <sessionId>" of the login answer. Errors throw
 * retrofit2.HttpException (or an IOException when the server can't be reached).
 */
interface OptimusApi {

    @GET("events")
    suspend fun events(@Query("lat") lat: Double? = null, @Query("lng") lng: Double? = null,
                       @Query("radius") radius: Double? = null): EventsFeed

    @GET("events/{id}")
    suspend fun event(@Path("id") id: String): EventFeed

    /** [type] is "nowplaying" or "comingsoon"; null gives every movie. */
    @GET("movies")
    suspend fun movies(@Query("type") type: String? = null): List<MovieFeed>

    @GET("movies/{id}")
    suspend fun movie(@Path("id") id: String): MovieFeed

    @GET("movies/external/{externalId}")
    suspend fun movieByExternalId(@Path("externalId") externalId: String): MovieFeed

    @GET("movies/boxoffice/{boxofficeId}")
    suspend fun movieByBoxofficeId(@Path("boxofficeId") boxofficeId: String): MovieFeed

    /** Upcoming showtimes matching every filter given. */
    @GET("showtimes")
    suspend fun showtimes(@Query("movieId") movieId: String? = null,
                          @Query("boxofficeId") boxofficeId: String? = null,
                          @Query("eventId") eventId: String? = null,
                          @Query("theaterId") theaterId: Int? = null,
                          @Query("day") day: String? = null,
                          @Query("lat") lat: Double? = null,
                          @Query("lng") lng: Double? = null,
                          @Query("radius") radius: Double? = null): ShowtimesFeed

    /** Sorted by distance when a location is given. */
    @GET("theaters")
    suspend fun theaters(@Query("lat") lat: Double? = null, @Query("lng") lng: Double? = null,
                         @Query("radius") radius: Double? = null): List<TheaterFeed>

    @GET("bookings/{reference}")
    suspend fun booking(@Path("reference") reference: String): BookingFeed

    /** Asks the theater to prepare the booking's food and beverage; 409 when it has none. */
    @POST("bookings/{reference}/prepare")
    suspend fun prepareConcession(@Path("reference") reference: String): BookingFeed

    @POST("login")
    suspend fun login(@Body body: LoginRequest): LoginFeed

    @POST("logout")
    suspend fun logout(@Header("Authorization") auth: String): Response<Unit>

    @GET("account/profile")
    suspend fun profile(@Header("Authorization") auth: String): ProfileFeed

    @GET("account/rewards")
    suspend fun rewards(@Header("Authorization") auth: String): List<RewardItemsFeed>

    @GET("account/reward-orders")
    suspend fun rewardOrders(@Header("Authorization") auth: String): List<RewardOrderFeed>

    @GET("account/tickets")
    suspend fun tickets(@Header("Authorization") auth: String): List<BookingFeed>

    /** Fails with 404 when the member has no gift card. */
    @GET("account/gift-card")
    suspend fun giftCard(@Header("Authorization") auth: String): GiftCardFeed

    /** [orderId] is the booking's externalOrderId. */
    @GET("wallet/eticket/{orderId}")
    suspend fun eticketWalletUrl(@Path("orderId") orderId: String): WalletFeed

    /** [number] is the member's loyalty number or gift card number. */
    @GET("wallet/loyalty/{number}")
    suspend fun loyaltyWalletUrl(@Path("number") number: String): WalletFeed
}
