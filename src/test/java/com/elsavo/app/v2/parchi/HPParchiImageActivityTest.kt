package com.elsavo.app.v2.parchi

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.elsavo.app.v2.navigationview.openAccountItem
import com.elsavo.app.v2.network.ElsavoNetworkPreferences
import com.elsavo.app.v2.orderdetails.reportissues.HPMediaPickerDialog
import com.zomato.commons.network.NetworkPreferencesInterface
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HPParchiImageActivityTest {
    @get:Rule val api = AppServer()
    @get:Rule val b2b = AppServer("hp_consumer_app") { url ->
        object : NetworkPreferencesInterface by ElsavoNetworkPreferences() {
            override fun getServer(): String = url
            override fun getServerWithoutVersion(): String = url
        }
    }

    /**
     * The photo list's upload page (PARCHI_IMAGE, from the drawer): its button's camera hands the phone's camera app a
     * content URI of the app's provider; the photo that the camera writes there is uploaded with the list's postback
     * params, and the server's answer shows.
     */
    @Test
    fun takesAPhotoWithTheCameraAndUploadsIt() {
        val asked = CopyOnWriteArrayList<String>()
        val (home, started) = openAccountItem(api, """{"ActionType":"PARCHI_IMAGE","ActionData":{"PostbackParams":"list-42"}}""",
            mapOf("/smart-list-image-upload" to """{"response":{"Heading":{"text":"1 photo added"}}}""",
                "/smart-list-image" to """{"response":{"PrimaryCTA":{"Text":"Add photo","Action":{"ActionType":"UPLOAD_FROM_CAMERA_GALLERY"}}}}"""), asked)
        val uploads = CopyOnWriteArrayList<String>()
        val served = api.server.dispatcher
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if ("smart-list-image-upload" in request.path!!) uploads += request.body.clone().readUtf8()
                return served.dispatch(request)
            }
        }
        // The phone has a camera app, and the user has let the app use the camera.
        shadowOf(home.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply {
                packageName = "com.example.camera"; name = "com.example.camera.Capture"; applicationInfo = ApplicationInfo().apply { packageName = "com.example.camera" } } })
        shadowOf(home.application).grantPermissions(Manifest.permission.CAMERA)
        val page = Robolectric.buildActivity(HPParchiImageActivity::class.java, started).setup().get()
        api.awaitMain { page.binding.completeButton.text.toString() == "Add photo" }

        page.binding.completeButton.performClick()
        val picker = { page.supportFragmentManager.findFragmentByTag(HPMediaPickerDialog.TAG) as? HPMediaPickerDialog }
        api.awaitMain { picker()?.dialog?.isShowing == true }
        while (shadowOf(page).nextStartedActivityForResult != null) Unit // the screens started before the tap
        picker()!!.binding.firstIconTextView.performClick()
        api.awaitMain { shadowOf(page).peekNextStartedActivityForResult() != null }
        val capture = shadowOf(page).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        @Suppress("DEPRECATION") val output = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("content", output.scheme)
        assertEquals(page.packageName + ".provider", output.authority)

        // The camera app writes its photo to the URI and answers OK (the stream is left open: Robolectric's close of its
        // file descriptor needs java.io opened to it).
        Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, page.contentResolver.openOutputStream(output)!!)
        shadowOf(page).receiveResult(capture, Activity.RESULT_OK, Intent())
        api.awaitMain { uploads.isNotEmpty() && page.binding.messageText.text.toString() == "1 photo added" }

        val upload = uploads.single()
        assertTrue(upload, "name=\"Source\"" in upload && "camera" in upload && "list-42" in upload && "-photo-resized.jpg\"" in upload)
        assertEquals("1 photo added", page.binding.messageText.text.toString())
    }
}
