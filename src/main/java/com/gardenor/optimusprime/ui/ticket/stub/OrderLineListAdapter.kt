/*
 * Keeps the latest list from the LiveData in items and redraws every row on each change. There are
 * two row kinds: a data-bound cancel row for a CancelReservationItem, and a plain TextView for
 * every other item. Each bind builds a fresh view model for its row, so rows carry no state
 * between binds. A recycled TextView gets its text, typeface and click listener set again.
 */
package com.gardenor.optimusprime.ui.ticket.stub

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.databinding.ItemCancellationTicketBinding
import com.gardenor.optimusprime.ui.common.AdTicketVM
import com.gardenor.optimusprime.ui.common.CancelReservationItem
import com.gardenor.optimusprime.ui.common.CancellationVM
import com.gardenor.optimusprime.ui.common.OrderItem
import com.gardenor.optimusprime.ui.common.OrderLineItem
import com.gardenor.optimusprime.ui.common.OrderTotalItem
import com.gardenor.optimusprime.utils.livedata.SingleLiveEvent

/**
 * Lists the receipt rows of a booking as they load: order lines, the total and the cancel button.
 * A click on a line goes to lineClick, a click on the cancel button to cancellation.
 */
class OrderLineListAdapter(
    private val context: Context,
    owner: LifecycleOwner,
    lines: LiveData<List<OrderItem>>,
    private val cancellation: SingleLiveEvent<CancelReservationItem>,
    private val lineClick: SingleLiveEvent<AdTicketVM>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Empty until the first value arrives, so no rows show before then.
     */
    private var items: List<OrderItem> = listOf()

    init {
        // Observing with the owner stops updates once it is destroyed. notifyDataSetChanged is
        // used because no diff is computed between the old and new list.
        lines.observe(owner) {
            items = it
            notifyDataSetChanged()
        }
    }

    override fun getItemCount() = items.size

    /**
     * Only the item's class picks the view type, so replacing the list can change the type at a
     * position.
     */
    override fun getItemViewType(position: Int) = if (items[position] is CancelReservationItem) CANCEL else LINE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == CANCEL) {
            CancelHolder(ItemCancellationTicketBinding.inflate(LayoutInflater.from(context), parent, false))
        } else {
            // setPadding takes pixels, so this padding does not scale with screen density.
            object : RecyclerView.ViewHolder(TextView(context).apply { setPadding(48, 16, 48, 16) }) {}
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is CancelHolder) {
            holder.binding.viewModel = CancellationVM(item as CancelReservationItem, cancellation)
            holder.binding.executePendingBindings()
            return
        }
        // Built before the type check, so a click hands over the item and the position it had when
        // it was bound.
        val row = AdTicketVM(item, position)
        (holder.itemView as TextView).apply {
            when (item) {
                is OrderLineItem -> {
                    text = context.getString(R.string.receipt_line, item.quantity, item.label, item.price)
                    typeface = Typeface.DEFAULT
                }
                is OrderTotalItem -> {
                    text = context.getString(R.string.receipt_line_total, item.label, item.total)
                    typeface = Typeface.DEFAULT_BOLD
                }
            }
            setOnClickListener { lineClick.value = row }
        }
    }

    private class CancelHolder(val binding: ItemCancellationTicketBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val LINE = 0
        private const val CANCEL = 1
    }
}
