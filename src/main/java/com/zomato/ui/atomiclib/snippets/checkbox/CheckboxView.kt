/*
 * Inflates a vertical layout with a checkbox and a subtitle text and binds a ZCheckboxSnippetData
 * into it. setData keeps the snippet so it can be read back through data. It then hands the
 * snippet's checkbox data to the checkbox and that data's subtitle to the subtitle view.
 */
package com.zomato.ui.atomiclib.snippets.checkbox

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.ViewUtils2.setTextData

class CheckboxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: CheckboxInteraction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<ZCheckboxSnippetData> {

    private val checkBox: ZCheckBox
    private val subtitle: ZTextView

    /**
     * Set only by a non-null setData call, so it holds the last non-null snippet bound.
     */
    private var snippetData: ZCheckboxSnippetData? = null

    /** The bound snippet, as its check listener (CheckChangeDispatcher kind 9) reads it. */
    val data: ZCheckboxSnippetData?
        get() = snippetData

    init {
        // The lookups below run right after inflation, so the layout must contain the checkbox and
        // subtitle ids.
        View.inflate(context, R.layout.item_checkbox_generic, this)

        checkBox = findViewById(R.id.checkbox)
        subtitle = findViewById(R.id.subtitle)
        orientation = VERTICAL
        checkBox.setOnCheckedChangeListener { _, _ -> }
    }

    override fun setData(data: ZCheckboxSnippetData?) {
        // A null snippet is ignored, so the previously stored snippet and the views' content stay
        // as they were.
        if (data == null) return
        snippetData = data
        data.checkBoxData.let { checkBoxData ->
            checkBox.setCheckBoxData(checkBoxData)
            checkBoxData.subtitle.let {
                setTextData(subtitle, it)
            }
        }
    }

    interface CheckboxInteraction

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
