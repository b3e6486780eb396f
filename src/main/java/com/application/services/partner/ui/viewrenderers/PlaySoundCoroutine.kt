/*
 * Plays a preview sound at a chosen volume and keeps one shared MediaPlayer in
 * NotificationSoundPlayer.
 */
package com.application.services.partner.ui.viewrenderers

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import com.application.services.partner.databinding.NotificationPreferencesBinding
import com.application.services.partner.utils.MediaPlayerCompletionListener
import com.application.services.partner.utils.MediaPlayerStartListener
import com.application.services.partner.utils.NotificationSoundPlayer
import com.google.android.play.core.splitinstall.l0

internal fun playSound(binding: NotificationPreferencesBinding, volume:Int) {
	val context = binding.root.context
	try {
		// The previous player is stopped and released first, so quick volume changes do not play
		// over each other.
		NotificationSoundPlayer.mediaPlayer?.stop()
		NotificationSoundPlayer.mediaPlayer?.release()
		val mediaPlayer = MediaPlayer().apply{
			setOnPreparedListener(MediaPlayerStartListener(this))
			setOnCompletionListener(MediaPlayerCompletionListener())
			// Raw resource id of the preview sound
			setDataSource(context, Uri.parse("android.resource://${context.packageName}/2131886118"))
			val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
			// The volume value is used directly as the music stream index.
			audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_PLAY_SOUND)
			// prepareAsync returns at once, and the prepared listener set above receives the
			// player.
			prepareAsync()
		}
		// The new player is stored only if every setup step succeeds, and any exception is logged
		// with this function's name.
		NotificationSoundPlayer.mediaPlayer = mediaPlayer
	} catch (e: Exception){
		l0.J("MediaPlayerUtils", "Error occurred: ${::playSound.name}()",e)
	}
}
