/*
 * Schedules and cancels one wake-up alarm per booking, which makes MovieReminderReceiver post a
 * notification two hours before the showtime. Each alarm's PendingIntent is keyed by the booking
 * reference, through both the intent action and the request code. Creating reminders again
 * therefore replaces an existing alarm, and removing them finds it with FLAG_NO_CREATE. The title
 * and text travel as intent extras, and the receiver reads them back to build the notification.
 */
package com.gardenor.optimusprime.utils.notifications

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.model.Booking
import com.gardenor.optimusprime.utils.Utils

/** A film reminder goes off this long before the showtime. */
private const val REMINDER_ADVANCE_MS = 2 * 60 * 60 * 1000L
private const val CHANNEL_ID = "film_reminders"
private const val EXTRA_TITLE = "reminder_title"
private const val EXTRA_TEXT = "reminder_text"

/**
 * Sets one alarm per ticket whose reminder time is still ahead; it posts a notification through
 * [MovieReminderReceiver]. A ticket already reminded is rescheduled, not doubled.
 */
fun createAllMovieReminders(context: Context, tickets: List<Booking>) {
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    val now = System.currentTimeMillis()
    tickets.forEach { ticket ->
        val start = reminderStart(ticket) ?: return@forEach
        val triggerAt = start - REMINDER_ADVANCE_MS
        // For example, a 20:00 showtime gives an alarm at 18:00, while a 19:00 showtime seen at
        // 17:30 gives 17:00, which has already passed, so no alarm is set.
        if (triggerAt > now) {
            // With FLAG_UPDATE_CURRENT an existing intent for this booking takes the new extras
            // rather than a second one being made, and getBroadcast without FLAG_NO_CREATE does
            // not return null.
            alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAt, reminderIntent(context, ticket, PendingIntent.FLAG_UPDATE_CURRENT)!!)
        }
    }
}

/** Cancels the alarm of each ticket, if one is set. */
fun removeAllMovieReminders(context: Context, tickets: List<Booking>) {
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    // FLAG_NO_CREATE returns null when no matching intent exists, so bookings that were never
    // scheduled are skipped.
    tickets.forEach { ticket ->
        reminderIntent(context, ticket, PendingIntent.FLAG_NO_CREATE)?.let {
            alarmManager.cancel(it)
            // Cancelling the PendingIntent as well makes later FLAG_NO_CREATE lookups for this
            // booking return null.
            it.cancel()
        }
    }
}

private fun reminderStart(ticket: Booking): Long? = try {
    // The showtime is parsed as local time; a null or unreadable date gives null, and that ticket
    // gets no alarm.
    ticket.showtimeDate?.let { Utils.roomDateFormat.parse(it)?.time }
} catch (e: Exception) {
    null
}

private fun reminderIntent(context: Context, ticket: Booking, flag: Int): PendingIntent? {
    val intent = Intent(context, MovieReminderReceiver::class.java)
        .setAction("reminder:" + ticket.bookingReference)
        .putExtra(EXTRA_TITLE, ticket.movieTitle.orEmpty())
        .putExtra(EXTRA_TEXT, context.getString(R.string.account_film_reminder_notification, ticket.theaterName.orEmpty()))
    // The action repeats the reference, so two bookings whose hashes collide still get separate
    // intents.
    return PendingIntent.getBroadcast(context, ticket.bookingReference.hashCode(), intent, flag or PendingIntent.FLAG_IMMUTABLE)
}

/** Posts the reminder notification of one ticket. */
class MovieReminderReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val manager = NotificationManagerCompat.from(context)
        // Without notification permission the reminder is dropped, not retried.
        if (!manager.areNotificationsEnabled()) return
        // Channels exist only from Android 8; creating the same id again only refreshes its name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.account_film_reminder), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_tickets)
            .setContentTitle(intent.getStringExtra(EXTRA_TITLE))
            .setContentText(intent.getStringExtra(EXTRA_TEXT))
            .setAutoCancel(true)
            .build()
        // The id comes from the action, so a second reminder for the same booking replaces its
        // notification.
        manager.notify(intent.action.hashCode(), notification)
    }
}
