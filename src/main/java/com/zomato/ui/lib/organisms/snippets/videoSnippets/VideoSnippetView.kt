package com.zomato.ui.lib.organisms.snippets.videoSnippets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.DimenRes
import androidx.media3.ui.PlayerView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.VideoSnippet4VideoVM
import com.zomato.ui.lib.organisms.snippets.savings.type2.SnippetClickDispatcher
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPlaybackController
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoData

/**
 * The type 4 video card: the video of the data's media plays in [getPlayerView] over its image,
 * with the title and subtitle below. Playback runs through [toroImplementation], the controller
 * the renderer builds over the same [videoVM]. A tap goes to the listener with the click action.
 */
class VideoSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: VideoSnippetInteraction? = null,
    val videoVM: VideoSnippet4VideoVM? = null,
    private val viewWidth: Int = 1
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<VideoSnippetDataType4>, AttachAwareViewRenderer {

    interface VideoSnippetListener {
        fun onVideoSnippetType4Clicked(actionItemData: ActionItemData?, snippetId: String?) {}

        fun onVideoSnippetType4Impression(actionItemData: ActionItemData?, snippetId: String?) {}

        fun onZVideoSnippetType4AdapterImpression(data: VideoSnippetDataType4?) {}
    }

    /** The form the snippet factory hands to the renderer. */
    interface VideoSnippetInteraction : VideoSnippetListener

    var listener: VideoSnippetListener? = interaction

    var snippetData: VideoSnippetDataType4? = null
        private set

    lateinit var toroImplementation: VideoPlaybackController

    private val mediaContainer = FrameLayout(context)
    private val imageView = ZRoundedImageView(context)
    private val playerView = PlayerView(context)
    private val titleView = ZTextView(context)
    private val subtitleView = ZTextView(context)

    init {
        orientation = VERTICAL
        playerView.useController = false
        // The image stays beneath the player, whose clear shutter lets it show until frames come.
        playerView.setShutterBackgroundColor(Color.TRANSPARENT)
        mediaContainer.addView(imageView, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        mediaContainer.addView(playerView, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(mediaContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(subtitleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        setOnClickListener(SnippetClickDispatcher(this, 22))
    }

    fun getViewWidth(): Int = viewWidth

    fun getPlayerView(): PlayerView = playerView

    /**
     * Sizes the card so that the given number of cards (a dimen resource) fills the screen width.
     */
    fun setDimensions(@DimenRes itemsPerScreenRes: Int, itemsPerColumn: Int) {
        ViewUtils2.setDimensions(this, itemsPerScreenRes, itemsPerColumn)
    }

    override fun setData(data: VideoSnippetDataType4?) {
        snippetData = data
        data ?: return
        ViewUtils2.bindImage(imageView, data.imageData, data.imageData?.aspectRatio)
        imageView.visibility = View.VISIBLE
        ViewUtils2.bindTextData(titleView, data.titleData)
        ViewUtils2.bindTextData(subtitleView, data.subtitleData)
        // The player works on its own copy of the network video, as the other video cards do.
        val networkVideo = data.media?.content as? NetworkVideoData
        val videoData: BaseVideoData? = networkVideo?.let { network ->
            MediaSnippetType1VideoData().also { BaseVideoData.VideoDataCopier.copyFromNetwork(it, network) }
        }
        videoVM?.setItem(videoData)
        playerView.visibility = if (videoData != null) View.VISIBLE else View.GONE
        listener?.onVideoSnippetType4Impression(data.clickAction, data.id)
    }

    override fun onAttachToWindow() {
        toroImplementation.onAttachToWindow()
    }

    override fun onDetachFromWindow() {
        toroImplementation.onDetachFromWindow()
    }
}
