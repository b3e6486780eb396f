/*
 * A chat bubble that extends TextBubbleView with a document card: init sizes the card and inflates
 * it into the bubble's placeholder container, and setData fills it from a DocBubbleData. Download
 * state is shown by three controls switched together: a progress bar and stop button while
 * downloading, and a download button otherwise. For network paths, setData asks the interaction's
 * resolveAction for a pair that either hides all controls or supplies the downloading flag. Taps
 * on the card go to a ClickDispatchListener with this bubble.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.webkit.URLUtil
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.application.services.partner.R
import com.zomato.android.zmediakit.photos.photos.view.ClickDispatchListener
import com.zomato.chatsdk.chatuikit.data.ChatBubbleData2
import com.zomato.chatsdk.chatuikit.data.DocBubbleData
import com.zomato.chatsdk.chatuikit.init.ChatUiKitAccessor
import com.zomato.chatsdk.chatuikit.molecules.ChatGenericAttachmentView
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * interaction is kept as a property so that setData can query it, and it is also passed on to
 * TextBubbleView.
 */
class PlaceholderBubble @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyle: Int = 0, mode: Int = 0,
    val interaction: Interaction? = null
) : TextBubbleView(ctx, attrs, defStyle, mode, interaction) {

    /**
     * These six views come from the inflated chat_doc_bubble layout, not from the bubble's own
     * view tree.
     */
    val downloadButton: ZIconFontTextView
    val iconView: ZRoundedImageView
    val pdfDetails: ZTextView
    val pdfName: ZTextView
    val progressBar: ProgressBar
    val stopButton: ZIconFontTextView

    /**
     * The last DocBubbleData given to setData, which writes the resolved downloading flag back
     * into it; other data types leave it unchanged.
     */
    var document: DocBubbleData? = null

    companion object {
        const val ZERO = 0
    }

    interface Interaction : TextBubbleInteraction, BubbleTextHelper, ChatGenericAttachmentView.AttachmentInteraction {
        override fun onFileLoaded(messageId: String?, filePath: String?)
        fun onDocumentOpened(webViewUrl: String)

        /** The cached copy of the file with this key, or null (the attachments' translateText). */
        fun findLocalFile(key: String?): String? = translateText(key)

        /** Starts downloading the file into the cache under key (the attachments' download: trackEvent). */
        fun downloadFile(messageId: String?, path: String?, key: String?) = trackEvent(messageId, path, key)
    }

    init {
        val chatUiKit = ChatUiKitAccessor
        // Tablets subtract the size_74 dimension from the available width and other devices
        // subtract size_64; the same flag also goes to getAvailableWidth.
        val useSmallerGap = chatUiKit.getProvider().isTablet()
        val marginRes = if (useSmallerGap) R.dimen.size_74 else R.dimen.size_64
        val placeholderWidth = getAvailableWidth(useSmallerGap) - AtomicLibUtils.getDimensionOffset(marginRes)
        // The same placeholderWidth is also used below as the card's layout width.
        setPlaceholderWidthInPixels(placeholderWidth)
        // Inflated with no parent, so the card's layout params come only from the ones built
        // below.
        val view: View = View.inflate(ctx, R.layout.chat_doc_bubble, null)
        // Looked up in the bubble's own view tree, unlike the card's views, which are found in the
        // inflated view.
        val linearLayoutPlaceHolder: LinearLayout = findViewById(R.id.layout_placeholder)
        val constraintLayout = view.findViewById<ConstraintLayout>(R.id.doc_bubble)
        downloadButton = view.findViewById(R.id.download_button)
        iconView = view.findViewById(R.id.icon_view)
        pdfDetails = view.findViewById(R.id.pdf_details)
        pdfName = view.findViewById(R.id.pdf_name)
        progressBar = view.findViewById(R.id.play_progress_bar)
        stopButton = view.findViewById(R.id.stop)
        ViewUtils2.applyRoundedBackground(
            AtomicLibUtils.getDimensionOffset(R.dimen.sushi_corner_radius_large),
            ThemeUtils.getColor(getContext(), R.color.sushi_white),
            view
        )
        // -2 is WRAP_CONTENT, so the card is placeholderWidth wide and as tall as its content.
        val layoutParams = ConstraintLayout.LayoutParams(placeholderWidth, -2)
        layoutParams.setMargins(0, 0, 0, AtomicLibUtils.getDimensionOffset(R.dimen.sushi_spacing_micro))
        // Index 0 places the card before any children the placeholder layout already has.
        linearLayoutPlaceHolder.addView(view, 0, layoutParams)
        // A click anywhere on the card is forwarded to ClickDispatchListener with this bubble and
        // the code 20.
        constraintLayout.setOnClickListener(ClickDispatchListener(this@PlaceholderBubble, 20))
        val indeterminateDrawable: Drawable? = progressBar.indeterminateDrawable
        // Tints the spinner with the kit's color; this is skipped when the ProgressBar has no
        // indeterminate drawable.
        if (indeterminateDrawable != null) {
            indeterminateDrawable.setColorFilter(
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    ChatUiKitAccessor.getColor(context),
                    BlendModeCompat.SRC_ATOP
                )
            )
        }
    }

    fun setDownloading(downloading: Boolean) {
        // The progress bar and stop button are always shown together, and the download button does
        // the opposite, so only one set is visible.
        progressBar.visibility = if (downloading) View.VISIBLE else View.GONE
        stopButton.visibility = if (downloading) View.VISIBLE else View.GONE
        downloadButton.visibility = if (downloading) View.GONE else View.VISIBLE
    }

    override fun setData(data: ChatBubbleData2?) {
        // The parent class handles the shared bubble data first; input that is not a DocBubbleData
        // stops after this call.
        super.setData(data)
        val docBubbleData = data as? DocBubbleData
        docBubbleData?.let { document ->
            this.document = document
            // A download already flagged on the data takes priority, and the interaction is not
            // asked.
            if (document.isDownloading) {
                setDownloading(true)
            } else if (URLUtil.isNetworkUrl(document.path)) {
                // A non-null first part of the pair hides all three controls. Otherwise the second
                // part, cast to Boolean, becomes both the stored and the shown state, and a
                // non-Boolean value throws ClassCastException. A null interaction or result leaves
                // visibility as it was.
                interaction?.resolveAction(document, document.internalMessageId)?.let { (editText, downloading) ->
                    if (editText != null) {
                        progressBar.visibility = View.GONE
                        stopButton.visibility = View.GONE
                        downloadButton.visibility = View.GONE
                    } else {
                        this.document?.isDownloading = downloading as Boolean
                        setDownloading(downloading as Boolean)
                    }
                }
            } else {
                setDownloading(false)
            }
            // A null docIcon gives a null url, so it falls back to pdf_icon just as an empty url
            // does; otherwise the whole icon data is loaded.
            document.docIcon?.url.let { url ->
                if (url.isNullOrEmpty()) {
                    iconView.setImageResource(R.drawable.pdf_icon)
                } else {
                    document.docIcon?.let { icon ->
                        ViewUtils2.loadImage(iconView, icon, null)
                    }
                }
            }
            ViewUtils2.setTextData(
                pdfName,
                TextData3.factory.fromTextModel(sizeType = 14, textModel = document.displayFileName, color = R.color.sushi_black)
            )
            // Sizes use 1024 steps: 1,572,864 bytes gives "1.5 MB" and 2,048 gives "2 kB". 500
            // gives "500.0 B" because bytes is a Double. String.format uses the default locale, so
            // the decimal separator can differ.
            val sizeData = document.docMediaData?.size?.let { number ->
                val bytes = number.toLong().toDouble()
                val sizeText =
                    if (bytes >= (1024 * 1024 * 1024.0))
                        String.format("%.1f GB", bytes / (1024 * 1024 * 1024))
                    else if (bytes >= (1024.0 * 1024))
                        String.format("%.1f MB", bytes / (1024 * 1024))
                    else if (bytes >= 1024)
                        String.format("%.0f kB", bytes / 1024)
                    else "$bytes B"
                TextData3.factory.fromTextModel(sizeType = 21, formattedText = sizeText, color = R.color.sushi_black)
            }
            // If docMediaData or its size is missing, sizeData is null and is still passed to
            // setTextData.
            ViewUtils2.setTextData(pdfDetails, sizeData)
        }
    }
}
