package androidx.camera.camera2.internal.compat.workaround

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi
import com.application.services.partner.R
import com.elsavo.app.model.WApplication

/**
 * Outlines of the Application's channel setup (R8 moved them here, with ids and names inlined):
 * beforeChannelBuilt() is the step R8 leaves before each channel is built (the callers have already checked for
 * API 26, so nothing is left to do in it); elsavoDefaultChannel() builds the default Elsavo channel "channel-01", the
 * channel the Elsavo screens post their download and ticket notifications to.
 */
object NotificationChannels {
    /** Id of the default Elsavo channel. */
    const val ELSAVO_DEFAULT_CHANNEL_ID = "channel-01"

    @JvmStatic
    fun beforeChannelBuilt() {
    }

    /** Id of the Zeus debug overlay's channel, the one its foreground notification posts to. */
    const val ZEUS_CHANNEL_ID = "152"

    /** Builds the Zeus debug overlay's channel "152" (a quiet channel: the notification only keeps the service running). */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun zeusChannel(): NotificationChannel = NotificationChannel(ZEUS_CHANNEL_ID, "Zeus", NotificationManager.IMPORTANCE_LOW)

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun elsavoDefaultChannel(): NotificationChannel = NotificationChannel(
        ELSAVO_DEFAULT_CHANNEL_ID,
        WApplication.getApplication().getString(R.string.notification),
        NotificationManager.IMPORTANCE_HIGH
    )
}
