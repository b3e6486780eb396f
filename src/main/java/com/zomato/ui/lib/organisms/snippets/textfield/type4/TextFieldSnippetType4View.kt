/*
 * Renders a titled, outlined text input with a character counter and writes the typed text back
 * into the bound TextFieldSnippetType4Data. The watcher installed once in init stores each edit
 * into the current data's text. setData clears that reference while it loads the item's text, so
 * the load does not write into the previously bound item. It then binds the title, hint, padding
 * and background colour.
 */
package com.zomato.ui.lib.organisms.snippets.textfield.type4

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.application.services.partner.R
import com.google.android.material.textfield.TextInputLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.ViewUtils2.bindText
import com.zomato.ui.atomiclib.utils.ViewUtils2.getColorOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class TextFieldSnippetType4View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(ctx, attrs, defStyleAttr), DataBindable<TextFieldSnippetType4Data> {

    val inputLayout: ZTextInputField?
    val title: ZTextView?
    private var data: TextFieldSnippetType4Data? = null
    init {
        inflate(context, R.layout.layout_text_field_type_4, this)
        inputLayout = findViewById(R.id.inputLayout)
        title = findViewById(R.id.title)

        inputLayout?.apply {
            isCounterEnabled = true
            setZTextViewType(14)
            setBoxBackgroundMode(TextInputLayout.BOX_BACKGROUND_OUTLINE)
            setTextWatcher(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                // Writes through the current data reference, so edits land in whichever item is
                // bound. Nothing is written while data is null.
                override fun afterTextChanged(p0: Editable?) {
                    val text = p0.toString()
                    this@TextFieldSnippetType4View.data?.text = text

                }
            })
        }
        orientation = VERTICAL
    }

    override fun setData(item: TextFieldSnippetType4Data?) {
        // Cleared before setText so afterTextChanged does not copy the new item's text into the
        // item this recycled view held before. A null item clears the field.
        data = null
        inputLayout?.editText?.setText(item?.text)
        data = item

        bindText(
            title,
            ZTextData.create(35, item?.title)
        )

        inputLayout?.apply {
            editText?.apply {
                setPadding(paddingStart,paddingTop,resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra),paddingBottom)
                // An empty placeholder still yields a hint of a single newline.
                hint = "${item?.placeholder?.text.orEmpty()}\n"
                gravity = Gravity.TOP or Gravity.START
            }
        }

        // Uses the item's bgColor when it resolves to a colour, otherwise the light grey fallback.
        inputLayout?.setBoxBackgroundColor(
            getColorOrNull(context, data?.bgColor) ?: resources.getColor(R.color.sushi_grey_050)
        )
    }
}
