/*
 * Builds view holders for video restaurant cards and maps partial-update payloads to playback
 * actions. When reuse is on, createViewHolder takes cards from VideoPlayerPool15 and advances its
 * shared poolIndex; otherwise it builds a player container, a view model and a playback controller
 * and joins them into a new card. rebindView applies the normal bind first. It then plays or
 * pauses on visibility, resumes or pauses on lifecycle changes, and applies toggle and sound
 * state.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type15.video

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.media3.ui.PlayerView
import com.application.services.partner.R
import com.facebook.internal.security.SharedAppState
import com.zomato.ui.atomiclib.data.togglebutton.TogglePayload
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.UnitLambda
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.data.SoundChangedPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPlaybackController
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer

class VideoRenderer15(
    val interactionListener: ResCardVideoView.MuteClickListener,
    val reuseViews : Boolean? = false
) : ViewWidthRenderer<ZV2ResCardVideoData15>(
    ZV2ResCardVideoData15::class.java
) {


    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV2ResCardVideoData15> {
        val context = parent.context
        // Reuse a pooled view when enabled, otherwise create a new one
        val itemView: ResCardVideoView = try {
            // Reuse needs reuseViews to be exactly true, so null counts as off; with two pooled
            // players and poolIndex at 2, a new card is built.
            if(reuseViews==true && VideoPlayerPool15.poolIndex < VideoPlayerPool15.players.size) {
                getOrNull(VideoPlayerPool15.poolIndex, VideoPlayerPool15.players)?.also {
                    // poolIndex moves on only when a player is returned, so each pooled card goes
                    // to one holder.
                    VideoPlayerPool15.poolIndex++
                }
            }else null
        } catch (e: ArrayIndexOutOfBoundsException) {
            // The error is logged, and the card is then built from scratch.
            SharedAppState.uiInitProvider?.logThrowable(e)
            null
        }?.apply {
            // A pooled card keeps its own player and view model; only the mute listener is
            // replaced.
            interaction = interactionListener
        } ?: run {
            val containerView =  ZPlayerViewContainer(context)
            // The controller drives the PlayerView inside this container, and the new card
            // receives this same container.
            val playerView = containerView.findViewById<PlayerView>(R.id.playerView)
            // The card and the controller share this one view model, so payload calls on videoVM
            // and on the controller act on the same playback.
            val viewModel = ZV2VideoViewModel15()
            val videoPlaybackController = VideoPlaybackController(
                playerView, viewModel,
            )
            ResCardVideoView(
                parent.context,
                videoVM = viewModel,
                playerViewContainer = containerView,
                toroPlayerImplementation = videoPlaybackController,
                interaction = interactionListener,
            ).apply {
                // Minimum height is 60% of screen height, truncated; 1800 px gives 1080 px.
                setMinimumHeight((ViewUtils2.screenHeight() * 0.6).toInt())
                inflate2(UnitLambda)
            }
        }
        return VideoViewHolder15(itemView)
    }

    override fun rebindView(
        item: ZV2ResCardVideoData15,
        holder: DataViewHolder<ZV2ResCardVideoData15>?,
        payloads: List<Any>
    ) {
        // Payloads are applied after the base bind, in list order, so a later payload of the same
        // kind wins.
        super.rebindView(item, holder, payloads)
        payloads.forEach { payload ->
            when(payload) {
                is TogglePayload -> {
                    holder?.itemView?.let { view ->
                        if(view is ResCardVideoView) {
                            view.setToggleState(payload.state)
                        }
                    }
                }
                is CompletelyVisiblePayload -> {
                    holder?.itemView?.let { view ->
                        if(view is ResCardVideoView) {
                            if(payload.visible) {
                                // A card that becomes completely visible starts playing, and any
                                // other visibility pauses it.
                                view.toroPlayerImplementation.play()
                            } else {
                                view.toroPlayerImplementation.pause()
                            }
                        }
                    }
                }

                is Lifecycle.State -> {
                    holder?.itemView?.let { view ->
                        if(view is ResCardVideoView) {
                            when {
                                // RESUMED is tested first, so STARTED alone pauses; CREATED,
                                // INITIALIZED and DESTROYED fall through with no action.
                                payload.isAtLeast(Lifecycle.State.RESUMED) ->
                                    view.videoVM?.resumePlayer()
                                payload.isAtLeast(Lifecycle.State.STARTED) ->
                                    view.videoVM?.pausePlayer()
                            }
                        }
                    }
                }

                is SoundChangedPayload -> {
                    holder?.itemView?.let { view ->
                        if(view is ResCardVideoView) {
                            // The sound flag from the payload is passed unchanged to the card.
                            view.setSoundState(payload.isSoundEnabled)
                        }
                    }
                }
            }
        }

    }

}
