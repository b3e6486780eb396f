package com.application.services.partner

import android.content.Intent
import android.media.AudioManager
import com.application.services.partner.utils.NotificationSoundPlayer
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class RingerModeBroadcastReceiverTest {
    @get:Rule val api = AppServer()

    /** The phone switched to silent: the app sees it (the order alerts then report the silent phone). */
    @Test
    fun silentRingerIsSeen() {
        val app = RuntimeEnvironment.getApplication()
        val changed = Intent(AudioManager.RINGER_MODE_CHANGED_ACTION)
        assertTrue(app.packageManager.queryBroadcastReceivers(changed, 0).any { it.activityInfo.name == RingerModeBroadcastReceiver::class.java.name })
        NotificationSoundPlayer.isSilent = false

        app.getSystemService(AudioManager::class.java)!!.ringerMode = AudioManager.RINGER_MODE_SILENT
        app.sendBroadcast(changed.putExtra(AudioManager.EXTRA_RINGER_MODE, AudioManager.RINGER_MODE_SILENT))
        api.awaitMain { NotificationSoundPlayer.isSilent }
        val seen = NotificationSoundPlayer.isSilent
        app.getSystemService(AudioManager::class.java)!!.ringerMode = AudioManager.RINGER_MODE_NORMAL
        NotificationSoundPlayer.isSilent = false
        assertTrue(seen)
    }
}
