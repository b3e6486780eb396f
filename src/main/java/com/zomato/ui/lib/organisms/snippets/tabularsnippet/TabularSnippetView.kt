package com.zomato.ui.lib.organisms.snippets.tabularsnippet

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * A table of rows, each a title on the start side and its subtitle on the end side, with an
 * optional footer line below and the data's background colour.
 */
class TabularSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<TabularSnippetType1Data> {

    private val rowsContainer = LinearLayout(context).apply { orientation = VERTICAL }
    private val footer = ZTextView(context)
    private val rowSpacing = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)

    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val padding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        setPadding(padding, padding, padding, padding)
        addView(rowsContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(footer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = rowSpacing
        })
    }

    override fun setData(data: TabularSnippetType1Data?) {
        data ?: return
        // The rows are rebuilt on every bind, so a recycled view never keeps rows of earlier data.
        rowsContainer.removeAllViews()
        data.items?.forEachIndexed { index, item ->
            val row = LinearLayout(context).apply {
                orientation = HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
            }
            val title = ZTextView(context)
            val subtitle = ZTextView(context).apply { gravity = Gravity.END }
            row.addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            row.addView(subtitle, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            ViewUtils2.setTextData(title, item.titleData)
            ViewUtils2.setTextData(subtitle, item.subtitleData)
            rowsContainer.addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                if (index > 0) topMargin = rowSpacing
            })
        }
        ViewUtils2.setTextData(footer, data.footerSubtitle)
        data.bgColor?.let { setBackgroundColor(it.resolveColor(context)) } ?: setBackgroundColor(0)
    }
}
