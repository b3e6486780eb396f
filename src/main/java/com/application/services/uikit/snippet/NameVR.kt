/*
 * Binds TextInputData items into a Material TextInputLayout row. createViewHolder hands the
 * listener to the holder only when it implements TextInputCallback. bind first lets the holder
 * bind itself, then styles the views in a fixed order: background and size, title, input margins,
 * hint mode, initial or new value, lines and input type, box outline, length filter, helper text,
 * counter and enabled state. Later steps overwrite earlier ones. The box background mode set in
 * the flat-hint branch is always replaced by the stroke branch, and the layout hint is set again
 * at the end whenever the field is empty.
 */
package com.application.services.uikit.snippet

import android.text.InputFilter
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.uikit.databinding.LayoutTextInputBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setPaddingFromDimens
import com.application.services.uikit.utils.setTextOrHide
import com.google.android.material.textfield.TextInputLayout

class NameVR(val listener: ItemActionListener?) :
    ItemViewBinder<ListItem, RecyclerView.ViewHolder>(TextInputData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = LayoutTextInputBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The safe cast yields null when the listener does not implement TextInputCallback, so the
        // holder then gets no callback.
        return TextInputViewHolder(binding, listener as? TextInputViewHolder.TextInputCallback)
    }

    override fun bind(item: ListItem, holder: RecyclerView.ViewHolder) {
        val data = item as TextInputData
        val vh = holder as TextInputViewHolder
        // The holder's own bind runs first, and every setting below overrides whatever view state
        // it left.
        vh.bind(data)
        with(vh) {
            itemView.applyBackgroundConfig(data.bgConfigData)
            itemView.applySizeConfig(data.layoutConfigData)
            val textInputTitle = titleView
            // Styled titleTextData takes priority, and the plain title string is used only when
            // titleTextData is null.
            data.titleTextData?.let { textInputTitle.bindTextView(it) } ?: run {
                textInputTitle.setTextOrHide(data.title)
            }
            val placeholder = data.placeholder
            // Without an override, the field gets base spacing margins above and below it.
            if (data.overrideInputTextLayoutConfig) {
                inputField.applySizeConfig(data.inputTextLayoutConfig)
            } else {
                inputField.applySizeConfig(
                    LayoutConfigData(
                        marginTop = R.dimen.sushi_spacing_base,
                        marginBottom = R.dimen.sushi_spacing_base
                    )
                )
            }
            // With an animated hint, the placeholder becomes the layout's floating hint. Otherwise
            // it goes on the EditText only while the field is empty, and the box is flattened: a
            // transparent stroke, femto stroke widths, and the row's background colour.
            if (data.shouldAnimateHint) {
                inputField.hint = placeholder
            } else {
                if (inputField.editText.text.isNullOrBlank()) {
                    inputField.editText.hint = placeholder
                }
                inputField.editText.background = null
                inputField.boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_NONE
                inputField.setBoxStrokeColor(
                    AppContextHolder.mContext.resources.getColor(
                        R.color.color_transparent,
                        AppContextHolder.mContext.theme
                    )
                )
                inputField.boxStrokeWidth = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
                inputField.boxStrokeWidthFocused = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
                inputField.boxBackgroundColor = data.bgConfigData.bckColor
            }
            // The default value fills only an empty field, so text already in the field survives
            // rebinding. newValue is applied only when that first branch does not run, so an empty
            // field with overrideToDefaultValue gets initialValue even if overrideToNewValue is
            // also set.
            if (inputField.editText.text.isNullOrBlank() && data.overrideToDefaultValue) {
                inputField.editText.setText(data.initialValue)
            } else if (data.overrideToNewValue) {
                inputField.editText.setText(data.newValue)
            }
            inputField.editText.minLines = data.minLines
            inputField.editText.isSingleLine = data.enableSingleLine
            inputField.editText.gravity = Gravity.TOP or Gravity.START
            // Each TextInputType maps to platform input flags, and the multi-line flag is added
            // when minLines is above 1. For example, minLines 3 with Text gives TYPE_CLASS_TEXT or
            // TYPE_TEXT_FLAG_MULTI_LINE.
            inputField.editText.inputType = when (data.type) {
                is TextInputType.Text -> InputType.TYPE_CLASS_TEXT
                is TextInputType.Number -> InputType.TYPE_CLASS_NUMBER
                is TextInputType.NumberDecimal -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                is TextInputType.SignedNumber -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
                is TextInputType.SignedNumberDecimal -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_NUMBER_FLAG_DECIMAL
                is TextInputType.PhoneNumber -> InputType.TYPE_CLASS_PHONE
                is TextInputType.Email -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            }.let { inputType ->
                if (data.minLines > 1) inputType or InputType.TYPE_TEXT_FLAG_MULTI_LINE else inputType
            }
            // shouldHaveStroke is nullable, and null counts as false. This runs after the hint
            // branch, so the box mode chosen here replaces the one set there.
            if (data.shouldHaveStroke == true) {
                inputField.boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_OUTLINE
                inputField.setBoxStrokeColor(
                    AppContextHolder.mContext.resources.getColor(
                        R.color.colorTertiaryVariant,
                        AppContextHolder.mContext.theme
                    )
                )
                inputField.boxStrokeWidth =
                    AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
                inputField.boxStrokeWidthFocused =
                    AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
                inputField.setBoxCornerRadiiResources(
                    R.dimen.sushi_spacing_macro,
                    R.dimen.sushi_spacing_macro,
                    R.dimen.sushi_spacing_macro,
                    R.dimen.sushi_spacing_macro
                )
                inputField.editText.setPaddingFromDimens(
                    R.dimen.sushi_small_capsule_tag_corner_radius,
                    R.dimen.sushi_small_capsule_tag_corner_radius,
                    R.dimen.sushi_small_capsule_tag_corner_radius,
                    R.dimen.sushi_small_capsule_tag_corner_radius
                )
            } else {
                inputField.boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_FILLED
            }
            // The layout hint is set whenever the field is empty, in both hint modes.
            if (inputField.editText.text.isNullOrBlank()) {
                inputField.hint = placeholder
            }

            // Setup max length filter
            val maxLength = data.maxLength
            // Assigning a one-element array replaces every filter already on the EditText,
            // including any added by the holder's bind.
            inputField.editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))

            // Helper text appears only when showMinCharCount is set and minLength is above 1. For
            // example, minLength 5 picks the plural for 5 and formats it with 5. Null clears any
            // text from a previous bind.
            val helperText = if (data.showMinCharCount && data.minLength > 1) {
                val minLength = data.minLength
                AppContextHolder.mContext.resources.getQuantityString(
                    R.plurals.min_characters,
                    minLength,
                    minLength
                )
            } else {
                null
            }
            inputField.helperText = helperText
            // A counter maximum is set only when maxLength exceeds both 1 and minLength. For
            // example, max 50 with min 10 gives 50, while max 10 with min 10 gives -1. Whether the
            // counter shows is decided separately by showCharCounter.
            inputField.counterMaxLength = if (maxLength > 1 && maxLength > data.minLength) {
                maxLength
            } else {
                -1
            }
            inputField.isCounterEnabled = data.showCharCounter
            // Only the EditText is disabled, while the surrounding layout keeps its state.
            inputField.editText.isEnabled = data.isEditable
        }
    }
}
