/*
 * Reports media player errors to analytics, sending the res id, the error type code and the extra
 * code as text.
 */
package com.application.services.partner.utils;

import android.media.MediaPlayer;

import com.application.services.partner.analytics.AnalyticsEvent;

public final class MediaPlayerErrorListener2 implements MediaPlayer.OnErrorListener {
    @Override // android.media.MediaPlayer.OnErrorListener
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        new AnalyticsEvent("media_player_error", new String[]{PartnerSettings.INSTANCE.getResId(), String.valueOf(i), String.valueOf(i2)}, false).send();
        // Returning false tells MediaPlayer the error was not handled, so it then calls the
        // completion listener if one is set.
        return false;
    }
}
