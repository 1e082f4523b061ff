/*
 * A class shown in a live schedule list, with its signup status and secondary text (otherInfo)
 * changed in place by setRegistered and setUnregistered.
 */
package com.dorrator.live.schedule.list

import com.dorrator.live.view.LiveSignupStatusView
import java.util.Date

data class LiveStreamClassListItem(
    val id: Long,
    val image: String,
    val title: String,
    val instructorName: String,
    val duration: String,
    var otherInfo: String,
    var startDate: Date,
    var status: LiveSignupStatusView.Status
) {

    fun setRegistered() {
        otherInfo = duration
        status = if (Date().time < startDate.time) {
            LiveSignupStatusView.Status.REGISTERED
        } else {
            LiveSignupStatusView.Status.REGISTERED
        }
    }

    /**
     * Copies duration into otherInfo only when the item was REGISTERED, then always sets
     * SIGN_ME_UP.
     */
    fun setUnregistered() {
        if (status == LiveSignupStatusView.Status.REGISTERED) {
            otherInfo = duration
        }

        status = LiveSignupStatusView.Status.SIGN_ME_UP
    }
}
