/*
 * Drives one promo input row in a list: it stores typed text into the bound item only when the
 * row's validator accepts it, and shows the validator's message as the field error. The text
 * watcher set up in init reads the current item and validator on every edit, and then reports to
 * the optional change listener. bindItem refills labels, hint, prefix, keyboard type, the
 * minimum-length helper and the counter. It sets the edit text before the new validator, because
 * setText runs that watcher straight away. An optional footer is shown in its own colour, and the
 * end icon empties the field.
 */
package com.application.services.partner.promos.viewrenderers

import android.graphics.Color
import android.text.InputType
import android.view.View
import com.application.services.partner.promos.databinding.PromoInputBinding
import com.application.services.partner.promos.utils.AmountValidator
import com.application.services.partner.promos.utils.InputValidator
import com.application.services.partner.promos.utils.TextValidator
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.addTextChangeListener
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.setTextOrHide
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField

class PromoInputViewHolder(
    binding: PromoInputBinding,
    private val changeListener: InputChangeListener? = null
) : ViewBindingViewHolder<PromoTextInputVRData>(binding) {

    /**
     * Chosen per row from data.inputType in bindItem; while null, any non-empty text is stored
     * unchecked.
     */
    private var validator: InputValidator? = null

    init {
        binding.inputField.apply {

            editText.addTextChangeListener { e ->
                when {
                    // An emptied field counts as no value, not an invalid one, so both the stored
                    // value and any error are cleared.
                    e.isNullOrEmpty() -> {
                        item?.value = null
                        error = null
                    }
                    else -> {
                        // Null means valid: with no validator every non-empty text is stored; if
                        // the validator returns a message for "ab", the error shows and value
                        // stays null.
                        val errorText = validator?.validate(e)
                        error = errorText
                        item?.value = e.takeIf { errorText == null }
                    }
                }
                // Runs on every edit, including the setText in bindItem, so the listener also
                // hears about rebinding.
                changeListener?.onValueChanged(item, adapterPosition)
            }

            setEdgeDrawableClickListener(
                ClearTextClickListener(this)
            )

            editText.setOnEditorActionListener(EditorActionHandler())
        }
    }

    fun bindItem(data: PromoTextInputVRData) {
        super.bind(data)
        val binding = binding as? PromoInputBinding
        binding?.apply {
            tvTitle.setTextOrHide(data.title)
            tvSubtitle.setTextOrHide(data.subTitle)
            tvInsight.setTextOrHide("")

            inputField.apply {

                hint = data.placeholder
                prefixText = data.prefix
                // Setting the text runs the change listener above; the previous row's validator is
                // dropped first, so, as on a new holder, the value is not checked by another row's
                // rules. This row's validator is set further down.
                validator = null
                editText.setText(data.value)

                // Only "text" and "amount" change the keyboard type; any other type keeps whatever
                // the edit text already had.
                val inputType = when (data.inputType) {
                    "text" -> InputType.TYPE_CLASS_TEXT
                    "amount" -> InputType.TYPE_NUMBER_FLAG_DECIMAL or
                            InputType.TYPE_CLASS_NUMBER
                    else -> null
                }

                inputType?.let {
                    editText.inputType = it
                }

                val minCount = data.minCharCount
                val maxCount = data.maxCharCount

                // The helper appears only when at least two characters are needed; minCount 5
                // gives the plural string filled with 5.
                helperText = if (minCount > 1) {
                    AppContextHolder.mContext.resources
                        .getQuantityString(
                            com.application.services.partner.R.plurals.min_n_characters,
                            minCount,
                            minCount
                        )
                } else {
                    null
                }


                // Counter needs max above 1 and above min: min 3, max 20 shows a 20 counter; min
                // 5, max 5 turns it off with counterMaxLength -1.
                isCounterEnabled = maxCount > 1 && maxCount > minCount
                counterMaxLength = maxCount.takeIf { isCounterEnabled } ?: -1

                validator = when (data.inputType) {
                    "text" -> TextValidator(minCount, maxCount)
                    "amount" -> AmountValidator()
                    else -> null
                }

            }

            tvConstraintError.apply {

                val dv = data.footer

                // res is Unit only when a footer exists, so null falls through to hiding the view;
                // Color.parseColor throws on a malformed colour string.
                val res = dv?.let { fdv ->
                    visibility = View.VISIBLE
                    text = fdv.text
                    setTextColor(Color.parseColor(fdv.color))
                    Unit
                }

                if (res == null) {
                    visibility = View.GONE
                }
            }
        }
    }

    /**
     * Only the end icon acts; clearing the text takes the empty branch of the watcher, nulling
     * value and error.
     */
    private class ClearTextClickListener(
        private val inputField: SushiTextInputField
    ) : SushiTextInputField.DrawableClickListener {
        override fun onDrawableStartClicked() {

        }

        override fun onDrawableEndClicked() {
            inputField.editText.setText("")
        }
    }

    /**
     * Receives the holder's current item (null before any bind) and the adapter position after
     * each edit.
     */
    interface InputChangeListener {
        fun onValueChanged(item: PromoTextInputVRData?, position: Int)
    }

    companion object
}
