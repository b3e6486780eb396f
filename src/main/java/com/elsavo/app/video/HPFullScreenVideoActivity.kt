/*
 * Shows one video full screen from intent extras and returns a result when the user backs out.
 * onCreate builds a VideoPlayerController, ties its player wrapper to this activity's lifecycle,
 * then gives the bound player view a URL, listeners and a deferred seek. A missing or blank "url"
 * extra finishes the activity at once. On back, sendResult puts the paused flag and the player's
 * duration into the result intent, and the activity then closes.
 */
package com.elsavo.app.video

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.databinding.DataBindingUtil
import com.application.services.partner.R
import com.google.android.play.core.splitinstall.l0
import com.google.gson.annotations.SerializedName
import com.elsavo.app.databinding.VideoPlayerBinding2
import com.elsavo.app.referral.ClickActionListener
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.beans.VideoTrackingParams
import com.elsavo.app.v2.widgets.hpfilterrail.WidgetClickListener
import kotlinx.parcelize.Parcelize

class HPFullScreenVideoActivity : BaseHPActivity() {
    /**
     * The first read calls setContentView, so the layout is inflated only when onCreate reaches
     * the url branch or sendResult reads the player.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<VideoPlayerBinding2>(this, R.layout.activity_hp_full_screen_video)
    }

    var playerHelper: VideoPlayerController? = null

    /**
     * Starts false and is read only by sendResult in this file.
     */
    var paused = false

    override fun onBackPressed() {
        // Super finishes the activity, so the result has to be set first or the caller would not
        // receive it.
        sendResult()
        super.onBackPressed()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Defaults to true, so a caller that passes no "mute" extra opens the screen muted.
        val mute = intent.getBooleanExtra("mute", true)

        // Any exception from the constructor leaves playerHelper null, and every later ?. call on
        // it then does nothing.
        playerHelper = try {
            VideoPlayerController(
                this,
                R.id.full_video_mep,
                muteMode = 1,
                mute = mute,
                playOnResume = true,
                repeatAll = false,
                useController = false
            )
        } catch (e: Exception) {
            null
        }
        playerHelper?.let {
            val helper = it.playerWrapper
            // The wrapper gets this lifecycle and observes it, so its pause, resume and destroy
            // handlers follow the activity.
            helper.lifecycle = lifecycle
            lifecycle.addObserver(helper)
        }

        val url = intent.getStringExtra("url")
        // Defaults to 0 when absent; the same "current_duration" key is written back by
        // sendResult.
        val seekTo = intent.getLongExtra("current_duration", 0)
        val videoTrackingParams: VideoTrackingParams? = intent.getParcelableExtra(
            "tracking"
        )

        // Null and blank URLs both fall to finish(); apply returns the binding, which is never
        // null, so finish() runs only in that case.
        url?.takeUnless {
            it.isBlank()
        }?.let { videoUrl ->
            binding.apply {
                player.listener = FullScreenPlayerListener(this@HPFullScreenVideoActivity, binding, videoTrackingParams)

                ClickActionListener(
                    5,
                    binding,
                    videoTrackingParams,
                    this@HPFullScreenVideoActivity
                ).also { coverImage.setOnClickListener(it) }

                player.url = videoUrl

                // Restores the playback position once the player is attached
                l0.lifecycleScopeOf(this@HPFullScreenVideoActivity).launchWhenResumed { PlayerAttachSeek(this@HPFullScreenVideoActivity, binding, seekTo).attach() }

                thumbnail.setOnClickListener(WidgetClickListener(this@HPFullScreenVideoActivity, 18))
            }
        } ?: finish()
    }


    /** Stops and releases the video's player (the screen is about to close). */
    fun releasePlayer() {
        // Does nothing when building the controller failed.
        playerHelper?.detachPlayer(binding.player)
    }

    fun sendResult() {
        Intent().also {
            it.putExtra("paused", paused)
            // MasterExoPlayer.duration is 0 when no player view is attached and null when the view
            // has no player.
            it.putExtra("current_duration", binding.player.duration)
        }.also { setResult(Activity.RESULT_OK,it) }
    }

    @Parcelize
    data class FullScreenVideoConfig(
        @SerializedName("video")
        val video: String? = null,
        @SerializedName("duration")
        val duration: Long? = null,
        @SerializedName("isMute")
        val isMute: Boolean? = null,
        @SerializedName("videoTrackingParams")
        val videoTrackingParams: VideoTrackingParams? = null
    ): Parcelable

    companion object {
        const val INITIAL_STATE = 0
    }
}
