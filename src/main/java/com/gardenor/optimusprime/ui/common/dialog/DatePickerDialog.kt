/*
 * A bottom sheet that turns day strings into tappable date rows and writes the tapped date into
 * the caller's MutableLiveData before dismissing. The days come either straight from
 * instance(days) or, with instance(eventId), from the repository on an IO thread. Strings that
 * roomDayFormat can't parse are dropped. The dates and the current selection go into one
 * DatePickerItemVM that both the binding and DateAdapter read. The fields are set only by the
 * factory methods and are not kept in arguments, so a sheet recreated by the system has them null
 * and lists no days.
 */
package com.gardenor.optimusprime.ui.common.dialog

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gardenor.optimusprime.databinding.DialogDatePickerBinding
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.utils.InjectorUtils
import com.gardenor.optimusprime.utils.Utils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Bottom sheet listing the show days (of an event, or the days given); a tap sets selectedDate and
 * closes the sheet.
 */
class DatePickerDialog : BottomSheetDialogFragment() {

    /**
     * Owned by the caller, which reads the picked date from it.
     */
    private var selectedDate: MutableLiveData<Date?>? = null
    private var eventId: String? = null
    private var days: List<String>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogDatePickerBinding.inflate(inflater, container, false)
        binding.dateList.layoutManager = LinearLayoutManager(requireContext())
        viewLifecycleOwner.lifecycleScope.launch {
            // A given days list takes precedence over eventId; with neither, the list is empty.
            val showDays = days ?: eventId?.let { id ->
                withContext(Dispatchers.IO) { InjectorUtils.provideRepository(requireContext()).getShowdatesForEvent(id) }
            } ?: emptyList()
            // A day that fails to parse is skipped, so one bad string does not empty the whole
            // list.
            val dates = showDays.mapNotNull { day ->
                try {
                    Utils.roomDayFormat.parse(day)
                } catch (e: Exception) {
                    null
                }
            }
            // The selection is read once here, which is enough because a pick closes the sheet.
            val viewModel = DatePickerItemVM(dates, selectedDate?.value)
            binding.viewModel = viewModel
            // The adapter is set only once the dates are ready, so the list stays blank while they
            // load.
            binding.dateList.adapter = DateAdapter(viewModel) { date ->
                selectedDate?.value = date
                dismiss()
            }
        }
        return binding.root
    }

    private class DateAdapter(val viewModel: DatePickerItemVM, val onPick: (Date) -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // 16 dp in pixels, e.g. 32 px at density 2.
            val padding = (16 * parent.resources.displayMetrics.density).toInt()
            val text = TextView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setPadding(padding, padding, padding, padding)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            }
            // A bare anonymous holder is enough, because onBindViewHolder reaches the row through
            // itemView cast to TextView.
            return object : RecyclerView.ViewHolder(text) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val date = viewModel.dates[position]
            (holder.itemView as TextView).apply {
                text = viewModel.label(date)
                // Any date on the same day as the selection is drawn in the accent colour,
                // whatever its time.
                setTextColor(if (viewModel.isSelected(date)) DSTheme.colors.colorAccent else DSTheme.colors.text)
                // The listener is replaced on every bind, so a recycled row always reports its
                // current date.
                setOnClickListener { onPick(date) }
            }
        }

        override fun getItemCount() = viewModel.dates.size
    }

    companion object {
        /**
         * Offers the show days of the event, fetched when the view is created.
         */
        fun instance(selectedDate: MutableLiveData<Date?>, eventId: String): DatePickerDialog =
            DatePickerDialog().apply {
                this.selectedDate = selectedDate
                this.eventId = eventId
            }

        /**
         * Offers the given days (roomDayFormat strings), for the movie and theater screens.
         */
        fun instance(selectedDate: MutableLiveData<Date?>, days: List<String>): DatePickerDialog =
            DatePickerDialog().apply {
                this.selectedDate = selectedDate
                this.days = days
            }
    }
}
