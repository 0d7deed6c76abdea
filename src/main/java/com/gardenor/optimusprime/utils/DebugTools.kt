/*
 * Shows a debug panel where the user picks a date and time, then stores a booking for that moment
 * and opens the ticket stub screen for it. DebugToolBox keeps the chosen moment as epoch millis
 * plus a display string in Compose state. pickDateTime opens a date dialog, then a time dialog,
 * and sends both results back through a callback. createAndDisplayDummyTicket inserts the booking
 * on the IO dispatcher and only afterwards starts the activity.
 */
package com.gardenor.optimusprime.utils

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Event
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.gardenor.optimusprime.db.MyDatabase
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.model.Booking
import com.gardenor.optimusprime.ui.common.views.DefaultButton
import com.gardenor.optimusprime.ui.common.views.SimplePicker
import com.gardenor.optimusprime.ui.ticket.stub.TicketStubActivity
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Composable
fun DebugToolBox(activity: Activity) {
    // remember keeps the selection across recompositions; it starts at createDefaultDate, five
    // minutes before now.
    var dateInMillis by remember {
        mutableStateOf(createDefaultDate())
    }

    // Only the first value uses the dd/MM/yyyy HH:mm pattern in the system zone; after a pick it
    // holds pickDateTime's unpadded year-month-day hour:minute form instead.
    var dateString by remember {
        mutableStateOf(
            LocalDateTime
                .ofInstant(
                    Instant.ofEpochMilli(dateInMillis),
                    ZoneId.systemDefault()
                ).format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm"))
        )
    }

    Card(
        backgroundColor = Color(DSTheme.colors.subtitleShowtimeSection),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 48.dp)
    ) {

        Column(
            Modifier.padding(horizontal = 8.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {

            SimplePicker(
                modifier = Modifier.fillMaxWidth(),
                leadingIcon = Icons.Default.Event,
                selectedText = dateString,
                textColor = Color(DSTheme.colors.text),
                iconColor = Color(DSTheme.colors.colorSecondary),
                onClick = {
                    pickDateTime(activity, dateInMillis) { string, long ->
                        dateString = string
                        // Both state values are updated together, so the button creates the ticket
                        // for the same moment the picker shows.
                        dateInMillis = long
                    }
                }
            )

            DefaultButton(
                text = "Create & Display ticket",
                backgroundColor = Color(DSTheme.colors.colorAccent),
                onClick = {
                    createAndDisplayDummyTicket(activity, dateInMillis)
                }
            )
        }

    }

    Spacer(Modifier.height(300.dp))
}

fun createAndDisplayDummyTicket(activity: Activity, time: Long) {
    // Database work runs on Dispatchers.IO rather than the main thread.
    GlobalScope.launch(Dispatchers.IO) {
        // The millis string becomes the booking's showtimeUid, and the same string is passed to
        // TicketStubActivity.newIntent below.
        MyDatabase.get(activity).bookingDao().insert(
            Booking(
                showtimeUid = time.toString(),
                beginsAt = Utils.roomDateFormat.format(Date(time))
            )
        )
        // This runs in the same coroutine after insert returns, so the booking is written before
        // the screen is launched.
        activity.startActivity(TicketStubActivity.newIntent(activity, time.toString(), true))
    }
}

fun pickDateTime(context: Context, initialMillis: Long, onDateTimeSelected: (String, Long) -> Unit) {
    val calendar = Calendar.getInstance()
    // Both dialogs open at the current selection rather than at the present time.
    calendar.timeInMillis = initialMillis

    DatePickerDialog(
        context,
        { _, year, month, dayOfMonth ->
            calendar.set(year, month, dayOfMonth)

            // The time dialog appears only after a date is confirmed. Cancelling either dialog
            // means the callback never runs.
            TimePickerDialog(
                context,
                { _, hour, minute ->
                    calendar.set(Calendar.HOUR_OF_DAY, hour)
                    // Seconds and milliseconds are not reset, so they keep the values from
                    // initialMillis.
                    calendar.set(Calendar.MINUTE, minute)

                    // The month is shifted to one-based for display. Fields are not zero-padded,
                    // so minute 5 appears as 5, not 05.
                    val selectedDateTime = "$year-${month + 1}-$dayOfMonth $hour:$minute"
                    onDateTimeSelected(selectedDateTime, calendar.timeInMillis)
                },
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                true
            ).show()
        },
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DAY_OF_MONTH)
    ).show()
}

// Five minutes before now
fun createDefaultDate() = System.currentTimeMillis() - 5 * 60 * 1000
