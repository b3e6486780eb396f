/*
 * Plays one video full screen from the VideoData in the "video_data" extra, and returns an updated
 * VideoData as the activity result when the user goes back. onCreate builds the player from the
 * URL, restores the passed playback position and mute state, takes audio focus and starts
 * playback. The sound and minimise controls inside the player view change the volume and the
 * screen orientation. Back, pause and destroy all stop playback through pausePlayback, which also
 * gives up audio focus.
 */
package com.application.services.uikit.video

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.application.services.partner.R
import com.application.services.uikit.databinding.ActivityVideoFullscreenBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.video.exoplayer.ExoPlayable
import com.application.services.uikit.video.exoplayer.ExoPlayableFactory
import com.application.services.uikit.video.exoplayer.Playable
import com.application.services.uikit.video.toro.media.PlaybackInfo
import com.application.services.uikit.video.toro.media.VolumeInfo

class VideoFullscreenActivity : AppCompatActivity() {
    /**
     * Set true at the end of onCreate, before the first onResume runs, so that first onResume also
     * reapplies immersive mode, requests focus and calls play again.
     */
    private var shouldResume = false
    private var player: Playable? = null
    private var videoData: VideoData? = null
    /**
     * Created on first use, which is the requestFocus call in onCreate.
     */
    private val viewModel: AudioFocusController by lazy {
        AudioFocusController(this, FullscreenPlayAction(this), FullscreenPauseAction(this))
    }

    /** The audio focus controller and the player under the names the focus actions read. */
    internal val audioFocusController: AudioFocusController
        get() = viewModel
    internal val playable: Playable?
        get() = player
    private val binding: ActivityVideoFullscreenBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityVideoFullscreenBinding.inflate(layoutInflater)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Hides the status and navigation bars with sticky immersive flags, and is applied again on
     * each resume after setup.
     */
    private fun enterImmersiveMode() {
        window?.decorView?.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_IMMERSIVE
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        // From API 28, also lets the layout extend into the display cutout along the short edges.
        if (Build.VERSION.SDK_INT >= 28) {
            window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window?.attributes?.let { it.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES }
        }
    }

    /**
     * Stops by clearing playWhenReady instead of releasing the player, so onResume can start it
     * again from the same place.
     */
    fun pausePlayback() {
        (player as ExoPlayable?)?.exoPlayer?.playWhenReady = false
        viewModel.abandonFocus()
    }

    override fun onBackPressed() {
        val bundle = Bundle()
        // Only the URL, thumbnail, playback info, position and mute choice are copied; every other
        // field of the returned VideoData takes its constructor default.
        bundle.putParcelable("video_data", VideoData(videoUrl = videoData?.videoUrl.toString(),
            thumbUrl = videoData?.thumbUrl,
            playbackInfo = (player as ExoPlayable?)?.run {
                // Refreshes the player's playbackInfo first, so the returned resume position is
                // the current one and not the one passed in at start.
                updatePlaybackInfo()
                PlaybackInfo(playbackInfo.index, playbackInfo.resumePosition, playbackInfo.volumeInfo)
            },
            position = videoData?.position,
            shouldUnMuteVideo = videoData?.shouldUnMuteVideo ?: false))
        // putExtras adds to the launching intent, so the result carries that intent's extras with
        // "video_data" replaced.
        setResult(Activity.RESULT_OK, intent.putExtras(bundle))
        finish()
        pausePlayback()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        enterImmersiveMode()
        val mute = binding.exoplayerFullscreen.findViewById<TextView>(R.id.icSound)
        supportActionBar?.hide()
        intent?.extras?.let { bundle ->
            videoData = bundle.getParcelable("video_data")
        }
        binding.exoplayerFullscreen.keepScreenOn = true
        // Null when no VideoData or URL arrived; every later player call is null-safe and is then
        // skipped.
        player = videoData?.videoUrl?.let { Uri.parse(it) }?.let {
            ExoPlayableFactory.create(this).build().createPlayable(it)
        }
        player?.prepare(true)
        player?.attach(binding.exoplayerFullscreen)
        // Runs after prepare and attach, so the passed index and resume position apply to the
        // prepared player.
        videoData?.playbackInfo?.run {
            (player as ExoPlayable?)?.restorePlaybackInfo(this)
        }
        // The starting sound and the icon text both follow shouldUnMuteVideo, and any value other
        // than true starts muted.
        if (videoData?.shouldUnMuteVideo == true) {
            (player as ExoPlayable?)?.setVolume(VolumeInfo(false, 1.0f))
            mute.text = AppContextHolder.mContext.resources.getString(R.string.iconfont_unmute)
        } else {
            (player as ExoPlayable?)?.setVolume(VolumeInfo(true, 0.0f))
            mute.text = AppContextHolder.mContext.resources.getString(R.string.iconfont_mute)
        }
        viewModel.requestFocus()
        (player as ExoPlayable?)?.play()
        shouldResume = true
        val minimize: View = binding.exoplayerFullscreen.findViewById(R.id.icMinimise)
        minimize.setOnDebouncedClickListener {
            // Switches between forced landscape and letting the system choose; any other
            // orientation leaves it unchanged.
            when (this.resources.configuration.orientation) {
                Configuration.ORIENTATION_LANDSCAPE -> {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                }
                Configuration.ORIENTATION_PORTRAIT -> {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
                else -> Unit
            }
        }
        mute?.setOnDebouncedClickListener {
            // A null muted state, as when there is no player, falls to the else branch and mutes.
            // Each choice is written back to videoData so that onBackPressed returns it.
            when ((player as ExoPlayable?)?.playbackInfo?.volumeInfo?.muted) {
                true -> {
                    (player as ExoPlayable?)?.setVolume(VolumeInfo(false, 1.0f))
                    mute.text = AppContextHolder.mContext.resources.getString(R.string.iconfont_unmute)
                    videoData?.shouldUnMuteVideo = true
                }
                else -> {
                    (player as ExoPlayable?)?.setVolume(VolumeInfo(true, 0.0f))
                    mute.text = AppContextHolder.mContext.resources.getString(R.string.iconfont_mute)
                    videoData?.shouldUnMuteVideo = false
                }
            }
        }
    }

    override fun onDestroy() {
        player?.release()
        pausePlayback()
        super.onDestroy()
    }

    override fun onPause() {
        pausePlayback()
        super.onPause()
    }

    override fun onResume() {
        // Stays false until onCreate has built the player and started it once.
        if (shouldResume) {
            enterImmersiveMode()
            viewModel.requestFocus()
            (player as ExoPlayable?)?.play()
        }
        super.onResume()
    }
}
