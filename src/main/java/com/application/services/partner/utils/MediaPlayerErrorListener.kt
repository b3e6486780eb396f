/*
 * Handles MediaPlayer errors according to kind. For kind 0, target is treated as a MediaPlayer
 * that is logged and reset. For any other kind, target is treated as an AudioViewModel that is
 * notified.
 */
package com.application.services.partner.utils

import android.media.MediaPlayer
import com.application.services.partner.analytics.AnalyticsEvent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zomato.chatsdk.chatuikit.snippets.interaction.AudioViewModel

class MediaPlayerErrorListener(
    private val target: Any,
    private val kind: Int,
) : MediaPlayer.OnErrorListener {
    override fun onError(
        player: MediaPlayer,
        what: Int,
        extra: Int,
    ) = when (kind) {
        0 -> {
            val mp = target as MediaPlayer
            FirebaseCrashlytics.getInstance().log("Media player error: $what")
            AnalyticsEvent(
                "media_player_error",
                arrayOf(PartnerSettings.getResId(), what.toString(), extra.toString()),
            ).track()
            mp.reset()
            // Returning false makes MediaPlayer go on to call its completion listener.
            false
        }
        else -> {
            val vm = target as AudioViewModel

            // The event is skipped only when what is MEDIA_ERROR_UNKNOWN and extra is also
            // Int.MIN_VALUE; if either one differs, the event is reported.
            if (what != MediaPlayer.MEDIA_ERROR_UNKNOWN || extra != Int.MIN_VALUE) {
                vm.analyticsEvents.setValue(
                    Pair(
                        "AUDIO_EVENT_PLAY_FAILED",
                        hashMapOf(
                            "mp" to player.toString(),
                            "what" to what.toString(),
                            "extra" to extra.toString(),
                        ),
                    ),
                )
            }
            vm.playbackState.setValue(-2)
            // Returning true marks the error as handled, so no completion callback follows.
            true
        }
    }
}
