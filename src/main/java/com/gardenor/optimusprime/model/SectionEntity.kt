/*
 * Seven section constants, whose lowercase names are exactly what name returns.
 */
package com.gardenor.optimusprime.model

enum class SectionEntity {
    account,
    tickets,
    historical,
    settings,
    loyaltyCard,
    cardList,
    rewards,
}
