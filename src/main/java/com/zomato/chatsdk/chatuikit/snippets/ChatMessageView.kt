/*
 * Shows one chat image or video bubble. setData sizes the frame from the image's dimensions, and
 * then bindMedia either starts an image load or shows a download icon. A ChatStatusMappings
 * listener built around this view receives the loader's start, success and failure callbacks. It
 * switches visibility among the image, placeholder, progress bar and play button, so after
 * bindMedia the loader drives the view states. currentMessage holds the bound data and is read by
 * the click handlers and by that listener.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.atoms.ImageBubbleProgressBar
import com.zomato.chatsdk.chatuikit.data.CarouselBubbleData
import com.zomato.chatsdk.chatuikit.data.ImageNetworkState
import com.zomato.chatsdk.chatuikit.data.MediaType2
import com.zomato.chatsdk.chatuikit.data.ZiaImageChatBubbleData
import com.zomato.chatsdk.chatuikit.molecules.VideoInfoView
import com.zomato.ui.atomiclib.atom.ZCircleIconView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.zimageloader.ZImageLoader
import kotlin.math.max

class ChatMessageView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_STYLE,
    defStyleRes: Int = 0,
    val interaction: InteractionListener? = null
) : ZiaInteractiveBubbleView(ctx, attrs, defStyleAttr, defStyleRes, interaction) {

    /**
     * Set by setData before bindMedia runs. Tap handlers and ChatStatusMappings read it, so they
     * act on whichever message was bound last.
     */
    var currentMessage: ZiaImageChatBubbleData? = null
    val chatImage: ZRoundedImageView
    // there are expected 3 modes that we have to support 1. loading  2.click to download 3. loading failed
    val progressBar: ImageBubbleProgressBar

    val placeholderImage: ZRoundedImageView

    val playButton: ZCircleIconView

    val rootContainer: FrameLayout
    val videoInfo: VideoInfoView


    companion object {
        const val DEFAULT_STYLE = 0
    }

    init {
        val view = View.inflate(ctx, R.layout.chat_zia_image_bubble, null)
        // Looked up in this view's own hierarchy, which the superclass sets up, while the children
        // below come from the freshly inflated layout. That layout goes in at index 0, ahead of
        // any existing children.
        val placeHolder = findViewById<LinearLayout>(R.id.layout_placeholder)
        chatImage = view.findViewById(R.id.chat_image)
        progressBar = view.findViewById(R.id.image_bubble_progress_bar)
        placeholderImage = view.findViewById(R.id.placeholder_image)
        playButton = view.findViewById(R.id.play_button)
        rootContainer = view.findViewById(R.id.root_container)
        videoInfo = view.findViewById(R.id.video_info)
        placeHolder.addView(
            view,
            0,
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, 0, 0, AtomicLibUtils.getDimensionOffset(R.dimen.sushi_spacing_micro))
            }
        )
        rootContainer.setOnClickListener {
            currentMessage?.let { interaction?.onImageTapped(it) }
        }
    }

    /**
     * Declared after init, so it is initialized only after the init block has run. It is first
     * used when bindMedia starts a load.
     */
    val loadListener = ChatStatusMappings(this)


    override fun setData(g: CarouselBubbleData?) {
        super.setData(g)
        (g as? ZiaImageChatBubbleData)?.let { data ->
            currentMessage = data
            val imageWidth = data.image?.width
            val imageHeight = data.image?.height

            val maxWidthInPx = getMaxPlaceholderWidthInPixels()
            // A missing or zero dimension falls back to the maximum width, so an image with
            // neither dimension is drawn as a square at full width.
            val finalWidth: Int =
                if ((imageWidth == null || imageWidth.toInt() == 0)) maxWidthInPx else imageWidth.toInt()
            val finalHeight: Int? =
                if ((imageHeight == null || imageHeight.toInt() == 0)) maxWidthInPx else imageHeight.toInt()
            // Width takes one of two values: 60% of the maximum when the source width is at most
            // that, else the full maximum. Height keeps the source aspect ratio at that width,
            // clamped between 60% and 100% of the maximum. With a 500px maximum, a 200x400 image
            // gives width 300 and ratio 2, and its 600 is cut to 500. A 1000x500 image gives width
            // 500 and ratio 0.5, and its 250 is raised to 300.
            val width =
                if (finalWidth <= (0.60f * maxWidthInPx)) (0.60f * maxWidthInPx).toInt() else maxWidthInPx
            val heightMultiplier = finalHeight?.toFloat()?.div(finalWidth)
            val tempHeight = heightMultiplier?.times(width)?.toInt()
            val height = if (tempHeight != null && tempHeight <= maxWidthInPx) max((0.60f * maxWidthInPx).toInt(), tempHeight) else maxWidthInPx
            setupViews(Pair(width, height))
            bindMedia(data)
            // Uses the message id as the image's transition name, so a shared-element transition
            // can pair it with a view that has the same name.
            ViewCompat.setTransitionName(
                chatImage,
                data.messageId
            )
            if (data.localMediaType == MediaType2.VIDEO) {
                videoInfo.setVideoDuration(data.imageBubbleMetaData?.duration?.toLong())
                videoInfo.visibility = VISIBLE
            } else {
                videoInfo.visibility = GONE
            }
        }
    }

    fun bindMedia(bubbleData: ZiaImageChatBubbleData) {
        // Loading starts for any state other than TO_BE_DOWNLOADED, and for TO_BE_DOWNLOADED only
        // with shouldDownload exactly true, where a null counts as false. Otherwise a download icon
        // is shown, and its click goes to onImageClicked.
        if (bubbleData.imageNetworkState != ImageNetworkState.TO_BE_DOWNLOADED || bubbleData.shouldDownload == true) {
            // Whether called from setData or from the retry click in ChatStatusMappings,
            // currentMessage is the same object as bubbleData here, so the cache key matches the
            // url.
            val imageKey = currentMessage?.key
            ZImageLoader.loadUrlWithKey(
                chatImage, null,
                bubbleData.image?.url, 5, loadListener,
                imageKey, bubbleData.image?.crossFadeConfig?.toCrossFadeConfig()
            )
        } else {
            chatImage.visibility = GONE
            placeholderImage.visibility = VISIBLE
            progressBar.apply {
                visibility = VISIBLE
                setIcon(ImageBubbleProgressBar.IconType.DOWNLOAD_ICON)
                setOnClickListener {
                    interaction?.onImageTapped(bubbleData)
                }
            }
            playButton.visibility = GONE
        }
    }

    /**
     * Runs on every setData, so the background, placeholder drawable, sizes, rounding and
     * play-button fill are reset whenever new data is bound.
     */
    private fun setupViews(sizes: Pair<Int, Int>) {
        val defaultPlaceholderBg = ContextCompat.getColor(context, R.color.placeholder_bg_color)
        rootContainer.apply {
            setBackgroundColor(defaultPlaceholderBg)
            layoutParams?.width = sizes.first
            layoutParams?.height = sizes.second
        }

        placeholderImage.apply {
            setImageDrawable(ContextCompat.getDrawable(context, R.drawable.default_placeholder_image))
        }

        chatImage.apply {
            if (layoutParams?.width != sizes.first) {
                layoutParams?.width = sizes.first
            }
            if (layoutParams?.height != sizes.second) {
                layoutParams?.height = sizes.second
            }
        }
        setRoundedCorners(ViewUtils2.getDimenPixels(R.dimen.sushi_corner_radius, context).toFloat())
        val overlayBgColor = ContextCompat.getColor(context, R.color.color_black_alpha_sixty)
        playButton.let { view ->
            view.setFillAndStroke(overlayBgColor, 0, 0)
        }
    }

    /**
     * Both the frame and the image are rounded with the same radius, so the image's corners match
     * the frame's.
     */
    private fun setRoundedCorners(radius: Float) {
        ViewUtils2.setRoundedOutline(radius, 0, rootContainer)
        ViewUtils2.setRoundedOutline(radius, 0, chatImage)
    }

    interface InteractionListener : ZiaInteractiveBubbleView.InteractiveActionListener,
        ChatImageBubbleView.InteractionListener
}
