/*
 * Shows the e-ticket for one booking. instance stores the booking and a food-and-beverage flag in
 * the fragment arguments, and onCreateView inflates the data binding. onActivityCreated then reads
 * the arguments back, creates the view-model, attaches the Compose lock content, wires the Google
 * Wallet save flow, may load a banner, and sizes the QR image. Setup needs this order, because
 * binding is only assigned in onCreateView.
 */
package com.gardenor.optimusprime.ui.ticket.stub

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.gms.recaptcha.RecaptchaHandle
import com.gardenor.optimusprime.databinding.FragmentTicketEticketBinding
import com.gardenor.optimusprime.model.Booking
import com.gardenor.optimusprime.utils.BasicStringListener
import com.gardenor.optimusprime.utils.BundleManager
import com.gardenor.optimusprime.utils.InjectorUtils
import com.gardenor.optimusprime.utils.OptimusAdsManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class EticketTicketFragment : Fragment() {

  /**
   * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
   */
  lateinit var binding: FragmentTicketEticketBinding

  private var handle: RecaptchaHandle? = null

  companion object {
    fun instance(isFoodAndBeverage: Boolean, booking: Booking): EticketTicketFragment =
    EticketTicketFragment().also {
      // Values are written in this order and read back with extractBooking and extractBoolean in
      // onActivityCreated.
      BundleManager().attachBooking(booking).attachBoolean(isFoodAndBeverage).into(it)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = FragmentTicketEticketBinding.inflate(inflater).apply {
      // A lifecycle owner lets the binding's layout expressions observe LiveData.
      lifecycleOwner = this@EticketTicketFragment
    }
    return binding.root
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // If no booking is found, setup stops here: no view-model is bound, no Compose content is set
    // and the QR image is not resized.
    val booking = BundleManager().from(arguments).extractBooking() ?: return
    val isFoodAndBeverage = BundleManager().from(arguments).extractBoolean()
    // Create the view-model for this booking
    val viewModel: EticketTicketFragmentVM by viewModels {
      // The factory gets the application and the booking; the viewModels delegate keeps one
      // instance per fragment across recreations.
      EticketTicketFragmentVMFactory(requireActivity().application, booking)
    }
    binding.viewModel = viewModel
    // The fragment itself is passed in so the slider's completion callback can reach the bound
    // view-model.
    binding.swipeToUnlockButton.setContent { EticketTicketContent(lazy { viewModel }, this).Content() }
    binding.viewModel?.isGooglePlayButtonLoading?.observe(viewLifecycleOwner) {
    }

    // saveOnGooglePay works as a one-shot request: a non-empty value starts the fetch, and both
    // outcomes reset it to "", which this observer then ignores.
    binding.viewModel?.saveOnGooglePay?.observe(viewLifecycleOwner) {
      if( it.isNotEmpty()){
        InjectorUtils.provideRepository(requireContext()).getETicketCardForGoogleWallet(it, requireContext(),null, object: BasicStringListener {
          override fun onSuccess(stringDataResult: String) {
            // The string returned by the repository is appended to the Google Pay save path and
            // opened with ACTION_VIEW.
            val uri = Uri.parse("https://pay.google.com/gp/v/save/$stringDataResult")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
            binding.viewModel?.saveOnGooglePay?.postValue("")
          }
          override fun onFailed() {
            binding.viewModel?.saveOnGooglePay?.postValue("")
          }
        })
      }
    }

    // The banner is loaded only for tickets that are not food and beverage.
    if (!isFoodAndBeverage) {
      OptimusAdsManager.loadImpactBanner(
              binding.impactBanner,
              "header",
              requireContext()
      )
    }

    initQrCode(binding.qrcode)
  }

  /**
   * Logs the full stack trace and shows only the exception message to the user.
   */
  private fun onRecaptchaInitFailed(e: Exception) {
    Log.e("recaptcha init", e.stackTraceToString())
    Toast.makeText(
            requireContext(),
            "Erreur : ${e.message}",
            Toast.LENGTH_SHORT
    ).show()
  }

  /**
   * Clears the pending Wallet request and hides the button's loading state by posting View.GONE.
   */
  private fun onSaveFailed(viewModel: EticketTicketFragmentVM, e: Exception) {
    binding.viewModel?.saveOnGooglePay?.postValue("")
    viewModel.isGooglePlayButtonLoading.postValue(View.GONE)
    GlobalScope.launch (Dispatchers.Main){
    }
  }
  fun initQrCode(image: ImageView) {
    val lp = image.layoutParams as ConstraintLayout.LayoutParams
    binding.viewModel?.let {
      // A barcode gets a 2:7 ratio and anything else is square; the W prefix tells
      // ConstraintLayout to derive the width.
      lp.dimensionRatio = if (it.isBarcode) "W, 2:7" else "W, 1:1"
    }
    // Reassigning layoutParams requests a new layout; if no view-model is bound, the ratio stays
    // as it was.
    image.layoutParams = lp
  }
}
