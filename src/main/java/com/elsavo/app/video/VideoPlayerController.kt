/*
 * Owns one PlayerView and its PlayerEvents wrapper, and moves that single view between cards that
 * each hold a MasterExoPlayer with a url. attachPlayer removes the view from its current
 * MasterExoPlayer and inserts it into the target, then applies mute. If the bound lifecycle is
 * RESUMED, it builds a progressive media source and prepares the player. Wrapper events go to
 * whichever MasterExoPlayer currently parents the view and are mapped to PlayerState values for
 * stateListener. bindLifecycle must run before attachPlayer can load media, because without a
 * lifecycle the RESUMED check never passes. detachPlayer stops and releases the player;
 * preparePlayer only removes the view.
 */
package com.elsavo.app.video

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.os.Handler
import android.view.View
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.elsavo.app.v2.utilities.AppModeFlags
import com.elsavo.app.v2.widgets.hpaccordiontype2.ClickActionHandler

class VideoPlayerController(
    context: Context,
    val playerViewId: Int,                         // resource ID of MasterExoPlayer inside card layout
    private val autoPlay: Boolean = true,          // start playback automatically once attached
    private val visibilityThreshold: Float = 0.75f,// fraction of area required to consider player "visible"
    private val muteMode: Int = 1,                 // 1: apply [mute], 2: keep the card's own mute state
    var mute: Boolean = false,                     // initial mute state
    useController: Boolean = false,                // show default ExoPlayer controls
    private val startPosition: Long = 0,
    repeatAll: Boolean = false,
    resizeMode: Int = 1,                           // resize mode for playerView
    keepScreenOn: Boolean = true,
    playOnResume: Boolean = true,
    private val stateListener: ((state: AppModeFlags.PlayerState) -> Unit)? = null
) {
    companion object {
        /**
         * A child index, not an adapter position: 0 is the first child the RecyclerView currently
         * lays out.
         */
        val DEFAULT_INDEX = 0
        /**
         * Returns the view's parent only when it is a MasterExoPlayer, which identifies the card
         * now hosting the shared view; it returns null while the view is not attached to one.
         */
        fun findMasterPlayer(view: PlayerView): MasterExoPlayer? {
            return  if (view.parent != null && view.parent is MasterExoPlayer) {
                view.parent as MasterExoPlayer
            } else null
        }

    }

    /**
     * The next, previous, fast-forward and rewind buttons are hidden, whether or not the
     * controller is shown.
     */
    val playerView = PlayerView(context).apply {
        this.resizeMode = resizeMode   // aspect ratio handling (zoom, fill, fit, etc.)
        this.useController = useController
        setShowNextButton(false)
        setShowPreviousButton(false)
        setShowFastForwardButton(false)
        setShowRewindButton(false)
    }

    // ======== PlayerWrapper ========
    val playerWrapper = PlayerEvents(
        context = context,
        playerView = playerView,
        repeatAll = repeatAll,
        keepScreenOn = keepScreenOn,
        playOnResume = playOnResume
    )

    init {
        // The host card is looked up when each event fires, so events follow the view as it moves
        // between cards. Ready, error, first playback, ended, buffering, start and stop also emit
        // a PlayerState. Controls visibility, mute and seek-finished are only forwarded to the
        // card.
        playerWrapper.listener = object : PlayerEvents.PlayerListener {
            override fun onReady() {
                findMasterPlayer(playerView)?.listener?.onReady()
                stateListener?.invoke(AppModeFlags.PlayerState.STATE_READY)
            }

            override fun onError(error: ExoPlaybackException?) {
                findMasterPlayer(playerView)?.listener?.onError(error)
                stateListener?.invoke(AppModeFlags.PlayerState.STATE_ERROR)
            }

            override fun onFirstPlayback() {
                findMasterPlayer(playerView)?.listener?.onFirstPlayback()
                stateListener?.invoke(AppModeFlags.PlayerState.STATE_PLAYER_READY)
            }

            override fun onEnded() {
                findMasterPlayer(playerView)?.listener?.onEnded()
                stateListener?.invoke(AppModeFlags.PlayerState.STATE_ENDED)

            }

            override fun onBufferingChanged(isBuffering: Boolean) {
                findMasterPlayer(playerView)?.listener?.onBufferingChanged(isBuffering)
                // STATE_BUFFERING is emitted whether isBuffering is true or false.
                stateListener?.invoke(AppModeFlags.PlayerState.STATE_BUFFERING)
            }

            override fun onControlsVisibilityChanged(isVisible: Boolean) {
                findMasterPlayer(playerView)?.listener?.onControlsVisibilityChanged(isVisible)
            }

            override fun onMuteChanged(isMuted: Boolean) {
                findMasterPlayer(playerView)?.listener?.onMuteChanged(isMuted)
            }

            override fun onSeekFinished() {
                findMasterPlayer(playerView)?.listener?.onSeekFinished()
            }

            override fun onStart() {
                findMasterPlayer(playerView)?.listener?.onStart()
                stateListener?.invoke(AppModeFlags.PlayerState.STATE_START)
            }

            override fun onStop() {
                findMasterPlayer(playerView)?.listener?.onStop()
                stateListener?.invoke(AppModeFlags.PlayerState.STATE_STOP)
            }
        }

        // ======== Exo Listener ========
        playerWrapper.player.addListener(PlayerEventListener(playerWrapper))

        val controls = playerWrapper.playerView

        // Seekbar listener
        val seekBar = controls.findViewById<DefaultTimeBar>(R.id.exo_progress)
        // The time bar is looked up by the exo_progress id inside the PlayerView's controller
        // layout.
        val listener = TimeBarListener(playerWrapper)
        seekBar.addListener(listener)

        // Play/Pause button
        val playPauseBtn = controls.findViewById<ImageButton>(R.id.exo_play_pause).apply {
            // setOnClickListener replaces any click handling the button already has with
            // ClickActionHandler, which is given the wrapper.
            setOnClickListener(
                ClickActionHandler(
                    playerWrapper, 23
                )
            )
        }

        // Save controller reference on the player view's tag
        playerView.tag = this

        // ======== RecyclerView Auto-Play ========
        val scrollListener = object : RecyclerView.OnScrollListener() {
            // Both counters are refreshed on every onScrolled; onScrollStateChanged reads
            // visibleItemCount to limit how many children it scans.
            var firstVisiblePosition = 0
            var visibleItemCount = 0

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val lm = recyclerView.layoutManager as LinearLayoutManager
                firstVisiblePosition = lm.findFirstVisibleItemPosition()
                // Example: first visible 2 and last visible 4 give 4 - 2 + 1 = 3 visible items.
                visibleItemCount = lm.findLastVisibleItemPosition() - firstVisiblePosition + 1
                // When dx and dy are both 0, attach the first child
                if (dx == 0 && dy == 0) {
                    // RecyclerView reports dx and dy of 0 after a layout pass with no scroll, so
                    // on first display the player is offered to the first child.
                    if (recyclerView.childCount > 0)
                        attachPlayer(recyclerView.getChildAt(DEFAULT_INDEX))
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // q is a child index, so the scan covers the first visibleItemCount children
                    // currently laid out.
                    for (q in 0 until visibleItemCount) {
                        val v = recyclerView.getChildAt(q)
                        if (v != null) {
                            val index = DEFAULT_INDEX
                            val globalBounds = Rect()
                            // Both rects are filled by the same call on v. An empty visible rect
                            // fails both contains and intersect, which leaves the percentage at 0.
                            v.getGlobalVisibleRect(globalBounds, Point())
                            val fullVisible = Rect()
                            v.getGlobalVisibleRect(fullVisible, Point())
                            var interRectPercentage = 0f
                            if (fullVisible.contains(globalBounds) || fullVisible.intersect(
                                    globalBounds
                                )
                            ) {
                                // Example: a 1000x400 view showing 1000x300 on screen gives 300000
                                // / 400000 = 0.75, which meets the default threshold.
                                val visibleArea =
                                    (globalBounds.width() * globalBounds.height()).toFloat()
                                val totalArea = (v.height * v.width).toFloat()
                                // A total area of 0 means the view has not been measured yet, so
                                // it counts as fully visible.
                                interRectPercentage = if (totalArea > 0) visibleArea / totalArea
                                else 1f // width/height not known yet
                            }

                            // The first child that reaches the threshold decides the outcome, and
                            // the break below stops the scan, so each idle state leads to at most
                            // one attach or detach.
                            if (interRectPercentage >= visibilityThreshold) {
                                val playerParentView = v.findViewById<View>(playerViewId)
                                if (playerParentView != null && playerParentView is MasterExoPlayer) {
                                    attachPlayer(v)

                                } else {
                                    // End the playback and detach the player view
                                    playerWrapper.player.stop()
                                    // The player is stopped without being released, and the view
                                    // is removed from whichever card hosts it.
                                    findMasterPlayer(playerView)?.detachPlayerView()
                                }
                                break
                            }

                        }
                    }
                }
            }
        }

        val mHandler = Handler()
    }

    /**
     * Bind the player lifecycle to a Fragment so play/pause/release are handled.
     */
    fun bindLifecycle(fragment: Fragment) {
        // The lifecycle is stored so attachPlayer can check for RESUMED, and the wrapper observes
        // it for play, pause and release.
        playerWrapper.lifecycle = fragment.lifecycle
        fragment.lifecycle.addObserver(playerWrapper)
    }


    /**
     * Attach this controller's PlayerView to the MasterExoPlayer inside given card root.
     */
    fun attachPlayer(cardRoot: View) {
        // Nothing happens unless the target is a MasterExoPlayer that has no view yet and has a
        // non-blank url. A card that already hosts the view is therefore not reloaded.
        val playerParentView = cardRoot.findViewById<View>(playerViewId)
        if (playerParentView != null) {
            if (playerParentView is MasterExoPlayer) {
                // Ignore if null or empty url
                if (playerParentView.playerView == null && !playerParentView.url.isNullOrBlank()) {
                    // Detach from the current parent card
                    findMasterPlayer(playerView)?.detachPlayerView()
                    if (playerParentView.playerView == null) {
                        playerParentView.playerView = playerView
                        playerParentView.addView(playerView)       // Insert this controller's view into target card
                    }
                    if (!playerParentView.url.isNullOrBlank()) {
                        // Mode 1 pushes the controller's mute value onto the card. Mode 2 keeps
                        // the card's own mute value. Both set the volume to 0 or 1 to match. Any
                        // other mode changes neither the mute value nor the volume.
                        when (muteMode) {
                            1 -> {
                                playerParentView.mute = mute
                                if (mute) {
                                    playerParentView.mute = true
                                    playerWrapper.player.volume = 0f
                                } else {
                                    playerParentView.mute = false
                                    playerWrapper.player.volume = 1f
                                }
                            }

                            2 -> {
                                if (playerParentView.mute) {
                                    playerParentView.mute = true
                                    playerWrapper.player.volume = 0f
                                } else {
                                    playerParentView.mute = false
                                    playerWrapper.player.volume = 1f

                                }
                            }

                        }
                        val url = playerParentView.url!!
                        // Outside RESUMED the view is placed in the card but no media is loaded or
                        // prepared.
                        if (playerWrapper.lifecycle?.currentState == Lifecycle.State.RESUMED) {
                            playerWrapper.currentUrl = url
                            // Attach media source & prepare
                            val uri = Uri.parse(playerWrapper.currentUrl)
                            val type = Util.inferContentType(uri)

                            // Only C.TYPE_OTHER builds a source. Any other inferred type throws
                            // after the view has already moved. Example: a url ending in ".m3u8"
                            // infers TYPE_HLS and throws.
                            val mediaSourceFactory = when (type) {
                                C.TYPE_OTHER -> ProgressiveMediaSource.Factory(PlayerEvents.cacheDataSourceFactory)
                                else -> throw IllegalStateException("Unsupported type: $type")
                            }
                            val videoUrl = Uri.parse(playerWrapper.currentUrl)
                            val mediaItem = MediaItem.Builder()
                                .setUri(videoUrl)
                                .build()
                            playerWrapper.mediaSource = mediaSourceFactory.createMediaSource(mediaItem)
                            // playWhenReady and firstPlayPending are set before prepare, so they
                            // are already in place when the player reports its first state
                            // changes.
                            playerWrapper.player.playWhenReady = autoPlay   // automatically start
                            playerWrapper.firstPlayPending = true   // Notify first play
                            // Assign media source to master player and prepare
                            playerWrapper.player.setMediaSource(playerWrapper.mediaSource!!, startPosition)
                            playerWrapper.player.prepare()
                            // playerView.onResume runs only when keepScreenOn is set.
                            if (playerWrapper.keepScreenOn) playerWrapper.playerView.onResume()

                        }
                    }
                }
            }
        }
    }

    /**
     * Detach this controller's PlayerView from the given card root.
     */
    fun detachPlayer(cardRoot: View) {
        // This acts only when the card currently holds the view. It stops and releases the player,
        // and then clears the card's reference to the view.
        val playerParentView = cardRoot.findViewById<View>(playerViewId)
        if (playerParentView != null) {
            if (playerParentView is MasterExoPlayer) {
                if (playerParentView.playerView != null) {

                    // Stop & release underlying ExoPlayer instance
                    playerWrapper.player.stop()
                    playerWrapper.player.release()
                    // Clear player view reference from parent card
                    playerParentView.detachPlayerView()
                }
            }
        }
    }


    /** [bindLifecycle] under the name the listing calls it by. */
    fun attachFragment(fragment: Fragment) = bindLifecycle(fragment)

    /** [bindLifecycle] under the name the order summary calls it by. */
    fun attach(fragment: Fragment) = bindLifecycle(fragment)

    /** The player wrapper ([playerWrapper]), under the name the carousel reads it by. */
    val playerEvents: PlayerEvents
        get() = playerWrapper

    /** Plays the video of the page holding [container] (the page's MasterExoPlayer); see [attachPlayer]. */
    fun startPlayer(container: View) = attachPlayer(container)

    /**
     * Puts the page holding [container] back to its still state: the shared player view leaves
     * it, without stopping the player that another page may use next.
     */
    fun preparePlayer(container: View) {
        // Returns early when the id is missing or is not a MasterExoPlayer. Unlike detachPlayer,
        // this does not stop or release the player.
        val playerParentView = container.findViewById<View>(playerViewId) as? MasterExoPlayer ?: return
        if (playerParentView.playerView != null) playerParentView.detachPlayerView()
    }
}
