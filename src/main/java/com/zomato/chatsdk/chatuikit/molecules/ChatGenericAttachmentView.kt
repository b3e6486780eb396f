/*
 * Shows one chat attachment inside a rounded, fixed-height frame: images and videos as a loaded
 * preview, PDFs and docs as an icon with a truncated file name and a download control. setData
 * stores the data, styles the frame, hides every descendant and then reveals only what the media
 * type needs. Download taps funnel through onDownloadRequested, which hands work to the
 * interaction and turns the spinner on; preview taps go through ClickDispatcher to
 * onAttachmentTapped. The stored data's isDownloading flag is shared state that setupDocView and
 * onDownloadRequested both read and write.
 */
package com.zomato.chatsdk.chatuikit.molecules

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.helpers.MediaType2
import com.zomato.chatsdk.chatuikit.init.ChatUiKitAccessor
import com.zomato.chatsdk.chatuikit.molecules.data.ChatGenericMediaData
import com.zomato.chatsdk.chatuikit.snippets.BaseChatBubble
import com.zomato.ui.atomiclib.atom.ZCircleIconView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.zimageloader.ZImageLoader

class ChatGenericAttachmentView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
    defStyleRes: Int = DEFAULT_VALUE,
    val interaction: AttachmentInteraction? = null
) : FrameLayout(ctx, attrs, defStyleAttr, defStyleRes), DataBindable<ChatGenericMediaData> {

    /**
     * These are the host callbacks. The interface also inherits BaseChatBubble.BubbleTextHelper,
     * whose resolveAction, translateText and trackEvent methods this view calls during download
     * handling.
     */
    interface AttachmentInteraction : BaseChatBubble.BubbleTextHelper {
        fun onAttachmentTapped(
            imageView: ZRoundedImageView?,
            mediaType: MediaType2,
            url: String,
            imageUrl: String,
            key: String?,
        )
        /**
         * Called with the file name for a non-network path, or with a null name when translateText
         * already returns a value for the key.
         */
        fun onFileLoaded(key: String?, fileName: String?)
    }

    // The layout has to be inflated before the child views below are looked up.
    init {
        inflate(ctx, R.layout.chat_generic_attachment_view_layout, this)
    }

    internal val imageView: ZRoundedImageView? = findViewById(R.id.image_view)
    private val playButton: ZCircleIconView? = findViewById(R.id.play_button)
    private val docTitle: ZTruncatedTextView? = findViewById(R.id.doc_title)
    private val downloadButton: ZIconFontTextView? = findViewById(R.id.download_button)
    private val progressBar: ProgressBar? = findViewById(R.id.progress_bar)
    private val downloadOverlay: View? = findViewById(R.id.download_overlay)
    private val downloadText: ZTextView? = findViewById(R.id.download_text)
    /**
     * Set by setData, including to null. It is read by the click handlers and ClickDispatcher, and
     * its isDownloading flag is updated in place.
     */
    internal var data: ChatGenericMediaData? = null
    private val docImage: ZRoundedImageView? = findViewById(R.id.doc_image)

    init {
        // The frame is full width and 200 dp tall, set on the view itself.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dpToPx(200))
        downloadText?.apply {
            ViewUtils.bindTextData(
                this,
                TextData3.create(
                    textSize = 13,
                    text = ChatUiKitAccessor.getStringResource(R.string.chat_download),
                    textColorId = R.color.sushi_white
                )
            )
        }
        // Tints the indeterminate spinner white.
        progressBar?.indeterminateTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                context,
                R.color.sushi_white
            )
        )
        // The download icon goes through ClickDispatcher with action 0, which ends in
        // onDownloadRequested like the listeners below.
        downloadButton?.setOnClickListener(ClickDispatcher(this, 0))
        downloadText?.setOnClickListener {
            onDownloadRequested()
        }
        docTitle?.setOnClickListener {
            onDownloadRequested()
        }

        // Tapping anywhere on the frame also requests the download. The image view's own listener
        // takes taps on the preview.
        setOnClickListener {
            onDownloadRequested()
        }
        // Action 1 reports the preview tap through onAttachmentTapped.
        imageView?.setOnClickListener(ClickDispatcher(this, 1))
    }

    /**
     * Swaps the download icon and label for the spinner while a download runs, and swaps them back
     * when it stops.
     */
    private fun setDownloading(isDownloading: Boolean) {
        progressBar?.visibility = if (isDownloading) View.VISIBLE else View.GONE
        downloadButton?.visibility = if (isDownloading) View.GONE else View.VISIBLE
        downloadText?.visibility = if (isDownloading) View.GONE else View.VISIBLE
    }

    override fun setData(data: ChatGenericMediaData?) {
        this.data = data
        // A null value is stored but leaves the views as they were.
        if (data == null) return
        // Despite its name, radius holds the background color: grey_200 in the default state and
        // white otherwise. The border uses grey_300 and grey_200 the other way round.
        val radius = if (data.defaultState) {
            ContextCompat.getColor(
                context,
                R.color.sushi_grey_200
            )
        } else {
            ContextCompat.getColor(
                context,
                R.color.sushi_white
            )
        }

        val cornerSizeRes = ChatUiKitAccessor.getPixelOffset(R.dimen.sushi_spacing_base)

        val downloadStrokeRes = if (this.data?.defaultState == true) {
            ContextCompat.getColor(
                context,
                R.color.sushi_grey_300
            )
        } else {
            ContextCompat.getColor(
                context,
                R.color.sushi_grey_200
            )
        }

        ViewUtils.setRoundedBackground(
            view = this,
            bgColor = radius,
            cornerRadius = cornerSizeRes.toFloat(),
            borderWidth = 2,
            borderColor = downloadStrokeRes
        )

        // Children are clipped to the view's outline, so the preview follows the rounded
        // background.
        clipChildren = true
        clipToOutline = true

        visibility = VISIBLE
        // Every descendant is hidden first, so each branch below only shows what it needs. Voice
        // notes and other types end as a visible but empty frame.
        hideChildren(this)

        when (data.mediaType) {
            MediaType2.VIDEO -> setupMediaView(data, MediaType2.VIDEO)
            MediaType2.IMAGE -> setupMediaView(data, MediaType2.IMAGE)
            MediaType2.VOICE_NOTE -> {}
            MediaType2.PDF,
            MediaType2.DOC -> setupDocView(data)

            else -> {}
        }
    }

    private fun setupDocView(media: ChatGenericMediaData) {
        // An empty path hides the whole attachment.
        if (media.path.isEmpty()) {
            visibility = GONE
            return
        }

        downloadOverlay?.visibility = View.VISIBLE

        findViewById<LinearLayout?>(R.id.doc_details_container)?.visibility = VISIBLE

        docTitle?.apply {
            visibility = View.VISIBLE
            val title = TextData3.create(
                textSize = 13,
                text = media.fileName,
                textColorId = R.color.sushi_grey_700,
                maxLines = 2
            )
            // The file extension stays visible when the title gets truncated.
            val extension = media.fileName
                ?.split(".")
                ?.lastOrNull().orEmpty()
            // The title is limited to 2 lines, with "..." before the extension tail. For
            // "report.final.pdf" the tail is "pdf", a name without a dot yields the whole name,
            // and a null name yields an empty tail.
            ZTruncatedTextView.applyText(this,
                title,
                2,
                "...",
                extension,
                10,
                tailTextColor = R.color.sushi_grey_700
            )
        }

        val imageUrl = media.icon?.url
        docImage?.let {
            it.visibility = View.VISIBLE
            // Falls back to the bundled pdf_icon when there is no icon URL.
            if (imageUrl.isNullOrEmpty()) {
                it.setImageResource(R.drawable.pdf_icon)
            } else {
                ViewUtils.setImageData(it, media.icon, null)
            }
        }

        // An ongoing download only needs the spinner, so the remaining checks are skipped.
        if (media.isDownloading) {
            setDownloading(true)
            return
        }

        val index = data?.index
        val path = data?.path

        // A path that is not http or https needs no download, so the download controls are hidden.
        if (!URLUtil.isNetworkUrl(data?.path)) {
            hideAllViews()
            return
        }

        // Without an index, path or interaction, the overlay stays up with no download button or
        // label.
        if (index == null || path == null || interaction == null) {
            return
        }

        // resolveAction's result only matters when it is a Pair. A non-null first element hides
        // the download controls. Otherwise the second element must be a Boolean, which becomes the
        // downloading state and picks the spinner or the button. Any other result leaves the
        // controls hidden.
        when (val state = interaction.resolveAction(media, index)) {
            is Pair<*, *> -> {
                if (state.first != null) {
                    hideAllViews()
                } else {
                    val isDownloading = state.second as Boolean
                    data?.isDownloading = isDownloading
                    setDownloading(isDownloading)
                }
            }

            else -> {}
        }
    }

    fun onDownloadRequested() {
        // Repeated taps are ignored while a download is running.
        if (data?.isDownloading == true) return

        val index = data?.index
        val path = data?.path
        val key = data?.key
        // All four values must be present, or the tap is ignored.
        if (index == null || path == null || key == null || interaction == null) return

        // A non-null translateText result for the key ends the request before any download starts:
        // the controls are hidden and the host gets a null file name.
        if (interaction.translateText(key) != null) {
            hideAllViews()
            interaction.onFileLoaded(key, null)
            return
        }

        // The item is marked as downloading before trackEvent is called, so a second tap in the
        // meantime is ignored. Non-network paths go straight to onFileLoaded with the file name.
        if (URLUtil.isNetworkUrl(path)) {
            data?.isDownloading = true
            setDownloading(true)
            interaction.trackEvent(index, path, key)
        } else {
            interaction.onFileLoaded(key, data?.fileName)
        }
    }

    /**
     * Hides the download icon, spinner, overlay and label, but not the title, doc icon or preview.
     */
    fun hideAllViews() {
        downloadButton?.visibility = View.GONE
        progressBar?.visibility = View.GONE
        downloadOverlay?.visibility = View.GONE
        downloadText?.visibility = View.GONE
    }

    fun setupMediaView(
        media: ChatGenericMediaData,
        mediaType: MediaType2?,
    ) {
        // An empty path hides the whole attachment.
        if (media.path.isEmpty()) {
            visibility = GONE
            return
        }

        // The path is used as the transition name. ClickDispatcher passes the same path as the url
        // when the preview is tapped.
        imageView?.let {
            ViewCompat.setTransitionName(it, media.path)
        }

        if (media.path.isNotEmpty()) {
            imageView?.visibility = View.VISIBLE
            ZImageLoader.loadUrl(imageView, null, media.path, 0, null, -2147483647, -2147483647, null, false)
        } else {
            imageView?.visibility = GONE
        }

        // The play button is shown only for video.
        if (mediaType == MediaType2.VIDEO) {
            playButton?.visibility = View.VISIBLE
        } else {
            playButton?.visibility = View.GONE
        }
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0

        @JvmStatic
        fun hideChildren(viewGroup: ViewGroup?) {
            viewGroup?.let {
                val children =
                    (0 until it.childCount).map { id -> it.getChildAt(id) ?: throw IndexOutOfBoundsException() }
                children.forEach { child ->
                    child.visibility = View.GONE
                    if (child is ViewGroup) {
                        hideChildren(child)
                    }
                }
            }
        }
    }
}
