package com.zomato.ui.lib.organisms.snippets.videoSnippets

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ConcatenatingMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.PlayerView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * A video row (type 7): its media files, read from the data's directoryHost, or else its network
 * video, play in a player the view owns, over the background image. The interaction is told of
 * every playback state change and decides when the image gives way to the video. The player is
 * released with [releasePlayer], on a new bind, or when the lifecycle owner is destroyed.
 */
class VideoSnippetView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<VideoSnippetDataType7> {

    interface VideoSnippetInteraction {
        fun onPlaybackStateChanged(
            bgImage: ImageView,
            playerView: PlayerView?,
            data: VideoSnippetDataType7?,
            player: ExoPlayer?,
            mediaSource: MediaSource,
            playbackState: Int
        )
    }

    private val bgImage = ZRoundedImageView(context)
    private val playerView = PlayerView(context)

    var player: ExoPlayer? = null
        private set

    var data: VideoSnippetDataType7? = null
        private set

    private var interaction: VideoSnippetInteraction? = null
    private var lifecycleOwner: LifecycleOwner? = null

    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            releasePlayer()
        }
    }

    init {
        playerView.useController = false
        playerView.visibility = View.INVISIBLE
        addView(playerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(bgImage, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setInteraction(interaction: VideoSnippetInteraction?) {
        this.interaction = interaction
    }

    fun setLifecycleOwner(owner: LifecycleOwner?) {
        lifecycleOwner?.lifecycle?.removeObserver(lifecycleObserver)
        lifecycleOwner = owner
        owner?.lifecycle?.addObserver(lifecycleObserver)
    }

    override fun setData(item: VideoSnippetDataType7?) {
        data = item
        item ?: return
        releasePlayer()
        bgImage.alpha = 1f
        bgImage.visibility = View.VISIBLE
        ViewUtils2.bindImage(bgImage, item.bgImage, null)
        playerView.visibility = View.INVISIBLE
        val mediaSource = buildMediaSource(item) ?: return
        val exoPlayer = ExoPlayer.Builder(context).build()
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                interaction?.onPlaybackStateChanged(bgImage, playerView, data, player, mediaSource, playbackState)
            }
        })
        exoPlayer.setMediaSource(mediaSource)
        exoPlayer.prepare()
        exoPlayer.playWhenReady = item.playWhenReady
        playerView.player = exoPlayer
        player = exoPlayer
    }

    /**
     * The data's media files one after another (each under directoryHost), or its network video
     * alone; null when it has neither.
     */
    @Suppress("DEPRECATION")
    private fun buildMediaSource(item: VideoSnippetDataType7): MediaSource? {
        val uris = item.mediaFilePaths.map { Uri.parse(item.directoryHost + it) }
            .ifEmpty { listOfNotNull(item.videoData?.url?.let { Uri.parse(it) }) }
        if (uris.isEmpty()) return null
        val factory = ProgressiveMediaSource.Factory(DefaultDataSource.Factory(context))
        val sources = uris.map { factory.createMediaSource(MediaItem.fromUri(it)) }
        return if (sources.size == 1) sources[0] else ConcatenatingMediaSource(*sources.toTypedArray())
    }

    fun releasePlayer() {
        playerView.player = null
        player?.release()
        player = null
    }
}
