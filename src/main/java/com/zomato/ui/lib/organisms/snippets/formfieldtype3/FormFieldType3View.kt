/*
 * Lays out a horizontal row of equally weighted, bordered columns, one per input field of a
 * FormFieldDataType3. setData rebuilds the row from scratch. A field with a TextFieldData payload
 * gets an optional centered title with top-rounded corners, above a centered edit text. Each edit
 * text gets a FocusChangeHandler and a FormFieldType3TextWatcher; the watcher writes edits back
 * into formData, using selectedIndex to pick the field, and reports through the interaction.
 */
package com.zomato.ui.lib.organisms.snippets.formfieldtype3

import android.content.Context
import android.text.InputType
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.data.formfieldtype3.FormFieldDataType3
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.molecules.FocusChangeHandler

class FormFieldType3View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: FormFieldType3Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr),
    DataBindable<FormFieldDataType3> {

    interface FormFieldType3Interaction {
        fun onFormFieldType3SnippetInteracted(formFieldDataType3: FormFieldDataType3?)
    }

    /**
     * Assigned before the null check in setData, so binding null clears it but leaves the previous
     * views on screen.
     */
    var formData: FormFieldDataType3? = null

    val spacing = ViewUtils2.getDimensionPixelOffset(R.dimen.dimen_12, context)
    val microSpacing = ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_micro, context)
    val padding = ViewUtils2.getDimensionPixelOffset(R.dimen.dimen_16, context)
    val strokeWidth = ViewUtils2.getDimensionPixelOffset(R.dimen.dimen_point_five, context)
    /**
     * Eight values form four x/y pairs in the usual Android corner order, so only the top two
     * corners are rounded, by the 16dp padding.
     */
    val cornerRadii =
        floatArrayOf(padding.toFloat(), padding.toFloat(), padding.toFloat(), padding.toFloat(), 0F, 0F, 0F, 0F)
    /**
     * Read by FormFieldType3TextWatcher to choose which field's data an edit updates.
     */
    var selectedIndex = -1

    init {
        orientation = HORIZONTAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

    }

    override fun setData(data: FormFieldDataType3?) {
        formData = data
        if (data == null) return
        // Clears earlier columns so repeated binding does not duplicate them.
        removeAllViews()

        data.inputFields?.onEachIndexed { index, formFieldData  ->

            val container = LinearLayout(getContext())
            container.orientation = VERTICAL

            // A field whose payload is not a TextFieldData still gets an empty bordered column, so
            // column positions stay aligned with inputFields indices.
            val textFieldData = formFieldData.payload as? TextFieldData
            val topPadding = padding

            if (textFieldData != null) {
                textFieldData.title?.let { title ->
                    val textView = ZTextView(getContext())
                    ViewUtils2.setTextData(
                        textView,
                        TextData3.TextDataFactory.create(
                            35,
                            title,
                            colorRes = R.attr.color_text_default
                        )
                    )
                    textView.gravity = Gravity.CENTER
                    // Falls back to the light blue resource when the title's bgColor does not
                    // resolve.
                    ViewUtils2.setRoundedBackground(
                        textView,
                        ViewUtils2.resolveColor(
                            context,
                            title.bgColor
                        )?.toInt() ?: ContextCompat.getColor(getContext(), R.color.sushi_blue_100),
                        cornerRadii
                    )
                    textView.setPadding(0, topPadding, 0, topPadding)
                    container.addView(textView)
                    ViewUtils2.setMargins(textView, strokeWidth, strokeWidth, strokeWidth)
                }
                val textInputField = ZTextInputField(getContext())
                // Generated ids keep each column's views distinct within the row.
                textInputField.id = View.generateViewId()
                val editText = textInputField.editText
                editText.id = View.generateViewId()
                editText.gravity = Gravity.CENTER
                editText.hint = textFieldData.placeholder?.text
                editText.setHintTextColor(ContextCompat.getColor(editText.context, R.color.sushi_grey_500))
                // Starts from the stored text, with null shown as empty.
                editText.text = SpannableStringBuilder(textFieldData.text?.text ?: "")
                editText.setPadding(0, microSpacing, 0, topPadding)

                editText.maxLines = textFieldData.maxLines ?: 1

                editText.inputType = ViewUtils2.getInputType(textFieldData.inputType) ?: InputType.TYPE_CLASS_TEXT
                // formData equals data at this point. With 3 fields, indices 0 and 1 get Next and
                // index 2 gets Done, so the keyboard steps through the row.
                val imeOptions: Int = if (formData != null && formData?.inputFields != null &&
                            index + 1 == formData?.inputFields?.size) {
                        EditorInfo.IME_ACTION_DONE
                    } else {
                        EditorInfo.IME_ACTION_NEXT
                    }
                editText.imeOptions = imeOptions
                // Removes the edit text's own background so only the container's border shows.
                editText.background = null

                editText.onFocusChangeListener = FocusChangeHandler(this, 1)
                // Added after the initial text is set, so filling in stored text does not trigger
                // an interaction.
                editText.addTextChangedListener(FormFieldType3TextWatcher(this))
                container.addView(textInputField)
            }

            val bgColor =
                ContextCompat.getColor(getContext(), R.color.color_transparent)
            val strokeColor =
                ContextCompat.getColor(getContext(), R.color.sushi_grey_300)

            ViewUtils2.applyBackground(
                container,
                bgColor,
                topPadding,
                strokeColor,
                strokeWidth
            )
            addView(container)

            // Zero width with weight 1 makes all columns share the row width equally.
            val params = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f)
            container.layoutParams = params

            // Only columns after the first get the spacing margin, so the row starts flush.
            if (index > 0) {
                ViewUtils2.setMargins(container, spacing)
            }
        }

        // weightSum equals the column count, so 3 fields give 3.0 and each weight-1 column takes a
        // third. An empty list gives 0, which LinearLayout treats as unset. A null list falls back
        // to 1.
        if (data.inputFields?.size != null)
            weightSum = data.inputFields?.size!!.toFloat()
        else
            weightSum = 1.0f
    }
}
