/*
 * Click callback that reads the card state only when invoked, so the fragment gets the card's
 * latest value, which may be null.
 */
package com.gardenor.optimusprime.ui.home

import androidx.compose.runtime.State

import com.gardenor.optimusprime.ui.account.cardholder.GiftCardItem

private class AddToWalletClick(private val fragment: AccountFragment, private val loyaltyCard: State<GiftCardItem?>) : () -> Unit {
    override operator fun invoke() {
        fragment.addCardToGoogleWallet(loyaltyCard = loyaltyCard.value)
    }
}
