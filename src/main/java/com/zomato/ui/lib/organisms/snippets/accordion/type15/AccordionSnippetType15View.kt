package com.zomato.ui.lib.organisms.snippets.accordion.type15

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * The type 15 accordion snippet: a tappable row that reports its bound data to [interaction].
 */
class AccordionSnippetType15View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: AccordionSnippetType15Interaction? = null,
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<AccordionSnippetDataType15> {

    var snippetData: AccordionSnippetDataType15? = null

    /**
     * The bound data, as the tap handler reads it.
     */
    val data: AccordionSnippetDataType15?
        get() = snippetData

    /**
     * The expand arrow, when the row shows one.
     */
    var iconView: ZIconFontTextView? = null

    /**
     * Turns the arrow [view] to point up while the accordion is open, down while closed.
     */
    fun rotateIcon(view: View) {
        view.animate().rotation(if (snippetData?.isExpanded == true) 180f else 0f).start()
    }

    init {
        setOnClickListener { interaction?.handleAccordionSnippetType15Tap(snippetData) }
    }

    override fun setData(data: AccordionSnippetDataType15?) {
        snippetData = data
    }
}
