package androidx.appcompat.app

import android.app.NotificationChannelGroup
import android.os.Build
import androidx.annotation.RequiresApi
import com.application.services.partner.R
import com.elsavo.app.model.WApplication

/**
 * Outline of the Application's channel setup (R8 moved it here, with its id and name inlined):
 * build() builds the channel group that holds the Elsavo channels (see androidx.browser.trusted.ElsavoChannelGroupHelper.putInElsavoGroup,
 * which puts each channel into it). Channel groups exist from API 26 on.
 */
object ElsavoChannelGroup {
    /** Id of the Elsavo channel group. */
    const val ELSAVO_GROUP_ID = "elsavo"

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun build(): NotificationChannelGroup =
        NotificationChannelGroup(ELSAVO_GROUP_ID, WApplication.getApplication().getString(R.string.elsavo))
}
