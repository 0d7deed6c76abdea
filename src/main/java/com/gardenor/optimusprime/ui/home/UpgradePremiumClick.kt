/*
 * Click callback that has the fragment's view model open the premium upgrade with the host
 * activity.
 */
package com.gardenor.optimusprime.ui.home

internal class UpgradePremiumClick(private val fragment: AccountFragment) : () -> Unit {
    /**
     * requireActivity throws if the fragment is not attached when clicked.
     */
    override operator fun invoke() = fragment.viewModel.openUpgradePremium(activity = fragment.requireActivity())
}
