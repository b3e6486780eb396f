/*
 * Creates and rebinds RecyclerView holders for video res cards. With autoPlay true,
 * createViewHolder first takes the next prebuilt view from VideoPool, advances the shared
 * poolIndex and points the view's mute listener at this renderer's listener. Otherwise, or once
 * the pool is used up, it builds a fresh VideoResCardView with its own player container, view
 * model and playback controller. rebindView then sends each partial-update payload to that view: a
 * toggle animation, play or pause on full visibility, resume or pause from lifecycle state, and
 * sound changes.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video

import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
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
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPlaybackController
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer
import kotlin.jvm.internal.Ref

class ZV2ResCardVideoRenderer(
    private val interaction: VideoResCardView.OnMuteButtonClickListener,
    private val autoPlay: Boolean? = false
) : ViewWidthRenderer<ZV2ResCardVideoData11>(ZV2ResCardVideoData11::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV2ResCardVideoData11> {
        val context: Context = parent.context
        val preInflateView =
            if (autoPlay == true) {
                try {
                    // The bounds check returns null once the cursor passes the pool. For example,
                    // with 2 pooled views and poolIndex 2, no view is taken and a new one is built
                    // below.
                    if (VideoPool.poolIndex < VideoPool.pool.size) {
                        getOrNull(VideoPool.poolIndex,VideoPool.pool)?.apply {
                            // The cursor advances only when a view was actually returned, so each
                            // pooled view goes to at most one holder; this renderer never moves it
                            // back.
                            VideoPool.poolIndex ++
                        }
                    } else {
                        null
                    }
                } catch (t: ArrayIndexOutOfBoundsException) {
                    // The error is logged and the null result makes the code build a fresh view
                    // instead.
                    SharedAppState.uiInitProvider?.logThrowable(t)
                    null
                }?.apply {
                    // The listener the pooled view already had is replaced, so mute clicks reach
                    // this renderer's listener.
                    this.interaction = this@ZV2ResCardVideoRenderer.interaction
                }
            } else {
                null
            }
        // The view is wrapped in a Ref so that the holder and this method share one reference,
        // which is filled in by the fallback below if it is still null.
        val rwViewRef = Ref.ObjectRef<VideoResCardView>().apply {
            element = preInflateView
        }
        rwViewRef.element = rwViewRef.element ?: run {
            val playerViewContainer = ZPlayerViewContainer(context)
            val playerView: PlayerView = playerViewContainer.findViewById(R.id.playerView)
            val videoVM = ZV2ResCardVideoVM()
            val playerHelper = VideoPlaybackController(
                playerView,
                videoVM
            )
            VideoResCardView(
                parent.context,
                videoVM = videoVM,
                playerViewContainer = playerViewContainer,
                toroPlayerImplementation = playerHelper,
                interaction = interaction
            ).apply {
                // Sets the minimum height to 60% of the screen height, truncated; for example, a
                // 2000px screen gives 1200px.
                minimumHeight = (ViewUtils2.getScreenHeight() * 0.6).toInt()
                inflate2(UnitLambda)
            }
        }
        // At this point the Ref is always non-null, either from the pool or newly built.
        return ZV2ResCardVideoViewHolder(rwViewRef)
    }

    override fun rebindView(
        item: ZV2ResCardVideoData11,
        holder: DataViewHolder<ZV2ResCardVideoData11>?,
        payloads: List<Any>
    ) {
        // The base rebind runs before the payloads are handled. The payloads are then applied in
        // list order, so a later play or pause in the same batch wins.
        super.rebindView(item, holder, payloads)

        for (payload in payloads) {
            when (payload) {
                is TogglePayload -> {
                    // Holders whose item view is not a VideoResCardView are skipped without error.
                    val cardView = holder?.itemView as? VideoResCardView
                    cardView?.currentData?.let { cur ->
                        ToggleButtonHelper.toggleAnimation(
                            cur,
                            cardView.topRightLottie,
                            payload.state
                        )
                    }
                }
                is CompletelyVisiblePayload -> {
                    // As the type 15 video renderer: play when completely visible, pause otherwise.
                    (holder?.itemView as? VideoResCardView)?.let { view ->
                        if (payload.visible) view.toroPlayerImplementation.play() else view.toroPlayerImplementation.pause()
                    }
                }
                is Lifecycle.State -> {
                    (holder?.itemView as? VideoResCardView)?.let { videoView ->
                        if (payload >= Lifecycle.State.RESUMED) {
                            // RESUMED resumes the player. STARTED only pauses it, and states below
                            // STARTED, such as CREATED, change nothing.
                            videoView.videoVM?.resumePlayer()
                        } else if (payload >= Lifecycle.State.STARTED) {
                            videoView.videoVM?.pausePlayer()
                        }
                    }
                }
                is SoundChangedPayload -> {
                    (holder?.itemView as? VideoResCardView)?.setSoundState(payload.isSoundEnabled)
                }
            }
        }
    }


}
