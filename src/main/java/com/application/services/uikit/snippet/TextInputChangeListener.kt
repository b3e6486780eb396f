/*
 * Text-change callback for an input row. It validates the new text, stores it on the bound item
 * and notifies the renderer's listener. It then sets the container stroke colour and the error
 * label from the validation result.
 */
package com.application.services.uikit.snippet

import android.graphics.drawable.GradientDrawable
import com.application.services.partner.R
import com.application.services.uikit.databinding.InputFieldBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.setTextOrHide
import com.google.android.material.textfield.TextInputEditText

class TextInputChangeListener(
    private val holder: ViewBindingViewHolder<TextInputWithRightLoaderData>,
    private val editText: TextInputEditText,
    private val listenerHolder: TextInputRenderer,
    private val binding: InputFieldBinding,
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        var errorText: String? = null

        // If there is no item, type or validator, errorText stays null, which counts as valid.
        holder.item?.type?.validator?.let { validator ->
        errorText = validator.convert(p1)
        }

        val oldValue = holder.item?.newValue ?: ""

        // The value is stored and reported only when it differs from the item's value and the
        // field has focus. A change made while the field is unfocused is still validated and
        // drawn, but not saved.
        if (p1 != oldValue && editText.hasFocus() != false) {
            holder.item?.newValue = p1

            listenerHolder.listener?.onTextChanged(holder.adapterPosition, p1, errorText)
        }

        (binding.container.background as? GradientDrawable)?.setStroke(
            AppContextHolder.getDimen(R.dimen.sushi_spacing_pico).toInt(),
            errorText.takeUnless { it.isNullOrBlank() }
                ?.run { AppContextHolder.getColor(R.color.sushi_red_500) }
                ?: AppContextHolder.getColor(R.color.colorSecondaryVariant))

        binding.tvError.setTextOrHide(errorText)
    }
}
