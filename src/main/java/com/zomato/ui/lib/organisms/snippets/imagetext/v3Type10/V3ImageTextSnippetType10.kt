package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type10

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPlaybackController

/**
 * The v3 image text type 10 snippet: a video card (left container, played in [PlayerView] with id
 * playerView through the playback controller its renderer sets) beside a background layout (right
 * container: top image, top title, title, subtitle and a bottom button). A tap reports the video's
 * click action, the button its own.
 */
class V3ImageTextSnippetType10 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val viewModel: V3VideoSnippetViewModel? = null,
    interaction: V3ImageTextSnippetType10Listener? = null,
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<V3ImageTextSnippetDataType10>, AttachAwareViewRenderer {

    interface V3ImageTextSnippetType10Listener {
        fun onZV3ImageTextSnippetType10Clicked(container: ActionItemData?)
    }

    val listener: V3ImageTextSnippetType10Listener? = interaction

    var data: V3ImageTextSnippetDataType10? = null
        private set

    /**
     * The playback controller of this row (set by the renderer); attach and detach are passed on to it.
     */
    var toroImplementation: VideoPlaybackController? = null
        private set

    private val playerView = PlayerView(context).apply { id = R.id.playerView }
    private val videoImage = ZRoundedImageView(context)
    private val topImage = ZRoundedImageView(context)
    private val topTitle = ZTextView(context)
    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)
    private val bottomImage = ZRoundedImageView(context)
    private val button = ZButton(context)

    init {
        val content = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        val videoContainer = FrameLayout(context)
        videoContainer.addView(videoImage, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        videoContainer.addView(playerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        content.addView(videoContainer, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        val rightContainer = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        rightContainer.addView(topImage)
        rightContainer.addView(topTitle)
        rightContainer.addView(title)
        rightContainer.addView(subtitle)
        rightContainer.addView(bottomImage)
        rightContainer.addView(button)
        content.addView(rightContainer, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(content, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM

        setOnClickListener { listener?.onZV3ImageTextSnippetType10Clicked(data?.leftContainer?.clickAction) }
        button.setOnClickListener {
            listener?.onZV3ImageTextSnippetType10Clicked(data?.rightContainerData?.button?.clickAction)
        }
    }

    fun setToroImplementation(helper: VideoPlaybackController) {
        toroImplementation = helper
    }

    override fun setData(data: V3ImageTextSnippetDataType10?) {
        this.data = data
        data ?: return
        val video = data.leftContainer
        // Only a network video plays; otherwise the card shows the video's image.
        val networkVideo = video?.media?.content as? NetworkVideoData
        if (networkVideo != null) {
            viewModel?.setItem(VideoAllControlsType1Data(networkVideo))
            playerView.visibility = VISIBLE
        } else {
            playerView.visibility = GONE
            viewModel?.release()
        }
        bindImage(videoImage, video?.imageData)
        val right = data.rightContainerData
        bindImage(topImage, right?.topImage)
        ViewUtils2.setTextData(topTitle, right?.topTitle)
        ViewUtils2.setTextData(title, right?.title)
        ViewUtils2.setTextData(subtitle, right?.subtitle)
        bindImage(bottomImage, right?.bottomImage)
        ZButton.setButtonData(button, right?.button)
        // The corner radius is the raw corner_radius (dp) of the payload.
        val radius = data.getInteger()?.let { ViewUtils2.dpIntToPixels(it).toFloat() } ?: 0f
        ViewUtils2.setRoundedBackground(radius, ViewUtils2.resolveColorData(context, data.bgColor) ?: 0, this)
    }

    override fun onAttachToWindow() {
        toroImplementation?.onAttachToWindow()
    }

    override fun onDetachFromWindow() {
        toroImplementation?.onDetachFromWindow()
    }

    private fun bindImage(view: ZRoundedImageView, imageData: ImageData2?) {
        view.visibility = if (imageData != null) VISIBLE else GONE
        ViewUtils2.setImageData(view, imageData)
    }
}
