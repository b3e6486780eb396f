/*
 * Builds and rebinds list view holders for the video showcase snippet. createViewHolder either
 * reuses a pre-built holder from the shared VideoShowcaseViewCache, advancing that cache's index,
 * or inflates the layout and wires an ActionCallback, a VideoPlaybackController and a position
 * provider around the player view. Lifecycle.State payloads sent on rebind become onResume or
 * onStart calls on the holder's action callback. Holders receive the interaction listener only as
 * weak references.
 */
package com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.FragmentAndLayoutHelpers
import androidx.lifecycle.Lifecycle
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.ViewHolderBase
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindingViewRenderer
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPlaybackController
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZVideoSelectiveControlsType1
import java.lang.ref.WeakReference

class VideoShowcaseVR(
        val interaction: VideoShowcaseInteraction? = null,
        val shouldUtiliseCachedViews: Boolean? = false
) : DataBindingViewRenderer<ZVideoShowcaseSnippetData, VideoShowcaseViewRenderer>(ZVideoShowcaseSnippetData::class.java) {

    override fun getTrackingDataProvider(item: ZVideoShowcaseSnippetData): UiTrackingData? {
        return item
    }

    override fun createViewHolder(parent: ViewGroup): VideoShowcaseViewRenderer {
        // VideoShowcaseInteraction extends VideoPlaybackInteraction, so this cast succeeds for any
        // non-null interaction. The reference is therefore null only when no interaction was
        // given.
        val actionInteraction = (interaction as? VideoPlaybackInteraction)?.let { WeakReference(it) }
        var cachedView: VideoShowcaseViewRenderer? = null
        // Cache lookup happens only when it is explicitly enabled, and a null flag counts as off.
        // Each lookup that passes the bound check moves the shared index on by one, so successive
        // holders take successive cached entries.
        if (shouldUtiliseCachedViews == true) {
            try {
                if (VideoShowcaseViewCache.index <= VideoShowcaseViewCache.views.size) {
                    cachedView = getOrNull(VideoShowcaseViewCache.index, VideoShowcaseViewCache.views)
                    VideoShowcaseViewCache.index++
                }
            } catch (e: ArrayIndexOutOfBoundsException) {
                // A failed lookup is only logged, when a UI init provider is set. It leaves
                // cachedView null, so a fresh view is inflated below.
                com.facebook.internal.security.SharedAppState.uiInitProvider?.logThrowable(e)
            }
        }

        return if (cachedView != null) {
            // A cached holder was built earlier, so it is pointed at this renderer's interaction
            // before it is reused.
            cachedView.actionCallback?.actionInteraction = actionInteraction
            cachedView.interactionReference = WeakReference(interaction)
            cachedView
        } else {
            val view = FragmentAndLayoutHelpers.inflate(parent, R.layout.layout_video_showcase, parent, false)
            val cT1 = view.findViewById<ZVideoSelectiveControlsType1>(R.id.videoSelectiveControlsType1)
            val actionCallback = ActionCallback(
                    cT1.findViewById(R.id.controlsViewGroup),
                    cT1.findViewById(R.id.rewindIcon),
                    cT1.findViewById(R.id.forwardIcon),
                    actionInteraction = actionInteraction
            )
            val playbackController = VideoPlaybackController(
                    cT1.findViewById<PlayerView>(R.id.playerView),
                    actionCallback,
                    false,
                    false
            )
            cT1.setupVideoVMInteraction(actionCallback)
            val videoShowcaseViewRenderer =
                VideoShowcaseViewRenderer(view, actionCallback, playbackController, WeakReference(interaction))
            // This is set only after the renderer is constructed, because the provider wraps that
            // renderer and the renderer itself needs the controller first.
            playbackController.positionProvider = VideoShowcasePositionProvider(videoShowcaseViewRenderer)
            videoShowcaseViewRenderer
        }
    }

    override fun getClickView(view: View?): View? {
        return view?.rootView
    }

    override fun rebindView(item: ZVideoShowcaseSnippetData, holder: VideoShowcaseViewRenderer?, payloads: List<Any>) {
        super.rebindView(item, holder, payloads)
        payloads.forEach {
            // Only Lifecycle.State payloads are acted on. A RESUMED state calls onResume alone,
            // STARTED calls onStart, and CREATED or lower does nothing. A null holder also does
            // nothing.
            if (it is Lifecycle.State) {
                when (holder) {
                    is VideoShowcaseViewRenderer -> {
                        val videoPlaybackController = holder.actionCallback
                        when {
                            it.isAtLeast(Lifecycle.State.RESUMED) -> {
                                videoPlaybackController.onResume()
                            }
                            it.isAtLeast(Lifecycle.State.STARTED) -> {
                                videoPlaybackController.onStart()
                            }
                        }
                    }
                }
            }
        }
    }

    interface VideoShowcaseInteraction : VideoPlaybackInteraction {
        fun onVideoShowcaseButtonClicked(actionItemData: ActionItemData, item: ZVideoShowcaseSnippetData)
        fun trackVideoShowcaseClicked(trackingData: MutableList<TrackingData>?, timeStamp: Long)
    }

    interface VideoPlaybackInteraction {
        fun onVideoCompleted(id: String, url: String)
    }
}
