package androidx.browser.trusted

import android.app.NotificationChannel
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.appcompat.app.ElsavoChannelGroup

/**
 * Outline of the Application's channel setup (R8 moved it here, with the group id inlined):
 * putInElsavoGroup(channel) puts a channel into the Elsavo channel group (built by androidx.appcompat.app.ElsavoChannelGroup.build()).
 */
object ElsavoChannelGroupHelper {
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun putInElsavoGroup(channel: NotificationChannel) {
        channel.group = ElsavoChannelGroup.ELSAVO_GROUP_ID
    }
}
