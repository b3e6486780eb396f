package com.zomato.ui.lib.organisms.snippets.textsnippet.type4

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.savings.type2.SnippetClickDispatcher

/**
 * The type 4 text snippet: title, subtitle and second subtitle on the left, the top-right and
 * right buttons on the right, over the item's background and border.
 */
class TextSnippetType4View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: TextSnippetType4Marker? = null,
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<TextSnippetType4Data> {

    @JvmField var data: TextSnippetType4Data? = null

    private val spacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    private val titleView = ZTextView(context)
    private val subtitleView = ZTextView(context)
    private val subtitle2View = ZTextView(context)
    private val topRightButton = ZButton(context)
    private val rightButton = ZButton(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setPadding(spacing, spacing, spacing, spacing)
        val textColumn = LinearLayout(context).apply {
            orientation = VERTICAL
            addView(titleView)
            addView(subtitleView)
            addView(subtitle2View)
        }
        val buttonColumn = LinearLayout(context).apply {
            orientation = VERTICAL
            gravity = Gravity.END
            addView(topRightButton)
            addView(rightButton)
        }
        addView(textColumn, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(buttonColumn, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // The top-right tap is tracked (SnippetClickDispatcher kind 10).
        topRightButton.setOnClickListener(SnippetClickDispatcher(this, 10))
    }

    override fun setData(data: TextSnippetType4Data?) {
        this.data = data
        if (data == null) return
        ViewUtils2.setTextData(titleView, data.titleData)
        ViewUtils2.setTextData(subtitleView, data.subtitleData)
        ViewUtils2.setTextData(subtitle2View, data.subtitle2Data)
        ZButton.setButtonData(topRightButton, data.topRightButtonData)
        ZButton.setButtonData(rightButton, data.rightButtonData)
        // The corner radius ("corner_radius") and border width are given in dp.
        ViewUtils2.setRoundedBackgroundWithStroke(
            this,
            ViewUtils2.resolveColor(context, data.bgColor) ?: Color.TRANSPARENT,
            ViewUtils2.dpToPxFloat(data.getInteger() ?: 0),
            ViewUtils2.resolveColor(context, data.borderColor) ?: Color.TRANSPARENT,
            ViewUtils2.dpToPx(data.borderWidth ?: 0),
        )
    }
}
