/*
 * Stand-in for a phone: boots the app under Robolectric from its manifest (the application class,
 * then the launcher activity) and lets a person use it by typed lines on standard input.
 * Commands: show | tap <id or text> | type <id> <text> | enter <id> (keyboard action) | menu <id> | back | wait | quit
 * main() first starts the platform's server stand-in on a loopback port and points the app at it.
 */
package com.dorrator.stubs.runner

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Checkable
import android.widget.EditText
import android.widget.TextView
import com.dorrator.app.media.MediaPlayerService
import com.dorrator.stubs.server.PlatformServer
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppRunner {

    private val stack = ArrayDeque<ActivityController<out Activity>>()
    private val current: Activity get() = stack.last().get()

    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        // Robolectric binds a service only to a binder it is given.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MediaPlayerService::class.java),
            Robolectric.setupService(MediaPlayerService::class.java).onBind(Intent()))
        start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        println("ready: type show, tap <id or text>, type <id> <text>, enter <id>, menu <id>, back, wait or quit")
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
                    "tap" -> click(find(line.removePrefix("tap").trim()))
                    "type" -> (find(words[1]) as EditText).setText(words.getOrElse(2) { "" })
                    "enter" -> (find(words[1]) as TextView).let { it.onEditorAction(it.imeOptions and EditorInfo.IME_MASK_ACTION) }
                    "menu" -> shadowOf(current).clickMenuItem(id(words[1]))
                    "back" -> current.onBackPressed()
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

    private fun start(intent: Intent) {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        stack.addLast(Robolectric.buildActivity(cls, intent).setup())
        settle()
        show()
    }

    private fun settle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(25)
        }
        // an activity started again with its own class takes the intent (singleTask/singleTop), e.g. a submitted search
        shadowOf(current).nextStartedActivity?.let { if (it.component?.className == current.javaClass.name) stack.last().newIntent(it) else start(it) }
        while (stack.size > 1 && current.isFinishing) {
            stack.removeLast().pause().stop().destroy()
            stack.last().restart().resume()
        }
    }

    private fun id(name: String) = current.resources.getIdentifier(name, "id", current.packageName)

    private fun roots(): List<View> =
        listOfNotNull(current.window.decorView, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)

    private fun find(target: String): View {
        val all = roots().flatMap { walk(it) }.filter { it.isShown }
        return all.firstOrNull { it.id != View.NO_ID && name(it) == target }
            ?: all.firstOrNull { (it as? TextView)?.text?.toString().equals(target, ignoreCase = true) }
            ?: all.firstOrNull { (it as? TextView)?.text?.contains(target, ignoreCase = true) == true }
            ?: throw IllegalArgumentException("no view $target")
    }

    private fun click(view: View) {
        var v: View? = view
        while (v != null && !v.isClickable) v = v.parent as? View
        (v ?: view).performClick()
    }

    private fun walk(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { walk(g.getChildAt(it)) } } ?: emptyList())

    private fun name(v: View) = if (v.id ushr 24 != 0x7f && v.id ushr 24 != 0x01) "" else try { v.resources.getResourceEntryName(v.id) } catch (e: Exception) { "" }

    private fun show() {
        println("== ${current.javaClass.simpleName} ${current.title ?: ""}")
        roots().forEach { print(it, 0) }
    }

    private fun print(v: View, depth: Int) {
        if (!v.isShown) return
        val text = (v as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
        val label = listOfNotNull(
            name(v).takeIf { it.isNotEmpty() }?.let { "#$it" },
            text?.let { "\"${it.replace('\n', ' ')}\"" },
            (v as? EditText)?.hint?.let { "hint=\"$it\"" },
            (v as? Checkable)?.let { if (it.isChecked) "[x]" else "[ ]" },
            v.contentDescription?.let { "($it)" }
        )
        val next = if (label.isEmpty()) depth else {
            println("  ".repeat(depth) + v.javaClass.simpleName + " " + label.joinToString(" ")); depth + 1
        }
        if (v is ViewGroup) (0 until v.childCount).forEach { print(v.getChildAt(it), next) }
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
