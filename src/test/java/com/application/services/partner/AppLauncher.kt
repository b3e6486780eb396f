package com.application.services.partner

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import java.io.FileOutputStream
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app as a user would, with Robolectric as its host: the launcher intent of the package (or the
 * deeplink given as -Dlauncher.deeplink=...), through the app's own Application and activities. Prints the
 * visible texts of the screen reached and writes a screenshot to target/launcher.png.
 *
 *     mvn -B -q test -Dtest=AppLauncher
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {

    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        val deeplink = System.getProperty("launcher.deeplink").orEmpty()
        val intent = if (deeplink.isNotEmpty()) {
            Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)).setPackage(app.packageName)
        } else {
            app.packageManager.getLaunchIntentForPackage(app.packageName)
        }
        assertNotNull("no launcher intent", intent)
        var activity = start(intent!!)
        // The host follows the activities that the app starts, as the system would.
        for (step in 0 until 5) {
            val next = shadowOf(activity).nextStartedActivity ?: break
            if (next.component == null) break
            activity = start(next)
        }
        val root = activity.window.decorView
        println("Screen reached: " + activity.javaClass.name)
        texts(root).forEach { println("  " + it) }
        screenshot(root, File("target/launcher.png"))
    }

    private fun start(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun texts(view: View): List<String> {
        if (view.visibility != View.VISIBLE) return emptyList()
        val own = if (view is TextView && view.text.isNotBlank()) listOf(view.text.toString()) else emptyList()
        if (view !is ViewGroup) return own
        return own + (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    }

    private fun screenshot(view: View, file: File) {
        val width = if (view.width > 0) view.width else 1080
        val height = if (view.height > 0) view.height else 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: " + file.path)
    }
}
