/*
 * Lays out a title between two separator lines in a horizontal LinearLayout inflated from
 * layout_separator_with_text. The constructor looks up the three child views once. setData then
 * sends the same SnippetConfigSeparator to both lines and its title to the text view.
 */
package com.zomato.ui.lib.organisms.separator.textseparator

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class ZSeparatorWithText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), DataBindable<ZSeparatorWithTextData> {

    private val leftSeparator: ZSeparator
    private val rightSeparator: ZSeparator
    private val title: ZTextView

    init {
        inflate(context, R.layout.layout_separator_with_text, this)
        leftSeparator = findViewById(R.id.left_separator)
        rightSeparator = findViewById(R.id.right_separator)
        title = findViewById(R.id.title)
        orientation = HORIZONTAL
    }

    /**
     * Unlike the other separator views, there is no early return on null. A null data or separator
     * flows on as null to the title text and to both separator setData calls.
     */
    override fun setData(data: ZSeparatorWithTextData?) {
        title.setTextData(
            ZTextData.create(33, data?.separator?.title, textColorResId = R.color.sushi_grey_900)
        )
        leftSeparator.setData(data?.separator)
        rightSeparator.setData(data?.separator)
    }
}
