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

    /**
     * The phone switched to silent while the app's process runs: the app sees it (the order alerts then report the
     * silent phone). The system's ringer-mode broadcast is implicit, so it reaches only the receiver that the app's
     * start registered at run time (the manifest declares the receiver without a filter for it).
     */
    @Test
    fun silentRingerIsSeen() {
        val app = RuntimeEnvironment.getApplication()
        val changed = Intent(AudioManager.RINGER_MODE_CHANGED_ACTION)
        assertTrue(shadowOf(app).registeredReceivers.any { it.broadcastReceiver is RingerModeBroadcastReceiver && it.intentFilter.hasAction(changed.action) })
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
