package com.application.services.uikit.video

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.application.services.partner.AppTestRunner
import com.application.services.partner.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class VideoFullscreenActivityTest {
    /** An ad's video opened full screen (as the ads home opens it) plays with its sound on, and the sound button says so. */
    @Test
    fun playsTheVideoWithSound() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, VideoFullscreenActivity::class.java)
            .putExtras(Bundle().apply { putParcelable("video_data", VideoData(videoUrl = "https://cdn.example/ad.mp4")) })

        val activity = Robolectric.buildActivity(VideoFullscreenActivity::class.java, intent).setup().get()

        assertEquals(app.getString(R.string.iconfont_unmute), activity.findViewById<TextView>(R.id.icSound)!!.text.toString())
    }
}
