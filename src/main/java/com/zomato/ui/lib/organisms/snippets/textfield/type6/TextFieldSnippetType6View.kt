package com.zomato.ui.lib.organisms.snippets.textfield.type6

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.savings.type2.SnippetClickDispatcher
import com.zomato.ui.lib.organisms.snippets.textfield.TextFieldType2View

/**
 * Text field snippet type 6: an input field with an optional right icon, and a scrollable row of
 * pills; a pill's text is appended to the field as a new line and the pill is removed.
 */
class TextFieldSnippetType6View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: TextFieldInteraction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<TextFieldSnippetType6Data> {

    var data: TextFieldSnippetType6Data? = null
        private set

    private val inputField = TextFieldType2View(context, filter = null)
    private val rightIcon = ZIconFontTextView(context)
    var pillScrollView: HorizontalScrollView? = HorizontalScrollView(context)
        private set
    var pillContainer: LinearLayout? = LinearLayout(context)
        private set

    init {
        orientation = VERTICAL
        val inputRow = LinearLayout(context)
        inputRow.orientation = HORIZONTAL
        inputRow.addView(inputField, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        inputRow.addView(rightIcon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(inputRow, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        pillContainer?.orientation = HORIZONTAL
        pillScrollView?.isHorizontalScrollBarEnabled = false
        pillScrollView?.addView(pillContainer)
        addView(pillScrollView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        rightIcon.setOnClickListener(SnippetClickDispatcher(this, 7))
        inputField.onFocusChangeListener = View.OnFocusChangeListener { _, _ ->
            interaction?.onZTextFieldType6InputFieldFocusChange(data)
        }
    }

    override fun setData(item: TextFieldSnippetType6Data?) {
        data = item
        inputField.setData(item?.inputTextFieldData)
        ViewUtils2.setIconData(rightIcon, item?.rightIcon, View.GONE, null)
        bindPills(item?.pillData)
    }

    private fun bindPills(pillData: TextFieldSnippetType6Data.PillData?) {
        val container = pillContainer ?: return
        container.removeAllViews()
        val pills = pillData?.pills?.filterNotNull()
        if (pills.isNullOrEmpty()) {
            pillScrollView?.visibility = View.GONE
            container.visibility = View.GONE
            return
        }
        pillScrollView?.visibility = View.VISIBLE
        container.visibility = View.VISIBLE
        val spacing = ViewUtils2.getDimenPixels(com.application.services.partner.R.dimen.sushi_spacing_mini, context)
        pills.forEachIndexed { index, pill ->
            val pillView = StaticTextView(context)
            StaticViewBinder.bindText(pillView, TextData.factory.fromTextModel(23, pill))
            pillView.setPadding(spacing, spacing, spacing, spacing)
            pillView.setOnClickListener { onPillClicked(pill, index, pillData, pillView) }
            container.addView(pillView)
        }
    }

    /**
     * The pill's text is appended to the field before the interaction hears of the click; the
     * pill is then removed, and the pill row is hidden once it is empty.
     */
    private fun onPillClicked(
        pill: TextData2,
        position: Int,
        pillData: TextFieldSnippetType6Data.PillData?,
        pillView: StaticTextView
    ) {
        appendLine(pill.text)
        interaction?.onZTextFieldType6PillClicked(position, pillData)
        val container = pillContainer ?: return
        container.removeView(pillView)
        if (container.childCount == 0) {
            pillScrollView?.visibility = View.GONE
            container.visibility = View.GONE
        }
    }

    /**
     * Appends [text] to the input field as a new line (the field's first line has no break).
     */
    fun appendLine(text: String?) {
        if (text.isNullOrEmpty()) return
        val fieldData = data?.inputTextFieldData ?: return
        val current = fieldData.text?.text
        val updated = if (current.isNullOrEmpty()) text else current + "\n" + text
        fieldData.text = (fieldData.text ?: TextData2()).apply { this.text = updated }
        inputField.updateText(fieldData)
    }
}
