/*
 * Shows an image or video thumbnail inside a chat bubble by inflating an image layout into the
 * text bubble's placeholder container, above its existing children. setData stores the item in
 * message, works out a display size from the provider's media size spec, and sizes the views with
 * setupViews. It then calls loadImage, which either fetches the URL or shows a download prompt.
 * Load callbacks, delivery status and upload bubble events switch the image, placeholder, progress
 * overlay and play button between visible and gone. Taps are forwarded to the interaction passed
 * to the constructor, and most handlers read message, so setData must run before they can act.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.atoms.ImageBubbleProgressBar
import com.zomato.chatsdk.chatuikit.data.BubbleEvent
import com.zomato.chatsdk.chatuikit.data.ChatBubbleData2
import com.zomato.chatsdk.chatuikit.data.ChatBubbleItem
import com.zomato.chatsdk.chatuikit.data.ImageNetworkState
import com.zomato.chatsdk.chatuikit.data.MediaBubbleData
import com.zomato.chatsdk.chatuikit.data.MediaType2
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus2
import com.zomato.chatsdk.chatuikit.init.ChatUiKitAccessor
import com.zomato.chatsdk.chatuikit.molecules.VideoInfoView
import com.zomato.ui.atomiclib.atom.ZCircleIconView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.zimageloader.ZImageLoader

/**
 * The extra interaction parameter makes this constructor differ from the standard view
 * constructors, so the lint check for them is suppressed.
 */
@SuppressLint("ViewConstructor")
class ChatImageBubbleView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val interaction: BubbleInteraction? = null
) : TextBubbleView(ctx, attrs, defStyleAttr, defStyleRes, interaction) {

    /**
     * In the code shown, onImageBound is called when the image container is tapped, not when the
     * image is bound.
     */
    interface InteractionListener : BaseChatBubble.BubbleActionListener {
        fun onUploadRequested(data: ChatBubbleItem)
        fun onDownloadRequested(data: ChatBubbleItem)
        fun onCancelRequested(data: MediaBubbleData)
        fun onImageBound(view: ZRoundedImageView, data: MediaBubbleData, url: String?)
        fun onImageLoadFailed(
            data: MediaBubbleData,
            exception: Exception?,
            throwables: List<Throwable?>?
        )

        fun onImageTapped(data: MediaBubbleData)
    }

    /**
     * Each view is looked up by id in the inflated layout, so each is nullable and is used only
     * through safe calls.
     */
    internal val chatImage: ZRoundedImageView?
    private val progressBar: ImageBubbleProgressBar?
    private val placeholderImage: ZRoundedImageView?
    private val playButton: ZCircleIconView?
    private val rootContainer: FrameLayout?
    private val videoInfo: VideoInfoView?
    var message: ChatBubbleItem? = null

    /**
     * One object serves as both the text bubble's interaction, passed to the superclass, and this
     * bubble's listener.
     */
    interface BubbleInteraction : TextBubbleView.TextBubbleInteraction, InteractionListener

    init {
        // The layout is inflated with no root, so it gets no layout params from XML and is given
        // them explicitly before it is added.
        val chatImageBubble = inflate(ctx, R.layout.chat_image_bubble, null)
        val parent = findViewById<LinearLayout>(R.id.layout_placeholder)
        chatImage = chatImageBubble.findViewById(R.id.chat_image)
        progressBar = chatImageBubble.findViewById(R.id.image_bubble_progress_bar)
        placeholderImage = chatImageBubble.findViewById(R.id.placeholder_image)
        playButton = chatImageBubble.findViewById(R.id.play_button)
        rootContainer = chatImageBubble.findViewById(R.id.root_container)
        videoInfo = chatImageBubble.findViewById(R.id.video_info)
        val lp = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
        )
        lp.setMargins(
            0, 0, 0, AtomicLibUtils.getDimensionOffset(R.dimen.sushi_spacing_micro)
        )
        // Index 0 puts the image ahead of the placeholder's existing children, and the bottom
        // margin spaces it from them.
        parent.addView(chatImageBubble, 0, lp)
    }

    /**
     * The container and the image get the same radius, so the placeholder background and the
     * loaded image share rounded edges.
     */
    private fun setRoundedCorners(radius: Float) {
        ViewUtils2.setCornerRadius(radius, 0, rootContainer)
        ViewUtils2.setCornerRadius(radius, 0, chatImage)
    }

    /**
     * The container and image are given the same computed size, so the placeholder fills exactly
     * the space the loaded image will take.
     */
    private fun setupViews(dimensions: Pair<Int, Int>) {
        rootContainer?.setBackgroundColor(
            ContextCompat.getColor(
                context, R.color.placeholder_bg_color
            )
        )
        rootContainer?.layoutParams?.width = dimensions.first
        rootContainer?.layoutParams?.height = dimensions.second
        placeholderImage?.setImageDrawable(
            ContextCompat.getDrawable(
                placeholderImage.context,
                R.drawable.default_placeholder_image
            )
        )
        chatImage?.layoutParams?.width = dimensions.first
        chatImage?.layoutParams?.height = dimensions.second
        setRoundedCorners(ViewUtils2.getDimension(R.dimen.sushi_corner_radius, context))
        setPlaceholderWidthInPixels(dimensions.first)
        playButton?.setFillAndStroke(
            ContextCompat.getColor(context, R.color.color_black_alpha_sixty), 0, 0
        )
    }

    /**
     * The superclass handles every event first. Only upload start and progress refresh the
     * overlay, from message's current delivery status.
     */
    override fun onBubbleEvent(event: BubbleEvent) {
        super.onBubbleEvent(event)
        when (event) {
            BubbleEvent.UPLOAD_START, BubbleEvent.UPLOAD_PROGRESS -> updateProgressState(message?.interactionHelper)
            else -> {}
        }
    }

    /**
     * A null status leaves the views unchanged. Pending upload shows an upload icon whose tap
     * requests the upload, and uploading shows a stop icon whose tap cancels it. Any other status
     * hides the overlay, removes its listener and shows the play button only for video.
     */
    fun updateProgressState(interactionHelper: DeliveryStatus2?) {
        if (interactionHelper == null) return
        when (interactionHelper) {
            DeliveryStatus2.TO_BE_UPLOADED -> {
                progressBar?.visibility = View.VISIBLE
                progressBar?.setIcon(ImageBubbleProgressBar.IconType.UPLOAD_ICON)
                progressBar?.setOnClickListener {
                    message?.let { interaction?.onUploadRequested(it) }
                }
                playButton?.visibility = View.GONE
            }
            DeliveryStatus2.UPLOADING -> {
                progressBar?.visibility = View.VISIBLE
                progressBar?.setIcon(ImageBubbleProgressBar.IconType.STOP_ICON)
                progressBar?.setOnClickListener {
                    message?.let { interaction?.onCancelRequested(it) }
                }
                playButton?.visibility = View.GONE
            }
            else -> {
                progressBar?.visibility = View.GONE
                progressBar?.setOnClickListener(null)
                playButton?.visibility = if (message?.mediaData == MediaType2.VIDEO) View.VISIBLE else View.GONE
            }
        }
    }

    fun loadImage(b: ChatBubbleItem) {
        // Pending and in-progress uploads, location items, and playable items not yet downloaded
        // are loaded from the URL. Every other item skips loading and shows the download prompt in
        // the else branch.
        if (b.metaData == ImageNetworkState.TO_BE_UPLOADED || b.metaData == ImageNetworkState.UPLOADING
            || b.metaData == ImageNetworkState.LOCATION || (b.metaData == ImageNetworkState.TO_BE_DOWNLOADED && b.isPlayable == true)
        ) {
            ZImageLoader.loadUrlWithPlaceholder(
                chatImage,
                null,
                b.image?.url,
                5,
                object : ZImageLoader.ImageLoadingListener {
                    // While loading, the placeholder stays on screen and the overlay shows a stop
                    // icon whose tap requests cancellation.
                    override fun onLoadingStarted(view: View?) {
                        progressBar?.setIcon(ImageBubbleProgressBar.IconType.STOP_ICON)
                        progressBar?.setOnClickListener { interaction?.onCancelRequested(b) }
                        chatImage?.visibility = View.GONE
                        placeholderImage?.visibility = View.VISIBLE
                        progressBar?.visibility = View.VISIBLE
                        playButton?.visibility = View.GONE
                    }

                    // The placeholder stays. A to-be-downloaded item reports the failure and
                    // offers download, and a pending upload offers upload without reporting. An
                    // uploading item hides the overlay and reports the failure. Other states leave
                    // the overlay as onLoadingStarted set it.
                    override fun onLoadingFailed(
                        v: View,
                        e: Exception?,
                        tArr: List<Throwable?>?
                    ) {
                        chatImage?.visibility = View.GONE
                        placeholderImage?.visibility = View.VISIBLE
                        playButton?.visibility = View.GONE
                        when (b.metaData) {
                            ImageNetworkState.TO_BE_DOWNLOADED -> {
                                progressBar?.visibility = View.VISIBLE
                                interaction?.onImageLoadFailed(b, e, tArr)
                                progressBar?.setIcon(ImageBubbleProgressBar.IconType.DOWNLOAD_ICON)
                                progressBar?.setOnClickListener { interaction?.onDownloadRequested(b) }
                            }
                            ImageNetworkState.TO_BE_UPLOADED -> {
                                progressBar?.visibility = View.VISIBLE
                                progressBar?.setIcon(ImageBubbleProgressBar.IconType.UPLOAD_ICON)
                                progressBar?.setOnClickListener { interaction?.onUploadRequested(b) }
                            }
                            ImageNetworkState.UPLOADING -> {
                                progressBar?.visibility = View.GONE
                                interaction?.onImageLoadFailed(b, e, tArr)
                            }
                            else -> {}
                        }
                    }

                    // The image replaces the placeholder, and the play button shows only for
                    // video.
                    override fun onLoadingComplete(v: View?, loadedImage: Bitmap?) {
                        chatImage?.visibility = View.VISIBLE
                        placeholderImage?.visibility = View.GONE
                        progressBar?.visibility = View.GONE
                        playButton?.visibility = if (b.mediaData == MediaType2.VIDEO) View.VISIBLE else View.GONE
                        when (b.metaData) {
                            // A pending upload hides the play button and reapplies its delivery
                            // status, so the upload or stop control appears over the loaded image.
                            ImageNetworkState.TO_BE_UPLOADED -> {
                                playButton?.visibility = View.GONE
                                updateProgressState(b.interactionHelper)
                            }
                            ImageNetworkState.TO_BE_DOWNLOADED, ImageNetworkState.UPLOADING -> progressBar?.visibility = View.GONE
                            else -> {}
                        }
                    }
                },
                -2147483647,
                -2147483647,
                null,
                message?.key,
                b.image?.crossFadeConfig?.toCrossFadeConfig(),
                false
            )
        } else {
            // Nothing is fetched here: the placeholder stays, and the download icon's tap asks the
            // listener to download the item.
            chatImage?.visibility = View.GONE
            placeholderImage?.visibility = View.VISIBLE
            progressBar?.visibility = View.VISIBLE
            progressBar?.setIcon(ImageBubbleProgressBar.IconType.DOWNLOAD_ICON)
            progressBar?.setOnClickListener { interaction?.onDownloadRequested(b) }
            playButton?.visibility = View.GONE
        }
    }

    override fun setData(data: ChatBubbleData2?) {
        super.setData(data)
        (data as? ChatBubbleItem)?.let { b ->
            message = b
            val imageWidth = b.image?.width
            val imageHeight = b.image?.height
            // Maximum media edge in pixels, used as the fallback size and as the bound for both
            // width and height.
            val wh = getMaxMediaSize(
                ChatUiKitAccessor.getProvider().getMediaSizeSpec())
            // A missing or zero dimension falls back to the maximum. If both are missing, the
            // aspect ratio is treated as 1.
            val width = if (imageWidth == null || imageWidth == 0) wh else imageWidth
            val height = if (imageHeight == null || imageHeight == 0) wh else imageHeight
            // Expanded items are 60% of the maximum wide. Otherwise, with a maximum of 500 the
            // threshold is 300: a 200-wide image becomes 300, and an 800-wide one becomes 500.
            val destinationWidth = if (message?.isExpanded == true) (wh * 0.6f).toInt() else {
                if (width <= (wh * 0.6f)) (wh * 0.6f).toInt() else wh
            }
            // Height keeps the aspect ratio at the chosen width. With a maximum of 500, an 800x400
            // image becomes 500 wide and 250 high, then 300 after the lower bound. A 400x1200
            // image becomes 500 wide with a height of 1500, capped at 500.
            val destinationHeight = ((height * 1f / width) * destinationWidth).toInt()
            // Height is kept between 60% of the maximum size and the maximum size
            val finalDestinationHeight =
                if (destinationHeight <= wh) maxOf((wh * 0.6f).toInt(), destinationHeight) else wh
            // Sizing comes before loading, so the placeholder already has its final size when the
            // load callbacks change visibility.
            setupViews(Pair(destinationWidth, finalDestinationHeight))
            loadImage(b)
            val url = b.image?.url
            // The transition name is the image URL, so a shared-element transition can match this
            // view to another view with the same name.
            chatImage?.let { ViewCompat.setTransitionName(it, url) }
            // Tapping anywhere on the container, including the placeholder, passes the image view,
            // the item and its URL to onImageBound.
            rootContainer?.setOnClickListener {
                chatImage?.let { image -> interaction?.onImageBound(image, b, url) }
            }
            // A pending upload gets its upload control at once, without waiting for the image load
            // to complete.
            if (b.metaData == ImageNetworkState.TO_BE_UPLOADED) {
                updateProgressState(b.interactionHelper)
            }

            // For video the duration comes from the media metadata. When that is absent, null is
            // passed through to the info view.
            if (b.mediaData == MediaType2.VIDEO) {
                videoInfo?.setVideoDuration(b.mediaMetaData?.duration?.toLong())
                videoInfo?.visibility = View.VISIBLE
            } else {
                videoInfo?.visibility = View.GONE
            }
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
