/*
 * Shows the food and beverage part of an e-ticket for one booking that travels in the fragment
 * arguments. instance() stores the booking, onCreateView inflates the binding, and
 * onActivityCreated reads the booking back to build the view model, fill the order line list and
 * size the code image. It also watches saveOnGooglePay to open a Google Pay save link. That value
 * is reset to an empty string after each attempt, so each request is handled once.
 */
package com.gardenor.optimusprime.ui.ticket.stub

import android.os.Bundle
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.recaptcha.RecaptchaHandle
import com.gardenor.optimusprime.databinding.FragmentTicketFoodAndBeverageBinding
import com.gardenor.optimusprime.model.Booking
import com.gardenor.optimusprime.utils.BasicStringListener
import com.gardenor.optimusprime.utils.BundleManager
import com.gardenor.optimusprime.utils.InjectorUtils
import com.gardenor.optimusprime.utils.livedata.SingleLiveEvent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class EticketFoodFragment : Fragment() {
    private var handle: RecaptchaHandle? = null
    lateinit var binding: FragmentTicketFoodAndBeverageBinding

    companion object {
        /**
         * The booking goes into the fragment's arguments through BundleManager, so
         * onActivityCreated can read it back.
         */
        fun instance(booking: Booking) = EticketFoodFragment().also { fragment ->
            BundleManager()
                .attachBooking(booking)
                .into(fragment)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTicketFoodAndBeverageBinding.inflate(inflater)
        // Lets LiveData bound in the layout update with this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // With no booking in the arguments nothing is bound, so binding.viewModel stays null and
        // the later ?. calls do nothing.
        BundleManager().from(arguments).extractBooking()?.let { booking: Booking ->

            val viewModel: EticketFoodFragmentVM by viewModels { EticketFoodFragmentVMFactory(requireActivity().application, booking) }
            binding.viewModel = viewModel
            // Concession preparation runs only when the booking has food and beverage.
            if (booking.hasFoodAndBeverage) {
                viewModel.prepareConcession(false)
            }

            binding.viewModel!!.saveOnGooglePay.observe(viewLifecycleOwner) {
                // An empty string means no pending request.
                if(it.isNotEmpty()) {
                    InjectorUtils.provideRepository(requireContext()).getETicketCardForGoogleWallet(it, requireContext(), null,  object: BasicStringListener{
                        override fun onSuccess(stringDataResult: String) {
                                // The string returned by the repository is appended to the save
                                // URL path, and ACTION_VIEW opens the link.
                                val uri = Uri.parse("https://pay.google.com/gp/v/save/${stringDataResult}")
                                val intent = Intent(Intent.ACTION_VIEW, uri)
                                startActivity(intent)
                                binding.viewModel!!.saveOnGooglePay.postValue("")
                        }

                        override fun onFailed() {
                            // Also resets on failure, so a later non-empty value starts a new
                            // request.
                            binding.viewModel!!.saveOnGooglePay.postValue("")
                        }

                    })
                }
            }

            binding.fragmentTicketDetail.apply {
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                // Two fresh SingleLiveEvent instances are passed, and nothing in this class
                // observes them.
                adapter = OrderLineListAdapter(
                    requireContext(),
                    viewLifecycleOwner,
                    viewModel.orderLineList,
                    SingleLiveEvent(),
                    SingleLiveEvent()
                )
            }

            initQrCode(binding.qrcode)

        }
    }

    private fun onRecaptchaFailure(e: Exception) {
        Log.e("recaptcha init", e.stackTraceToString())
        Toast.makeText(requireContext(), "Erreur : ${e.message}", Toast.LENGTH_SHORT).show()
    }

    private fun onSaveTaskFailure(e: Exception) {
        binding.viewModel!!.saveOnGooglePay.postValue("")
        // postValue works from any thread, but the Toast is launched on Dispatchers.Main.
        GlobalScope.launch(Dispatchers.Main) {

            Toast.makeText(requireContext(), e.message.toString(), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Does nothing when no view model is bound.
     */
    fun fetchPrepareConcessionStatus() {
        binding.viewModel?.prepareConcession(false)
    }


    fun initQrCode(image: ImageView) {
        // The cast requires the image to sit in a ConstraintLayout.
        val params = image.layoutParams as ConstraintLayout.LayoutParams
        // Barcodes get a wide "W, 2:7" ratio and QR codes a square one; without a view model the
        // current ratio is kept.
        binding.viewModel?.let { viewModel ->
            params.dimensionRatio = if (viewModel.isBarcode()) "W, 2:7" else "W, 1:1"
        }
        // Assigning layoutParams again makes the view apply the changed ratio.
        image.layoutParams = params
    }
}
