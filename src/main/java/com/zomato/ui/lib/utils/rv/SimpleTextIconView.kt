/*
 * Shows a title and an icon-font glyph in a FrameLayout that inflates its own layout and fills
 * both views from a SimpleTextIconData through setData. The two child views are looked up once in
 * init and reused on every later bind. A null item returns at once, so whatever was bound before
 * stays on screen.
 */
package com.zomato.ui.lib.utils.rv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.utils.rv.data.SimpleTextIconData

class SimpleTextIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<SimpleTextIconData> {

    val titleView: ZTextView
    val iconView: ZIconFontTextView

    init {
        View.inflate(context, R.layout.layout_simple_text_icon_font, this)
        // Width matches the parent and height wraps the content unless a parent later assigns its
        // own layout params.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
        )
        titleView = findViewById(R.id.title)
        iconView = findViewById(R.id.icon)
    }

    override fun setData(item: SimpleTextIconData?) {
        if (item == null) {
            return
        }
        // The title gets 24 as the first argument of ZTextData.create and the default text color
        // attribute, whatever style the incoming text data carries.
        ViewUtils.setTextData(
            titleView,
            ZTextData.create(
                24,
                item.textData,
                textColorAttr = R.attr.color_text_default,
            ),
        )
        // With no icon data the icon view is not cleared, so it keeps the glyph and color from any
        // earlier bind.
        item.iconData?.let { iconData ->

            val trimmedIconCode = iconData.trimmedCode

            iconView.apply {
                text = trimmedIconCode
                // The text color changes only when both the color data and the color resolved from
                // it are non-null; otherwise the current color stays.
                iconData.color?.let {
                    ViewUtils.getColorFromColorData(this@SimpleTextIconView.context, it)?.let {
                        setTextColor(it)
                    }
                }
            }
        }
    }
}
