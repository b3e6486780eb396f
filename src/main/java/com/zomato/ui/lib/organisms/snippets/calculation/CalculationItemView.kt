package com.zomato.ui.lib.organisms.snippets.calculation

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.snippets.radiobutton.type5.SwitchClickListener
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * The calculation snippet (type 1): its left icon, separator and right icon in a row; a tap
 * reports the bound item to [interaction].
 */
class CalculationItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: CalculationItemInteraction? = null,
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<ZCalculationsSnippetDataType1> {

    interface CalculationItemInteraction {
        fun onCalculationItemClick(snippetData: ZCalculationsSnippetDataType1?)
    }

    var item: ZCalculationsSnippetDataType1? = null

    private val leftIcon = ZIconFontTextView(context)
    private val separator = ZSeparator(context)
    private val rightIcon = ZIconFontTextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(leftIcon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(separator, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(rightIcon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        setOnClickListener(SwitchClickListener(this, 12))
    }

    override fun setData(data: ZCalculationsSnippetDataType1?) {
        item = data
        ViewUtils2.setIconData(leftIcon, data?.leftIcon)
        ViewUtils2.setupSeparator(separator, data?.separator)
        ViewUtils2.setIconData(rightIcon, data?.rightIcon)
    }
}
