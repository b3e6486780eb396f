/*
 * Builds and rebinds the video variant of the type-14 restaurant card in a list. With autoplay on,
 * createViewHolder first takes the next view from the shared VideoViewPool. Otherwise, or when the
 * pool has none left, it builds a new VideoResCardView wired to a player container, a
 * ResCardVideoViewModel and a VideoPlaybackController. rebindView turns partial-update payloads
 * into playback actions: visibility plays or pauses, lifecycle state resumes or pauses, and sound
 * changes set the mute state.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type14.video

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.media3.ui.PlayerView
import com.application.services.partner.R
import com.facebook.internal.security.SharedAppState
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.setItemsPerScreenWidth
import com.zomato.ui.atomiclib.utils.rv.UnitLambda
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.data.SoundChangedPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPlaybackController
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer
import kotlin.jvm.internal.Ref

/**
 * autoPlay is nullable, and only true turns on pool reuse, so null behaves like false.
 */
class ResCardVideoRenderer(
    private val interaction: VideoResCardView.MuteButtonListener,
    private val autoPlay: Boolean? = false,
    viewWidth: Int = 1
) : ViewWidthRenderer<ZV2ResCardVideoData14>(
    ZV2ResCardVideoData14::class.java,
    viewWidth
) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV2ResCardVideoData14> {
        val context = parent.context

        val ref: Ref.ObjectRef<VideoResCardView> = Ref.ObjectRef()

        // With autoplay, reuse a pooled view when one is still available
        ref.element = if (autoPlay == true) {
            // Takes the view at poolIndex and advances the index only when a view was found. For
            // example, with three pooled views and poolIndex 2, it returns pool[2] and moves the
            // index to 3; after that this branch yields null and a new view is built.
            var videoView: VideoResCardView? =
                if (VideoViewPool.poolIndex < VideoViewPool.pool.size) {
                    try {
                        getOrNull(VideoViewPool.poolIndex, VideoViewPool.pool)
                            .also { if (it != null) VideoViewPool.poolIndex++ }
                    } catch (exception: ArrayIndexOutOfBoundsException) {
                        SharedAppState.uiInitProvider?.logThrowable(exception)
                        null
                    }
                } else {
                    null
                }
            // A pooled view is given this renderer's listener, but it skips the sizing and
            // inflate2 steps below, which run only for newly built views.
            videoView?.interaction = interaction
            videoView
        } else {
            null
        }
        if (ref.element == null) {
            val playerContainer = ZPlayerViewContainer(context)
            val playerView: PlayerView = playerContainer.findViewById(R.id.playerView)
            val viewModel = ResCardVideoViewModel()
            // The controller wraps the player view and the view model and becomes the view's
            // toroImplementation, which rebindView later calls play and pause on.
            val vpc = VideoPlaybackController(playerView, viewModel)

            ref.element = VideoResCardView(
                ctx = parent.context,
                videoVM = viewModel,
                playerViewContainer = playerContainer,
                toroImplementation = vpc,
                interaction = interaction
            ).apply {
                setItemsPerScreenWidth(this,
                    itemsPerScreenRes = R.dimen.items_per_screen_v2_res_snippet_type_14_carousel,
                    viewWidth = this@ResCardVideoRenderer.viewWidth
                )
                // Minimum height is three quarters of the screen width; for example, 1080 px gives
                // 810.
                minimumHeight = (getScreenWidth() * 0.75).toInt()
                inflate2(UnitLambda)
            }

        }

        return VideoViewHolder(ref)
    }


    /**
     * Runs the base bind first, then handles each payload in order. Payloads of other types, and
     * holders whose item view is not a VideoResCardView, are ignored.
     */
    override fun rebindView(
        item: ZV2ResCardVideoData14,
        holder: DataViewHolder<ZV2ResCardVideoData14>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        payloads.forEach {
            when (it) {
                is CompletelyVisiblePayload -> {
                    val videoView = holder?.itemView as? VideoResCardView

                    videoView?.let { view ->
                        if (it.visible) {
                            view.toroImplementation.play()
                        } else {
                            view.toroImplementation.pause()
                        }
                    }
                }
                is Lifecycle.State -> {
                    val videoView = holder?.itemView as? VideoResCardView

                    videoView?.let { view ->
                        when {
                            // RESUMED is checked first because a resumed state also counts as at
                            // least STARTED. STARTED alone pauses, and lower states such as
                            // CREATED change nothing.
                            it.isAtLeast(Lifecycle.State.RESUMED) -> view.videoVM?.resumePlayer()
                            it.isAtLeast(Lifecycle.State.STARTED) -> view.videoVM?.pausePlayer()
                        }
                    }
                }
                is SoundChangedPayload -> {
                    val videoView = holder?.itemView as? VideoResCardView

                    videoView?.setSoundState(it.isSoundEnabled)
                }
            }
        }

    }
}
