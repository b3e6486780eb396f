/*
 * Renders VideoSnippetDataType4 items as VideoSnippetView holders, each with its own video view
 * model and playback controller. At bind time, image dimensions are filled in before the base
 * binding runs. Holder creation wires the view, view model, controller and a ToroVideoSnippetVR
 * holder together. Partial rebinds that carry a Lifecycle.State resume or pause that holder's
 * player.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2.setDimensions
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetView
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPlaybackController
import com.zomato.ui.lib.utils.ViewUtils
import com.zomato.ui.lib.utils.getImageDimension

/**
 * View renderer class for instantiating Video Snippet with layout 4 VideoSnippetType4. For this, currently VideoSnippetType-4 is being used.
 */
class VideoSnippet4Renderer(
    val interaction: VideoSnippetView.VideoSnippetInteraction,
    viewWidth: Int = 1
) : ViewWidthRenderer<VideoSnippetDataType4>(VideoSnippetDataType4::class.java, viewWidth) {

    override fun bindView(
        item: VideoSnippetDataType4,
        holder: DataViewHolder<VideoSnippetDataType4>?
    ) {

        // This is set before super.bindView so that binding sees it. The item's own aspect ratio
        // is used when present; otherwise a fixed 0.5625f is used. A null holder or context sets
        // the field to null.
        item.imageData?.imageDimensionInterface = holder?.itemView?.context?.let {
            getImageDimension(
                it,
                viewWidth,
                ViewUtils2.getDimension(R.dimen.items_per_screen_video_type_4, it),
                item.imageData?.aspectRatio ?: 0.5625f
            )
        }
        super.bindView(item, holder)
    }


    override fun createViewHolder(parent: ViewGroup): DataViewHolder<VideoSnippetDataType4> {

        // Each holder gets its own view model, which is shared by the view and the playback
        // controller below.
        val vm: DefaultVideoSnippet4VM = DefaultVideoSnippet4VM()

        val view = VideoSnippetView(parent.context, interaction = interaction, videoVM = vm, viewWidth = viewWidth)

        // Sizing uses the width the view reports, after the view received viewWidth in its
        // constructor.
        view.setDimensions(
            R.dimen.items_per_screen_video_type_4,
            itemsPerColumn = view.getViewWidth()
        )

        val playbackController = VideoPlaybackController(view.getPlayerView(), vm)
        view.toroImplementation = playbackController

        val videoSnippetRenderer = ToroVideoSnippetVR(view)
        // The controller needs the holder to resolve its adapter position
        playbackController.positionProvider = AdapterPositionGetter(videoSnippetRenderer)

        // The ToroVideoSnippetVR wrapping the view is returned as the holder, not a plain
        // DataViewHolder.
        return videoSnippetRenderer
    }

    override fun rebindView(
        item: VideoSnippetDataType4,
        holder: DataViewHolder<VideoSnippetDataType4>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // Lifecycle state payloads resume or pause playback
        for( payload in payloads) {
            when(payload) {
                is Lifecycle.State -> {
                    holder?.itemView?.let { itemView ->
                        (itemView as? VideoSnippetView)?.videoVM?.run {
                            // RESUMED is checked first because it also satisfies
                            // isAtLeast(STARTED). A STARTED payload therefore pauses and a RESUMED
                            // one resumes. CREATED or any lower state does nothing.
                            if (payload.isAtLeast(Lifecycle.State.RESUMED))
                                resumePlayer()
                            else if(payload.isAtLeast(Lifecycle.State.STARTED))
                                pausePlayer()
                        }
                    }
                }
            }
        }
    }
}
