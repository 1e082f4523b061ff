/*
 * Helpers for the schedule fragment: a same-day test and two snackbars around signing up for a
 * class. The sign-up action calls the view model's register. Only when register returns true does
 * it update the row and show the confirmation.
 */
package com.dorrator.live.schedule.fragment

import androidx.lifecycle.lifecycleScope
import com.dorrator.live.R
import com.dorrator.live.schedule.list.LiveStreamClassListItem
import com.dorrator.sdk.IVSDKErrorHandler
import com.google.android.material.snackbar.Snackbar
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch

fun isSameDate(item: LiveStreamClassListItem, date: Date): Boolean {
    val itemCalendar = Calendar.getInstance().apply { time = item.startDate }
    val dateCalendar = Calendar.getInstance().apply { time = date }
    // Compares year and day-of-year in the default time zone. So 23:30 and 00:10 on the next day
    // count as different dates, though they are only 40 minutes apart.
    return itemCalendar.get(Calendar.YEAR) == dateCalendar.get(Calendar.YEAR) && itemCalendar.get(Calendar.DAY_OF_YEAR) == dateCalendar.get(Calendar.DAY_OF_YEAR)
}

/** Asks to confirm; the action registers the user, then marks the row and confirms. */
fun showRegistrationSnackbar(fragment: LiveScheduleFragment, item: LiveStreamClassListItem) {
    Snackbar.make(fragment.binding.root, fragment.getString(R.string.live_sign_up_question, item.title), Snackbar.LENGTH_LONG)
        .setAction(R.string.live_sign_up_action) {
            // The registration runs in the fragment's lifecycleScope, so it is cancelled if the
            // fragment is destroyed first; thrown errors go to the SDK error handler.
            fragment.lifecycleScope.launch(IVSDKErrorHandler) {
                // A false result leaves the row unchanged and shows no confirmation.
                if (fragment.viewModel.register(item.id)) {
                    fragment.updateItem(item)
                    fragment.displayConfirmationSnackbar(item)
                }
            }
        }.show()
}

fun showConfirmationSnackbar(fragment: LiveScheduleFragment, item: LiveStreamClassListItem) {
    Snackbar.make(fragment.binding.root, fragment.getString(R.string.live_sign_up_confirmed, item.title), Snackbar.LENGTH_SHORT).show()
}
