/*
 * Extends the media grid chat bubble with a block that shows either plain text with a read-more
 * button or HTML rendered in a WebView. The constructor inflates that block into the parent's
 * placeholder layout and sizes it from the bubble's max width. It also passes clicks on the
 * overlays and the button to dispatcher objects built with this snippet. setData lets the parent
 * bind first, then keeps any WebViewBubbleData and picks the text or web view path. On the text
 * path, updateReadMoreVisibility decides from the laid-out lines whether the read-more button
 * shows.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.Base64
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.facebook.appevents.codeless.ReadMoreVisibilityUpdate
import com.elsavo.app.v2.login.LoginTouchListener
import com.zomato.android.zcommons.genericsnippetslist.DispatchingClickListener
import com.zomato.android.zmediakit.photos.photos.view.ClickDispatchListener
import com.zomato.chatsdk.activities.fragments.ClickDispatcher
import com.zomato.chatsdk.chatuikit.data.ChatBubbleData2
import com.zomato.chatsdk.chatuikit.data.WebViewBubbleData
import com.zomato.chatsdk.chatuikit.helpers.MaxWidthLinearLayout
import com.zomato.chatsdk.chatuikit.init.ChatUiKitAccessor
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.ViewUtils2

class MediaBubbleSnippet @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    private val interaction2: Interaction? = null
) : MediaGridSnippet(ctx, attrs, defStyleAttr, defStyleRes, interaction2) {

    /**
     * Adds a bubble-click callback to the grid interaction; the interaction property returns this
     * type, so callers can reach onBubbleClicked.
     */
    interface Interaction : MediaGridSnippet.MediaGridInteraction {
        fun onBubbleClicked(data: WebViewBubbleData?)
    }

    private val webView: WebView?
    private val htmlTextView: TextView?
    private val readMoreButton: ZButton?
    var bubbleData: WebViewBubbleData? = null
    private val webViewContainer: FrameLayout?

    init {
        // Superclass initialisation runs first, so the parent's layout, with the placeholder and
        // base snippet views, is already present for these lookups.
        val placeholderContainer = findViewById<LinearLayout>(R.id.layout_placeholder)
        // Inflated without a root, so the layout's own root params are not applied; the sizes are
        // set in code below.
        val inflater = inflate(ctx, R.layout.chat_media_bubble_layout, null)
        val baseSnippet = findViewById<MaxWidthLinearLayout>(R.id.base_chat_snippet)
        // Media width follows the bubble's max width, minus a fixed inset
        val width = baseSnippet.computeMaxWidth(ChatUiKitAccessor.getProvider().isTablet()) -
                ChatUiKitAccessor.getPixelOffset(R.dimen.size_21)
        // Index 1 puts the block after the placeholder's first child instead of at the top.
        placeholderContainer.addView(inflater, 1)
        webView = inflater.findViewById(R.id.webView)
        val webViewOverlay = inflater.findViewById<View>(R.id.webView_overlay)
        val webViewTextOverlay = inflater.findViewById<LinearLayout>(R.id.webView_overlay_text_container)
        webViewContainer = inflater.findViewById(R.id.web_view_container)
        readMoreButton = inflater.findViewById(R.id.read_more_button)
        htmlTextView = inflater.findViewById(R.id.html_string_textview)
        webView?.setBackgroundColor(ContextCompat.getColor(context, R.color.color_transparent))
        webView?.setOnTouchListener(LoginTouchListener(1))
        webViewContainer?.let {
            // Height is half the width, a 2:1 box: a computed width of 600 px gives a 600 × 300 px
            // container.
            val params = LinearLayout.LayoutParams(width, width / 2)
            params.bottomMargin = ChatUiKitAccessor.getPixelOffset(R.dimen.sushi_spacing_micro)
            it.layoutParams = params
            val backGroundColor = ContextCompat.getColor(it.context, R.color.color_transparent)
            ViewUtils2.setRoundedBackground(
                ChatUiKitAccessor.getPixelOffset(R.dimen.dimen_12),
                backGroundColor,
                it
            )
            // Clipping to the outline makes the web view follow the container's rounded background
            // corners.
            it.clipChildren = true
            it.clipToOutline = true
        }
        htmlTextView?.layoutParams = LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT)
        setViewMoreButton(ChatUiKitAccessor.getStringResource(R.string.view_full_content))
        // Each clickable part gets its own dispatcher object, built with this snippet and a fixed
        // integer.
        webViewTextOverlay?.setOnClickListener(DispatchingClickListener(this, 27))
        webViewOverlay?.setOnClickListener(ClickDispatcher(this, 9))
        readMoreButton?.setOnClickListener(ClickDispatchListener(this, 22))
    }

    private fun setViewMoreButton(text: String?) {
        val buttonData = ButtonData()

        buttonData.text = text
        val iconData = IconData(code = "e932", fontSize = "600")
        buttonData.suffixIcon = iconData
        readMoreButton?.apply {
            updateVisibility(buttonData, R.dimen.dimen_0)
            compoundDrawablePadding = ChatUiKitAccessor.getPixelOffset(R.dimen.sushi_spacing_mini)
            ViewUtils2.setPaddingDimens(
                this,
                pEnd = R.dimen.sushi_spacing_mini,
                pStart = R.dimen.sushi_spacing_mini
            )
            // The button colour and the drawable tint take the same value, so the suffix icon
            // matches the button.
            setButtonColor(ChatUiKitAccessor.getStatusBarHeight(this@MediaBubbleSnippet.context))
            compoundDrawableTintList =
                ColorStateList.valueOf(ChatUiKitAccessor.getStatusBarHeight(this@MediaBubbleSnippet.context))
        }
    }

    private fun setWebViewData(htmlString: String?) {
        // Null or empty HTML hides the web view box instead of loading a blank page.
        if (htmlString.isNullOrEmpty()) {
            webViewContainer?.visibility = View.GONE
        } else {
            val base64String: String?
            try {
                val data = htmlString.toByteArray(Charsets.UTF_8)
                // Base64 lets loadData take the HTML without percent-escaping characters such as
                // '#' or '%'.
                base64String = Base64.encodeToString(data, Base64.NO_PADDING)
            } catch (e: Exception) {
                // If encoding throws, the error is reported and the box is hidden, so an earlier
                // page does not stay on screen.
                ChatUiKitAccessor.reportException(e, true)
                webViewContainer?.visibility = View.GONE
                return
            }
            webView?.loadData(base64String, "text/html", "base64")
        }
    }

    /**
     * Returns the constructor's typed interaction, so the parent and this class use the same
     * object.
     */
    override val interaction: Interaction? get() = interaction2

    override fun setData(data: ChatBubbleData2?) {
        // The parent binds its grid part first; the branch below only adds the text or web view
        // part.
        super.setData(data)
        if (data is WebViewBubbleData) {
            this.bubbleData = data
            val htmlText = data.htmlText
            // Plain text is shown when available; otherwise the HTML is rendered in the web view
            if (!htmlText.isNullOrEmpty()) {
                htmlTextView?.text = htmlText
                // Falls back to 7 lines when the data gives no limit; updateReadMoreVisibility
                // compares the line count against this value.
                htmlTextView?.maxLines = bubbleData?.maxLines ?: 7
                htmlTextView?.visibility = View.VISIBLE
                webViewContainer?.visibility = View.GONE
                // Posted rather than run now, so the work waits on the text view's queue until
                // after the new text and line limit are set.
                htmlTextView?.post(ReadMoreVisibilityUpdate(this, 24))
            } else {
                webViewContainer?.visibility = View.VISIBLE
                htmlTextView?.visibility = View.GONE
                // The web view shows the whole HTML, so no read-more button is offered on this
                // path.
                readMoreButton?.visibility = View.GONE
                setWebViewData(bubbleData?.htmlString)
            }
        }
    }

    companion object {
        const val MEDIA_INDEX = 0

        /** The first item's index, as the web view's touch listener reads it. */
        const val DEFAULT_INDEX = 0
    }

    /**
     * After the HTML text is laid out: the read-more button shows only when the text runs past the
     * bubble's line limit (more lines, or the last line ellipsized).
     */
    fun updateReadMoreVisibility() {
        val textView = htmlTextView ?: return
        val layout = textView.layout
        val lines = textView.lineCount
        // Example: with a limit of 7, a text of 9 laid-out lines counts as truncated, and so do 7
        // lines whose last line has ellipsized characters; 5 lines with no ellipsis hide the
        // button. The lines > 0 check keeps lines - 1 from reaching -1 on empty text.
        val isTruncated = lines > textView.maxLines ||
            (layout != null && lines > 0 && layout.getEllipsisCount(lines - 1) > 0)
        readMoreButton?.visibility = if (isTruncated) View.VISIBLE else View.GONE
    }
}
