/*
 * Dialog offering download resolutions. A pick is passed to onSelected as the StreamResolution at
 * the same index, and cancelling calls onCancelled.
 */
package com.dorrator.app.media.view

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.dorrator.app.R
import com.dorrator.sdk.download.StreamResolution

class ResolutionSelectorDialogFragment(
    private val onSelected: (StreamResolution) -> Unit = {},
    private val onCancelled: () -> Unit = {}
) : DialogFragment() {

    // The labels map to StreamResolution.values() by position, so the label array and the enum
    // constants must stay in the same order.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.title_download_resolution)
            .setItems(arrayOf("480p", "720p")) { _, which -> onSelected(StreamResolution.values()[which]) }
            .create()

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancelled()
    }
}
