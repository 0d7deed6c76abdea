/*
 * A function object that forwards a click to the fragment view model's showMoreRewardOrders.
 */
package com.gardenor.optimusprime.ui.home

class ShowMoreRewardOrdersAction(private val fragment: AccountFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.showMoreRewardOrders()
    }
}
