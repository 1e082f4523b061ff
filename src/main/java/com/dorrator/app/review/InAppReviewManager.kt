/*
 * Runs a rate-the-app prompt whose state lives in the private "InAppReview" shared preferences, so
 * it survives restarts. incrementUserActionCount keeps a rolling counter and publishes it through
 * userActionCount, while showDialog decides from the stored "LastReview" time whether to ask
 * again. The rate button goes to openMarketingUrl and the decline button goes to
 * showHowCanWeImproveDialog, which can hand off to openEmail for feedback.
 */
package com.dorrator.app.review

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import com.dorrator.app.R
import java.util.Date

object InAppReviewManager {

    /**
     * Holds the latest counter value written by incrementUserActionCount, for observers to act on.
     */
    val userActionCount = MutableLiveData<Int>()

    fun incrementUserActionCount(context: Context) {
        val preference = context.getSharedPreferences("InAppReview", Context.MODE_PRIVATE)
        val currentCount = preference.getInt("Count", 0) + 1
        // The counter wraps after ten: a stored 10 becomes 11 here and is saved as 0.
        val newCount = if(currentCount > 10) 0 else currentCount
        val editor = preference.edit()
        editor.putInt("Count", newCount)
        editor.apply()
        // postValue lets this run off the main thread; observers get the value later on the main
        // thread.
        userActionCount.postValue(newCount)
    }

    fun showDialog(context: Context) {
        val preference = context.getSharedPreferences("InAppReview", Context.MODE_PRIVATE)
        val reviewedDate = preference.getLong("LastReview", 0)
        val currentDate = Date().time
        // Integer division gives whole 30-day periods. For example, 95 days since the last prompt
        // gives 3, and 89 days gives 2.
        val dateDiff =  (currentDate-reviewedDate)/ (30L * 24 * 60 * 60 * 1000) //thirty days in milliseconds

        // The dialog shows when no prompt has ever been recorded, or after three full periods, so
        // at least 90 days apart.
        if(reviewedDate == 0.toLong() || dateDiff >= 3) {
            val alertBuilder = AlertDialog.Builder(context)
            alertBuilder.setTitle("Rate " + context.getString(R.string.app_name))
            alertBuilder.setMessage(R.string.dialog_thank_you_for_using_app)
            alertBuilder.setPositiveButton("Rate " + context.getString(R.string.app_name)) { _, _ -> openMarketingUrl(context) }
            alertBuilder.setNegativeButton("No, Thanks") { _, _ -> showHowCanWeImproveDialog(context) }

            val alert = alertBuilder.create()
            alert.show()

            //change setting
            val editor = preference.edit()
            // The time is saved when the dialog is shown, whatever the user picks, so dismissing
            // it also starts a new wait.
            editor.putLong("LastReview", currentDate)
            editor.apply()
        }
    }

    internal fun showHowCanWeImproveDialog(context: Context) {
        val alertBuilder = AlertDialog.Builder(context)
        alertBuilder.setMessage(R.string.dialog_let_us_know_how_we_can_improve)
        alertBuilder.setPositiveButton("Sure") { _, _ -> openEmail(context) }
        alertBuilder.setNegativeButton("No, Thanks.") { dialog, _ -> dialog.dismiss() }

        val alert = alertBuilder.create()
        alert.show()
    }

    internal fun openEmail(context: Context) {
        val productTitle = context.getString(R.string.app_name)
        val appVersionName = "7.4.1"
        val phoneInfo = "Android " + Build.VERSION.RELEASE

        val subject = "App Feedback - [$productTitle] - [$phoneInfo] - [$appVersionName]"
        val email = Intent(Intent.ACTION_SEND)

        email.type = "message/rfc822"
        email.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@vendor.example"))
        email.putExtra(Intent.EXTRA_SUBJECT, subject)
        email.putExtra(Intent.EXTRA_TEXT, "")
        // NEW_DOCUMENT with MULTIPLE_TASK opens the target in its own task, and NO_HISTORY keeps
        // it off the back stack.
        email.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT)

        // The chooser lets the user pick a mail app for the message/rfc822 intent instead of using
        // a fixed default.
        context.startActivity(Intent.createChooser(email, "User Feedback"))
    }

    internal fun openMarketingUrl(context: Context) {
        val uri = Uri.parse("market://details?id=" + context.packageName)
        val marketIntent = Intent(Intent.ACTION_VIEW, uri)
        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT)

        try {
            context.startActivity(marketIntent)
        } catch (exception: ActivityNotFoundException) {
            val fallbackIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + context.packageName))
            fallbackIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            context.startActivity(fallbackIntent)
        }
    }
}
