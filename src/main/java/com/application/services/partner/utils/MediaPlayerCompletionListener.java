/*
 * When playback finishes, releases the player held in the static field of NotificationSoundPlayer
 * and sets that field to null. The player passed to the callback itself is not used.
 */
package com.application.services.partner.utils;

import android.media.MediaPlayer;

public final class MediaPlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        MediaPlayer mediaPlayer2 = NotificationSoundPlayer.mediaPlayer;
        if (mediaPlayer2 != null) {
            mediaPlayer2.release();
        }
        NotificationSoundPlayer.mediaPlayer = null;
    }
}
