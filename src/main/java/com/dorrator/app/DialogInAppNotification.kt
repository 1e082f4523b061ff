/*
 * Builds a one-button alert dialog from string resources for in-app notifications; its OK button
 * has a null listener, so tapping it only dismisses the dialog.
 */
package com.dorrator.app

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

class DialogInAppNotification : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.dialog_in_app_notification_title)
            .setMessage(R.string.dialog_in_app_notification_message)
            .setPositiveButton(android.R.string.ok, null)
            .create()
}
