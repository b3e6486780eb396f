package com.zomato.ui.lib.organisms.snippets.helper

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.molecules.TextImageTagData

/**
 * Small card showing a calorie value (title) over its unit or note (subtitle) on the tag colour.
 * The card is hidden when there is no data; [setType] picks the medium (full-width snippet) or the
 * small size.
 */
class CalorieInfoCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    enum class Size { MEDIUM, SMALL }

    private val titleView = ZTextView(context)
    private val subtitleView = ZTextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(subtitleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        setType(Size.SMALL)
    }

    fun setData(data: TextImageTagData?) {
        if (data == null) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        ViewUtils2.bindTextData(titleView, data.title)
        ViewUtils2.bindTextData(subtitleView, data.subtitle)
        val bgColor = ViewUtils2.resolveColor(context, data.tagColorData)
        if (bgColor != null) {
            ViewUtils2.setSolidBackgroundWithDefaults(
                this,
                bgColor,
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat(),
                bgColor,
                0
            )
        } else {
            background = null
        }
    }

    fun setType(size: Size) {
        val horizontal = resources.getDimensionPixelOffset(
            if (size == Size.MEDIUM) R.dimen.sushi_spacing_mini else R.dimen.sushi_spacing_nano
        )
        val vertical = resources.getDimensionPixelOffset(
            if (size == Size.MEDIUM) R.dimen.sushi_spacing_nano else R.dimen.sushi_spacing_pico
        )
        setPadding(horizontal, vertical, horizontal, vertical)
        titleView.setTextViewType(if (size == Size.MEDIUM) 24 else 23)
        subtitleView.setTextViewType(if (size == Size.MEDIUM) 12 else 11)
    }
}
