package com.zomato.ui.lib.utils.rv

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.utils.rv.data.SimpleTextData

/**
 * A row of two texts: the first at the start, taking the free width, the second at the end.
 */
class SimpleTextViews @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<SimpleTextData> {

    val firstTextView: ZTextView = ZTextView(context)
    val secondTextView: ZTextView = ZTextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(firstTextView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(secondTextView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * A null item leaves the previous texts in place.
     */
    override fun setData(item: SimpleTextData?) {
        item ?: return
        ViewUtils.setTextData(
            firstTextView,
            ZTextData.create(24, item.textData1, textColorAttr = R.attr.color_text_default)
        )
        ViewUtils.setTextData(
            secondTextView,
            ZTextData.create(24, item.textData2, textColorAttr = R.attr.color_text_default)
        )
    }
}
