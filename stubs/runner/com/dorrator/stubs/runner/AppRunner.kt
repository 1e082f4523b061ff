/*
 * Stand-in for a phone: boots the app under Robolectric from its manifest (the application class,
 * then the launcher activity) and lets a person use it by typed lines on standard input.
 * Commands: show | tap <id or text> | type <id> <text or number> | enter <id> (keyboard action) | menu <id>
 * | scroll <id> [up] | back | home | cast [end] | push <key>=<value> ... | open <key>=<value> ... | link <url>
 * | wait | quit
 * main() first starts the platform's server stand-in on a loopback port and points the app at it.
 */
package com.dorrator.stubs.runner

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.app.SearchManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.Checkable
import android.widget.EditText
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.dorrator.app.media.MediaPlayerService
import com.dorrator.app.messages.Messages
import com.dorrator.app.offline.validatedNetwork
import com.dorrator.stubs.server.PlatformServer
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastContext
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppRunner {

    private val stack = ArrayDeque<ActivityController<out Activity>>()
    private val current: Activity get() = stack.last().get()
    private val app get() = RuntimeEnvironment.getApplication()
    private var toasts = 0
    private var inPictureInPicture = false

    @Test
    fun run() {
        // Robolectric binds a service only to a binder it is given.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MediaPlayerService::class.java),
            Robolectric.setupService(MediaPlayerService::class.java).onBind(Intent()))
        // A phone's network is validated (as ExoPlayer's download requirements ask), it has picture-in-picture,
        // and an app that takes shared text (the share button starts it).
        validatedNetwork()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true)
        val messages = ComponentName("com.example.messages", "com.example.messages.ShareActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(messages).nonLocalizedLabel = "Messages"
        shadowOf(app.packageManager).addIntentFilterForActivity(messages, IntentFilter(Intent.ACTION_SEND, "text/plain"))
        start(launcher())
        println("ready: type show, tap <id or text>, type <id> <text or number>, enter <id>, menu <id>, scroll <id> [up], back, home, " +
            "cast [end], push|open <key>=<value> ..., link <url>, wait or quit")
        val input = System.`in`.bufferedReader()
        while (true) {
            print("> ")
            System.out.flush()
            // The app's threads (player, downloads) would keep the process alive: quit ends it at once.
            val line = input.readLine()?.trim() ?: System.exit(0).let { "" }
            val words = line.split(" ", limit = 3)
            try {
                when (words[0]) {
                    "", "wait" -> Unit
                    "show" -> Unit
                    "tap" -> tap(line.removePrefix("tap").trim())
                    "type" -> type(find(words[1]), words.getOrElse(2) { "" })
                    "enter" -> enter(find(words[1]) as TextView)
                    "menu" -> shadowOf(current).clickMenuItem(id(words[1]))
                    "scroll" -> scroll(find(words[1]), if (words.getOrNull(2) == "up") -1 else 1)
                    "back" -> openDialog()?.onBackPressed() ?: current.onBackPressed()
                    "home" -> home()
                    "cast" -> CastContext.getSharedInstance(app).sessionManager.let {
                        if (words.getOrNull(1) == "end") it.endCurrentSession(true) else it.startSession()
                    }
                    "push" -> Messages.onMessageReceived(Bundle().apply { pairs(line).forEach { (k, v) -> putString(k, v) } })
                    "open" -> deliver(launcher().apply { pairs(line).forEach { (k, v) -> v.toLongOrNull()?.let { putExtra(k, it) } ?: putExtra(k, v) } })
                    "link" -> deliver(launcher().setAction(Intent.ACTION_VIEW).setData(Uri.parse(words[1])))
                    "quit" -> System.exit(0)
                    else -> println("unknown command: ${words[0]}")
                }
                settle()
                if (words[0] != "wait") show()
            } catch (e: Exception) {
                println("error: $e")
            }
        }
    }

    private fun launcher() = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    private fun pairs(line: String) = line.split(" ").drop(1).filter { "=" in it }.map { it.substringBefore("=") to it.substringAfter("=") }

    private fun start(intent: Intent) {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val previous = stack.lastOrNull()?.takeIf { state(it) == Lifecycle.State.RESUMED }?.pause()
        stack.addLast(Robolectric.buildActivity(cls, intent).setup())
        previous?.stop()
        settle()
        show()
    }

    /** An intent for this app starts its activity (or hands it to the running one); any other one opens another app. */
    private fun deliver(intent: Intent) {
        val component = intent.component
        if (component == null || component.packageName != app.packageName) {
            val inner = intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: intent
            println("opens: " + listOfNotNull(inner.action, inner.dataString, inner.type,
                inner.getStringExtra(Intent.EXTRA_SUBJECT), inner.getStringExtra(Intent.EXTRA_TEXT),
                inner.getStringArrayExtra(Intent.EXTRA_EMAIL)?.joinToString()).joinToString(" "))
            return
        }
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) while (stack.isNotEmpty()) close(stack.removeLast())
        val launchMode = app.packageManager.getActivityInfo(component, 0).launchMode
        val running = stack.indexOfLast { it.get().javaClass.name == component.className }
        if (running < 0 || (running != stack.lastIndex && launchMode != ActivityInfo.LAUNCH_SINGLE_TASK)) return start(intent)
        // singleTask, or singleTop on top: the running activity takes the intent (e.g. a submitted search)
        while (stack.lastIndex > running) close(stack.removeLast())
        leavePictureInPicture(stack.last())
        stack.last().newIntent(intent)
        resume(stack.last())
    }

    private fun state(c: ActivityController<out Activity>) = (c.get() as LifecycleOwner).lifecycle.currentState

    /** Brought back to full screen, an activity leaves picture-in-picture and is told so. */
    private fun leavePictureInPicture(c: ActivityController<out Activity>) {
        if (!c.get().isInPictureInPictureMode) return
        ShadowActivity::class.java.getDeclaredField("isInPictureInPictureMode").apply { isAccessible = true }.setBoolean(shadowOf(c.get()), false)
        inPictureInPicture = false
        c.get().onPictureInPictureModeChanged(false, c.get().resources.configuration)
    }

    private fun resume(c: ActivityController<out Activity>) {
        leavePictureInPicture(c)
        if (state(c) == Lifecycle.State.CREATED) c.restart()
        if (state(c) == Lifecycle.State.STARTED) c.resume()
    }

    private fun close(c: ActivityController<out Activity>) {
        if (state(c) == Lifecycle.State.RESUMED) c.pause()
        if (state(c) == Lifecycle.State.STARTED) c.stop()
        if (state(c) != Lifecycle.State.DESTROYED) c.destroy()
    }

    /** The user leaves the app: the activity may go into picture-in-picture, else it is stopped. */
    private fun home() {
        stack.last().userLeaving().pause()
        if (!current.isInPictureInPictureMode) stack.last().stop()
    }

    private fun settle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(25)
        }
        while (true) deliver(shadowOf(app).nextStartedActivity ?: break)
        val finished = stack.filter { it.get().isFinishing }
        if (finished.isNotEmpty()) {
            stack.removeAll(finished)
            finished.forEach { close(it) }
            stack.lastOrNull()?.let { resume(it) }
        }
        // the system tells an activity that went into picture-in-picture, and pauses it
        stack.lastOrNull()?.takeIf { it.get().isInPictureInPictureMode != inPictureInPicture }?.let {
            inPictureInPicture = !inPictureInPicture
            it.get().onPictureInPictureModeChanged(inPictureInPicture, it.get().resources.configuration)
            if (state(it) == Lifecycle.State.RESUMED) it.pause()
        }
        // the screen is drawn (some views set their text as they draw)
        if (stack.isNotEmpty()) roots().forEach { it.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun id(name: String) = current.resources.getIdentifier(name, "id", current.packageName)

    private fun openDialog() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }

    private fun roots(): List<View> = listOfNotNull(current.window.decorView, openDialog()?.window?.decorView)

    private fun find(target: String): View {
        val all = roots().flatMap { walk(it) }.filter { it.isShown }
        return all.firstOrNull { it.id != View.NO_ID && name(it) == target }
            ?: all.firstOrNull { (it as? TextView)?.text?.toString().equals(target, ignoreCase = true) }
            ?: all.firstOrNull { (it as? TextView)?.text?.contains(target, ignoreCase = true) == true }
            ?: throw IllegalArgumentException("no view $target")
    }

    /** A finger on a link's words taps that link; elsewhere it taps the view. */
    private fun tap(target: String) {
        val view = find(target)
        val text = (view as? TextView)?.text as? Spanned
        text?.getSpans(0, text.length, ClickableSpan::class.java)
            ?.firstOrNull { text.substring(text.getSpanStart(it), text.getSpanEnd(it)).equals(target, ignoreCase = true) }
            ?.let { return it.onClick(view) }
        click(view)
    }

    /** A view that takes taps is clicked; a finger on a label reaches whatever takes the touch there (a row of a list, a card behind it). */
    private fun click(view: View) {
        if (view.isClickable) {
            view.performClick()
            return
        }
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        if (touch(view.rootView, at[0] + view.width / 2f, at[1] + view.height / 2f)) return
        var v: View? = view
        while (v != null && !v.isClickable) v = v.parent as? View
        (v ?: view).performClick()
    }

    /** Text into a field; a number onto a rating bar (stars) or a player's time bar (seconds), touched there as a finger does. */
    private fun type(view: View, text: String) {
        when (view) {
            // the middle of the n-th star
            is RatingBar -> touch(view, view.paddingLeft + (view.width - view.paddingLeft - view.paddingRight) * (text.toFloat() - 0.5f) / view.numStars)
            is DefaultTimeBar -> {
                val bounds = DefaultTimeBar::class.java.getDeclaredField("progressBar").apply { isAccessible = true }.get(view) as Rect
                val duration = DefaultTimeBar::class.java.getDeclaredField("duration").apply { isAccessible = true }.getLong(view)
                touch(view, bounds.left + bounds.width() * (text.toFloat() * 1000 / duration))
            }
            // as the keyboard types: the field's text is replaced, and an error that the app did not set again is cleared
            else -> (view as EditText).onCreateInputConnection(EditorInfo())!!.run { setSelection(0, view.length()); commitText(text, 1) }
        }
    }

    /** A finger goes down at (x, y), moves down by pull in steps, and is lifted; true when the view took the touch. */
    private fun touch(view: View, x: Float, y: Float = view.height / 2f, pull: Float = 0f): Boolean {
        val time = SystemClock.uptimeMillis()
        val down = view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        (1..4).forEach { view.dispatchTouchEvent(MotionEvent.obtain(time, time + it * 20, MotionEvent.ACTION_MOVE, x, y + pull * it / 4, 0)) }
        return view.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, x, y + pull, 0)) && down
    }

    /** A search field's action sends the query to the activity that the manifest names searchable. */
    private fun enter(field: TextView) {
        if (generateSequence(field.parent) { it.parent }.none { it is SearchView || it is android.widget.SearchView }) {
            field.onEditorAction(field.imeOptions and EditorInfo.IME_MASK_ACTION)
            return
        }
        val searchable = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES or PackageManager.GET_META_DATA)
            .activities!!.first { it.metaData?.containsKey("android.app.searchable") == true }
        deliver(Intent(Intent.ACTION_SEARCH).setClassName(app, searchable.name).putExtra(SearchManager.QUERY, field.text.toString()))
    }

    /** A finger moves the list or scroll view by its own height (or a sideways list by its width); pulled down at its top, a list refreshes. */
    private fun scroll(view: View, direction: Int) {
        val refresh = generateSequence(view) { it.parent as? View }.firstOrNull { it is SwipeRefreshLayout }
        if (direction < 0 && refresh != null && !view.canScrollVertically(-1)) { touch(refresh, refresh.width / 2f, 1f, refresh.height / 2f); return }
        if ((view as? RecyclerView)?.layoutManager?.canScrollHorizontally() == true) view.scrollBy(direction * view.width, 0)
        else view.scrollBy(0, direction * view.height)
    }

    private fun walk(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { walk(g.getChildAt(it)) } } ?: emptyList())

    private fun name(v: View) = if (v.id ushr 24 != 0x7f && v.id ushr 24 != 0x01) "" else try { v.resources.getResourceEntryName(v.id) } catch (e: Exception) { "" }

    private fun show() {
        if (stack.isEmpty()) return println("== the app is closed (open or link starts it)")
        println("== ${current.javaClass.simpleName} ${current.title ?: ""}" + if (current.isInPictureInPictureMode) " [picture-in-picture]" else "")
        roots().forEach { print(it, 0) }
        if (ShadowToast.shownToastCount() > toasts) println("toast: \"${ShadowToast.getTextOfLatestToast()}\"")
        toasts = ShadowToast.shownToastCount()
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.forEach {
            println("notification: \"${it.extras.getCharSequence(Notification.EXTRA_TITLE)}\" \"${it.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString()?.replace('\n', ' ') ?: ""}\"")
        }
        CastContext.getSharedInstance(app).sessionManager.currentCastSession?.remoteMediaClient?.let { receiver ->
            val media = receiver.currentItem?.media
            println("cast receiver: " + if (media == null) "connected, idle" else "${media.metadata?.getString(MediaMetadata.KEY_TITLE)} " +
                "${media.contentId} (${media.contentType}) ${if (receiver.isPlaying) "playing" else "paused"} at ${receiver.approximateStreamPosition / 1000}s")
        }
    }

    private fun print(v: View, depth: Int) {
        if (!v.isShown) return
        val text = (v as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
        val player = (v as? PlayerView)?.player
        val label = listOfNotNull(
            name(v).takeIf { it.isNotEmpty() }?.let { "#$it" },
            text?.let { "\"${it.replace('\n', ' ')}\"" },
            (v as? EditText)?.hint?.let { "hint=\"$it\"" },
            (v as? TextView)?.error?.let { "error=\"$it\"" },
            (v as? Checkable)?.let { if (it.isChecked) "[x]" else "[ ]" },
            if (v.isSelected && (v.parent as? View)?.isSelected != true) "selected" else null,
            (v as? ImageView)?.drawable?.let { icon(it) },
            (v as? RatingBar)?.let { "rating=${it.rating}" },
            (v as? WebView)?.let { "url=${shadowOf(it).lastLoadedUrl}" },
            player?.let {
                "playing ${it.currentMediaItem?.playbackProperties?.uri} " +
                    "${listOf("", "idle", "buffering", "ready", "ended")[it.playbackState]} ${it.currentPosition / 1000}s/${if (it.duration == C.TIME_UNSET) "?" else it.duration / 1000}s"
            },
            v.contentDescription?.let { "($it)" }
        )
        val next = if (label.isEmpty()) depth else {
            println("  ".repeat(depth) + v.javaClass.simpleName + " " + label.joinToString(" ")); depth + 1
        }
        if (v is ViewGroup) (0 until v.childCount).forEach { print(v.getChildAt(it), next) }
    }

    /** The name of the picture's resource (a vector drawable made by the compat library keeps it in its delegate). */
    private fun icon(drawable: Drawable): String? {
        val source = if (drawable !is VectorDrawableCompat) drawable else Class.forName("androidx.vectordrawable.graphics.drawable.VectorDrawableCommon")
            .getDeclaredField("mDelegateDrawable").apply { isAccessible = true }.get(drawable) as Drawable? ?: drawable
        return shadowOf(source).createdFromResId.takeIf { it > 0 }?.let { runCatching { "icon=" + app.resources.getResourceEntryName(it) }.getOrNull() }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val server = PlatformServer("127.0.0.1", Integer.getInteger("platform.port", 0))
            System.setProperty("dorrator.baseUrl", server.baseUrl())
            println("server stand-in: ${server.baseUrl()}")
            val result = JUnitCore.runClasses(AppRunner::class.java)
            result.failures.forEach { println(it.trace) }
            server.stop()
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
