/*
 * Lists the theater brands a build can target, and picks the account page title from
 * BuildConfig.THEATER_ENTITY, which is fixed for each build. The when below is an expression over
 * the enum with no else branch, so it must cover every constant, and adding a constant here stops
 * compilation until a branch is added.
 */
package com.gardenor.optimusprime.model

import android.content.Context
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.R

enum class TheaterEntity {
    ABINGDON,
    BNB,
    CELEBRITY,
    CGR,
    CINEMA_CITY,
    CINEPOLIS,
    CINEPOLIS_BRAZIL,
    COLLEGE_STATION,
    EYE,
    FILMCA,
    DPLACE,
    GQT,
    LMT,
    MILAGRO,
    PHOENIX_THEATRES,
    PROSPECTOR,
    RIALTO,
    SHOWCASE_US,
    STARLIGHT,
}

/**
 * Three string resources are used: CGR gets action_account_cgr, COLLEGE_STATION, EYE, DPLACE and
 * MILAGRO get my_settings, and each other constant gets action_account. For example, a build whose
 * THEATER_ENTITY is EYE shows the my_settings text.
 */
fun Context.accountPageTitle(): String = when (BuildConfig.THEATER_ENTITY) {
    TheaterEntity.ABINGDON -> getString(R.string.action_account)
    TheaterEntity.BNB -> getString(R.string.action_account)
    TheaterEntity.CELEBRITY -> getString(R.string.action_account)
    TheaterEntity.CGR -> getString(R.string.action_account_cgr)
    TheaterEntity.CINEMA_CITY -> getString(R.string.action_account)
    TheaterEntity.CINEPOLIS -> getString(R.string.action_account)
    TheaterEntity.CINEPOLIS_BRAZIL -> getString(R.string.action_account)
    TheaterEntity.COLLEGE_STATION -> getString(R.string.my_settings)
    TheaterEntity.EYE -> getString(R.string.my_settings)
    TheaterEntity.FILMCA -> getString(R.string.action_account)
    TheaterEntity.DPLACE -> getString(R.string.my_settings)
    TheaterEntity.GQT -> getString(R.string.action_account)
    TheaterEntity.LMT -> getString(R.string.action_account)
    TheaterEntity.MILAGRO -> getString(R.string.my_settings)
    TheaterEntity.PHOENIX_THEATRES -> getString(R.string.action_account)
    TheaterEntity.PROSPECTOR -> getString(R.string.action_account)
    TheaterEntity.RIALTO -> getString(R.string.action_account)
    TheaterEntity.SHOWCASE_US -> getString(R.string.action_account)
    TheaterEntity.STARLIGHT -> getString(R.string.action_account)
}
