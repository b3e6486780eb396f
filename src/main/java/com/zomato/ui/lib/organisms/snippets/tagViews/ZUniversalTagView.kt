/*
 * Shows a tag with an icon and title line above a subtitle, drawn on a rounded coloured
 * background. The constructor inflates the layout and caches its child views in nullable public
 * fields, and setData fills them from a TagSnippetData. setData hides the whole view when the
 * title is missing and shows it again otherwise.
 */
package com.zomato.ui.lib.organisms.snippets.tagViews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView

class ZUniversalTagView : LinearLayout {
    var containerView: LinearLayout? = null
    var subtitle: ZTextView? = null
    var tagViewIcon: ZIconFontTextView? = null
    var tagViewText: ZTextView? = null
    var titleContainer: LinearLayout? = null

    @JvmOverloads
    constructor(
        ctx: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
    ) : super(ctx, attrs, defStyleAttr, defStyleRes) {

        View.inflate(getContext(), R.layout.universal_tag_view, this)
        containerView = findViewById(R.id.containerView)
        subtitle = findViewById(R.id.subtitle)
        tagViewIcon = findViewById(R.id.tagViewIcon)
        tagViewText = findViewById(R.id.tagViewText)
        titleContainer = findViewById(R.id.titleContainer)

        // The tag wraps its content in both directions and stacks the title row above the
        // subtitle.
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        orientation = VERTICAL
    }

    /**
     * Shows [data]: its title (with the title's prefix icon) and subtitle in their own styles, on
     * its background colour rounded by its corner radius (dp); hidden without a title.
     */
    fun setData(data: com.zomato.ui.atomiclib.data.TagSnippetData?) {
        // Null data, a null title or null text count the same as empty text, so rebinding without
        // a title hides a tag that was shown before.
        if (data?.title?.text.isNullOrEmpty()) {
            visibility = GONE
            return
        }
        // Restored here because an earlier bind may have set GONE.
        visibility = VISIBLE
        com.zomato.ui.atomiclib.utils.ViewUtils2.setTextData(tagViewText, data?.title)
        com.zomato.ui.atomiclib.utils.ViewUtils2.setTextData(subtitle, data?.subtitle)
        com.zomato.ui.atomiclib.utils.ViewUtils2.setIconData(tagViewIcon, data?.title?.prefixIcon)
        // The background changes only when the colour resolves; otherwise the earlier background
        // stays, and a null corner radius is taken as 0.
        com.zomato.ui.atomiclib.utils.ViewUtils2.resolveColorData(context, data?.bgColor)?.let { color ->
            com.zomato.ui.atomiclib.utils.ViewUtils2.setCornerBackground(
                com.zomato.ui.atomiclib.utils.ViewUtils2.dpToPx(data?.cornerRadius ?: 0), color, this
            )
        }
    }
}
