/*
 * Presents a location picker screen: it builds a view model around a Places client, shows recent
 * entries through PickLocationAdapter, and reacts to the view model's LiveData and flows. When
 * waitForLocationAddress turns true, it checks location permission and requests a device location.
 * On a usable fix it either returns "pickedLocation" to the calling activity and finishes, or
 * switches the app-wide selectedLocationType to CURRENT_LOCATION. A selection emitted by
 * hasPickedLocation is passed back to the view model's selectLocation, and the loading indicator
 * follows isLoading while the view exists.
 */
package com.gardenor.optimusprime.ui.movie

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import com.gardenor.optimusprime.OptimusPrime
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.databinding.FragmentPickLocationBinding
import com.gardenor.optimusprime.utils.LocationError
import com.gardenor.optimusprime.utils.LocationOrError
import com.gardenor.optimusprime.utils.OptimusLocationManager
import com.gardenor.optimusprime.utils.PermissionsManager
import com.gardenor.optimusprime.utils.Utils
import com.gardenor.optimusprime.utils.requestLocationPermissionEvenIfPermanentlyDenied
import kotlinx.coroutines.launch

class PickLocationFragment: Fragment() {
    lateinit var binding: FragmentPickLocationBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Setting lifecycleOwner lets LiveData used by the layout's binding expressions update the
        // views; binding is assigned here, before onActivityCreated reads it.
        binding = FragmentPickLocationBinding.inflate(inflater).also { it.lifecycleOwner = this }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Places must be initialized before Places.createClient below builds the client that the
        // view model receives.
        Places.initialize(requireActivity().applicationContext, "YOUR_PLACES_API_KEY")
        val application = requireActivity().application
        val placesClient: PlacesClient = Places.createClient(requireContext())
        // ViewModelProvider keeps one instance per fragment across configuration changes, so the
        // initializer runs only when no instance exists yet.
        val vm = ViewModelProvider(this, viewModelFactory { initializer { PickLocationFragmentVM(application, placesClient) } })[PickLocationFragmentVM::class.java]
        binding.viewModel = vm
        // Needs binding.viewModel, so it must run after the assignment above.
        observeLocationSearch()
        binding.listRecent.layoutManager = LinearLayoutManager(requireContext())
        // The adapter receives the view model's LiveData objects, so taps in the list can feed
        // hasPickedLocation and waitForLocationAddress directly.
        binding.listRecent.adapter = PickLocationAdapter(requireContext(), requireActivity(), vm.hasPickedLocation, vm.waitForLocationAddress, this, vm.items)
        binding.viewModel?.waitForLocationAddress?.observe(viewLifecycleOwner) {
            if (it) {
                // Granted permission requests a location at once; a permanent denial only shows a
                // dialog whose second action calls
                // requestLocationPermissionEvenIfPermanentlyDenied, with no location request on
                // that path; any other denial requests a location directly.
                if (!PermissionsManager.isLocationPermissionGranted(requireContext())) {
                    if (PermissionsManager.isLocationPermanentlyDenied(requireActivity())) {
                        activity?.let { activity ->
                            Utils.simpleDialog(
                                activity,
                                getString(R.string.open_settings_for_location),
                                {},
                                getString(R.string.set_location_setttings),
                                { requestLocationPermissionEvenIfPermanentlyDenied(requireActivity()) })
                        }
                    } else {
                        OptimusLocationManager.requestLocation(requireActivity())
                    }
                } else {
                    OptimusLocationManager.requestLocation(requireActivity())
                }
                // Only an error-free result with a non-null latitude acts; other results are
                // ignored. Each time waitForLocationAddress emits true, this observer replaces the last.
                OptimusLocationManager.lastLocation.removeObservers(viewLifecycleOwner)
                OptimusLocationManager.lastLocation.observe(viewLifecycleOwner) { result: LocationOrError ->
                    if (result.error == LocationError.NO_ERROR) {
                        if (result.location?.latitude != null) {
                            val intent = Intent()
                            intent.putExtra("pickedLocation", getString(R.string.current_location))
                            // Unless the shared type is PICKED_LOCATION, the result goes back to
                            // the caller and the activity closes; otherwise only the shared type
                            // changes and the screen stays open.
                            if (OptimusPrime.instance?.selectedLocationType?.value != OptimusPrime.PICKED_LOCATION) {
                                activity?.setResult(Activity.RESULT_OK, intent)
                                activity?.finish()
                            } else {
                                OptimusPrime.instance?.selectedLocationType?.value = OptimusPrime.CURRENT_LOCATION
                            }
                        }
                    }
                }
            }
        }
        // Each emitted selection is forwarded, together with the activity, to selectLocation;
        // nothing is observed if viewModel is null.
        binding.viewModel?.hasPickedLocation.also {
            it?.observe(viewLifecycleOwner) {selectedLocation ->
                vm.selectLocation(requireActivity(), selectedLocation)
            }
        }

        // Scoped to viewLifecycleOwner, so collection stops when the view is destroyed and the
        // binding is not touched afterward.
        viewLifecycleOwner.lifecycleScope.launch {
            vm.isLoading
                    .collect {
                        binding.loadingIndicator.visibility = if (it) View.VISIBLE else View.GONE
                    }
        }
    }

    private fun observeLocationSearch() {
        // Uses the fragment's lifecycleScope rather than the view's, so collection lasts until the
        // fragment itself is destroyed; collected values are discarded.
        lifecycleScope.launch {
            // With no view model bound, the coroutine returns without collecting.
            val searchField = binding.viewModel?.userInput ?: kotlin.run { return@launch }
            searchField.collect {}
        }
    }

    companion object {
        /**
         * Returns a new fragment with no arguments; all setup happens in the lifecycle callbacks.
         */
        fun instance() = PickLocationFragment()
    }
}
