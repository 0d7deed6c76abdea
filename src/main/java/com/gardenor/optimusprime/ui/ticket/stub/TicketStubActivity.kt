/*
 * Shows one booking as a swipeable set of pages: the ticket, an optional food-and-beverage page,
 * and a receipt. The pages are built once the view model reports whether food was ordered. The
 * view model's next and previous events move the ViewPager, and a page listener relabels the
 * previous and next buttons from the position and page count. Brightness is forced to full in
 * onResume, and the value read in onCreate is restored on pause, on destroy and from the toolbar
 * close button.
 */
package com.gardenor.optimusprime.ui.ticket.stub

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.databinding.ActivityTicketStubBinding
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.ui.common.BaseActivity
import com.gardenor.optimusprime.utils.BundleManager
import com.gardenor.optimusprime.utils.setScreenBrightness
import com.gardenor.optimusprime.utils.getScreenBrightness

class TicketStubActivity : BaseActivity() {

    companion object {

        /**
         * onActivityResult matches this code; an OK result with it finishes this screen.
         */
        val REQUEST_CODE_ORDER_CANCELLATION = 45

        /**
         * BundleManager stores the reference and the flag, and onCreate reads them back with
         * extractTicket and extractBoolean. The flag picks the title: true gives order details,
         * false gives ticket details.
         */
        fun newIntent(context: Context, referenceId: String, fromBooking: Boolean) = Intent(context, TicketStubActivity::class.java)
            .also {
                BundleManager()
                    .attachTicket(referenceId).attachBoolean(fromBooking)
                    .into(it)
            }
    }

    lateinit var binding: ActivityTicketStubBinding
    lateinit var viewModel: TicketStubActivityVM
    var eticketFoodFragment: EticketFoodFragment? = null
    /**
     * Brightness as it was before this screen raised it. While this is null, no restore call does
     * anything.
     */
    private var originalBrightness: Float? = null

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Restores brightness before leaving, ahead of the onPause restore.
                originalBrightness?.let { setScreenBrightness(it) }
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must be read before onResume sets brightness to 1. Otherwise full brightness would
        // be saved as the original.
        originalBrightness = getScreenBrightness()

        val upArrow = resources.getDrawable(R.drawable.ic_close_white_24dp)
        upArrow.setColorFilter(DSTheme.colors.iconInToolbar, PorterDuff.Mode.SRC_ATOP)
        supportActionBar?.setHomeAsUpIndicator(upArrow)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setBackgroundDrawable(ColorDrawable(DSTheme.colors.bgToolbar))

        val bookingReference = BundleManager().from(this).extractTicket()
        setTitle(if (BundleManager().from(this).extractBoolean()) getString(R.string.order_details) else getString(R.string.ticket_details))
        // The factory hands the booking reference to the view model, which looks up the booking by
        // it.
        val vm by viewModels<TicketStubActivityVM> { TicketStubActivityVMFactory(application, bookingReference) }
        viewModel = vm
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ticket_stub)
        binding.lifecycleOwner = this
        binding.viewModel = vm

        // Runs on every emission of hasFoodAndBeverage, which follows each booking emission. A
        // null booking finishes the screen instead of building pages.
        viewModel.hasFoodAndBeverage.observe(this, Observer {
            if (viewModel.booking.value == null)
                finish()
            else {
                val fragments = mutableListOf<Fragment>()
                fragments.add(
                    EticketTicketFragment.instance(
                        false,
                        viewModel.booking.value!!
                    )
                )
                // Page order is ticket, then food only when the flag is true, then receipt, so
                // there are 3 or 2 pages. onPageSelected depends on this order.
                if (it) {
                    eticketFoodFragment = EticketFoodFragment.instance(viewModel.booking.value!!)
                    eticketFoodFragment?.also(fragments::add)
                }
                fragments.add(ReceiptTicketFragment.instance(viewModel.booking.value!!))

                binding.viewPagerTicket.adapter = TicketPagerAdapter(supportFragmentManager, fragments.toList())
                // With at most 3 pages, a limit of 2 keeps every page alive from any position.
                binding.viewPagerTicket.offscreenPageLimit = 2
                binding.viewPagerIndicator.setViewPager(binding.viewPagerTicket)
            }
        })

        viewModel.nextClick.observe(this, Observer {
            // A view model next event advances one page, and a previous event goes back one.
            binding.viewPagerTicket.currentItem++
        })
        viewModel.previousClick.observe(this, Observer {
            binding.viewPagerTicket.currentItem--
        })

        binding.viewPagerTicket.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Example: with 2 pages, position 0 offers the receipt as next and position 1 offers
            // nothing. With 3 pages, position 1 offers the receipt and position 2 offers food as
            // previous.
            override fun onPageSelected(position: Int) {
                // 2 pages means there is no food page.
                val pageCount = binding.viewPagerTicket.adapter?.count
                when (position) {
                    0 -> {
                        binding.previous.text = ""
                        binding.next.text = if (pageCount == 2) viewModel.nextIsReceipt else viewModel.nextIsFood
                    }
                    1 -> {
                        binding.previous.text = viewModel.previousIsTicket
                        binding.next.text = if (pageCount == 2) "" else viewModel.nextIsReceipt
                    }
                    else -> {
                        binding.previous.text = viewModel.previousIsFood
                        binding.next.text = ""
                    }
                }
            }
        })
    }

    override fun onResume() {
        // Brightness is full while the screen is in the foreground; onPause restores the saved
        // value.
        setScreenBrightness(1f)
        super.onResume()
    }

    override fun onPause() {
        originalBrightness?.let { setScreenBrightness(it) }
        super.onPause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other result falls through to the base class.
        if (requestCode == REQUEST_CODE_ORDER_CANCELLATION && resultCode == Activity.RESULT_OK) {
            finish()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroy() {
        originalBrightness?.let { setScreenBrightness(it) }
        super.onDestroy()
    }

}
