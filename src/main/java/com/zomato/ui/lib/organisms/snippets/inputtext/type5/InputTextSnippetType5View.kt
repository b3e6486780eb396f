/*
 * Shows a title, a ZOtpEditText and a red error line bound from InputTextSnippetType5Data, and
 * reports edits to an optional interaction. The init block inflates the layout and wires a text
 * watcher and a focus dispatcher. setData then stores the model, binds the texts, sizes the input
 * and hides the loader.
 */
package com.zomato.ui.lib.organisms.snippets.inputtext.type5

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.application.services.partner.ui.fragments.FocusChangeDispatcher
import com.zomato.ui.atomiclib.atom.ZProgressLoader
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.StyledTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.atom.ZOtpEditText

class InputTextSnippetType5View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: InputTextSnippetType5Interaction? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<InputTextSnippetType5Data> {

    private val titleView: StaticTextView
    val otpEditText: ZOtpEditText
    val subtitleView: StaticTextView
    val progressLoader: ZProgressLoader

    /**
     * Holds the last bound model, which the text watcher reads on each change. It is null until
     * setData runs, or after null is bound.
     */
    @JvmField
    var data: InputTextSnippetType5Data? = null

    init {
        View.inflate(ctx, R.layout.layout_input_text_snippet_type_5, this)

        titleView = findViewById(R.id.title)
        otpEditText = findViewById(R.id.otpEditText)
        subtitleView = findViewById(R.id.subtitle)
        progressLoader = findViewById(R.id.progress)

        otpEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only edits made while the field has focus are reported, so the setText in
                // setData reaches the interaction only if the field is already focused.
                if (otpEditText.hasFocus()) {
                    interaction?.onZInputType5TextChanged(s.toString(), data?.clickAction, data)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        otpEditText.onFocusChangeListener = FocusChangeDispatcher(this, 5)
    }

    companion object {
        const val VERSION_CODE = 0
    }

    override fun setData(data: InputTextSnippetType5Data?) {
        this.data = data
        // The model is stored even when null, but a null bind leaves every view unchanged.
        data ?: return
        StaticViewBinder.bindText(
            titleView,
            StyledTextData.create(33, data.titleData, textColorRes = R.color.sushi_grey_900)
        )

        // Falls back to 4 items when no length is given. The pin, or an empty string, is set after
        // the count.
        val numItems = data.inputConfig?.length ?: 4
        otpEditText.numItems = numItems
        otpEditText.setText(data.inputConfig?.pin ?: "")

        StaticViewBinder.bindText(
            subtitleView,
            StyledTextData.create(12, data.errorMessage, textColorRes = R.color.sushi_red_500)
        )

        // Hides the loader on every bind.
        progressLoader.visibility = View.GONE

    }

    /**
     * Only onZInputType5TextChanged is called from this file, with the text, the bound click
     * action and the bound model.
     */
    interface InputTextSnippetType5Interaction {
        fun onZInputType5TextChanged(
            text: String,
            clickAction: ActionItemData?,
            data: InputTextSnippetType5Data?,
        )
        fun onZInputType5FocusChanged(focused:Boolean?)

    }
}
