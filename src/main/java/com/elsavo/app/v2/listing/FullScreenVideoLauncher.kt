/*
 * Opens the full-screen video activity and waits for a result under request code 4200. The
 * config's video, duration, mute flag and tracking params go in as extras, which are null when
 * config is null. When the fragment has no activity, nothing is started.
 */
package com.elsavo.app.v2.listing

import android.content.Intent
import com.elsavo.app.video.HPFullScreenVideoActivity

class FullScreenVideoLauncher(private val fragment: HPListingFragment) : (HPFullScreenVideoActivity.FullScreenVideoConfig?) -> Unit {
    override fun invoke(config: HPFullScreenVideoActivity.FullScreenVideoConfig?) {
        fragment.activity?.let { activity ->
            val intent = Intent(activity, HPFullScreenVideoActivity::class.java)
            intent.putExtra("url", config?.video)
            intent.putExtra("current_duration", config?.duration)
            intent.putExtra("mute", config?.isMute)
            intent.putExtra("tracking", config?.videoTrackingParams)
            fragment.startActivityForResult(intent, 4200)
        }
    }
}
