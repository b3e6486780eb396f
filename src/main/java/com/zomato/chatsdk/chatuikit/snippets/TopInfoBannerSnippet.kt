/*
 * A yellow-themed info banner that inflates top_info_banner and fills its message, image, icon and
 * background from a TopInfoBannerData. setData applies all four parts in a fixed order, and each
 * part tolerates missing values. Calling setData with null leaves the current content and
 * bannerData unchanged.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.application.services.partner.R
import com.google.android.gms.internal.icing.ViewHelpers
import com.zomato.chatsdk.chatuikit.helpers.setupLinks
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.IconTextData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.ViewUtils

class TopInfoBannerSnippet @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : LinearLayout(ctx, attrs, defStyleAttr, defStyleRes) {

    var bannerData: TopInfoBannerData? = null
    /**
     * The three views come from findViewById and are nullable, so every use goes through a safe
     * call.
     */
    private val imageView: ZRoundedImageView?
    private val iconView: ZIconFontTextView?
    private val messageView: ZTextView?

    init {
        View.inflate(ctx, R.layout.top_info_banner, this)
        iconView = findViewById(R.id.iconView)
        imageView = findViewById(R.id.imageView)
        messageView = findViewById(R.id.messageView)
    }

    /**
     * Overloads View.setBackgroundColor; the call inside passes an Int, so it goes to the View
     * method and does not recurse. A null colour falls back to yellow 200, and a colour that
     * cannot be resolved leaves the background as it was.
     */
    private fun setBackgroundColor(data: ColorData?) {
        val finalData = data ?: ColorData("yellow", "200")
        ViewUtils.resolveColor(context, finalData)?.let {
            setBackgroundColor(it)
        }
    }

    private fun setIcon(data: IconData?) {
        // The icon's glyph is tinted yellow 900 and gets its own background only when data.bgColor
        // resolves.
        iconView?.run { ViewUtils.setIconData(this, IconTextData.create(data, color = R.color.sushi_yellow_900)) }
        ViewUtils.resolveColor(context, data?.bgColor)?.let {
            iconView?.run { ViewUtils.setViewBackgroundColor(this, it, null, null) }
        }
    }

    private fun setImage(data: ImageData2?) {
        val width = data?.width
        val height = data?.height
        imageView?.apply {
            // The view is resized only when both width and height are given; the dp values are
            // converted to pixels. Otherwise it keeps its layout size, and the image data, even a
            // null one, is still applied.
            if (data != null && width != null && height != null) {
                layoutParams?.width = ViewHelpers.dpToPx(width)
                layoutParams?.height = ViewHelpers.dpToPx(height)
            }
        }?.run {
            ViewUtils.setImageData(this, data, null)
        }
    }

    private fun setMessage(data: TextData2?) {
        val texData = TextData.create(23, data, color = R.color.sushi_yellow_900)
        messageView?.run {
            ViewUtils.setTextData(this, texData, View.GONE, true, 2, null)
        }
        // Link styling is applied after the text is set, using the text data's base size.
        messageView?.setupLinks(texData.getBaseSize(context))
    }

    fun setData(data: TopInfoBannerData?) {
        if (data == null)
            return
        this.bannerData = data
        setMessage(data.message)
        setImage(data.image)
        setIcon(data.icon)
        setBackgroundColor(data.backgroundColor)
    }
}
