/*
 * Checks a variant name as it is typed. Each change clears the renderer listener's list, stores
 * the text as the variant's name, and turns the add button and the error text on or off.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.application.services.partner.menu.databinding.VariantNameBinding
import com.application.services.partner.menu.home.ui.model.MenuItemGroup
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.utils.AppContextHolder

class VariantNameWatcher(
    val renderer: SingleVariantVR,
    val variant: MenuItemGroup,
    val binding: VariantNameBinding
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * Null or blank text counts as empty. For example, "   " disables addBtn and shows the error,
     * while " a" enables it and hides the error.
     */
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        renderer.variantModificationListener?.onListCleared()
        variant.variantName = text.toString()
        val binding = binding
        if (text == null || text.isBlank()) {
            binding.addBtn.isEnabled = false
            val variantMsg = renderer.helperLazy.value
            // The message comes from helperLazy's getNonEmptyNameError. It falls back to the
            // resource string when the helper or its message is null.
            val defMsg = variantMsg?.getNonEmptyNameError() ?: AppContextHolder.mContext.resources.getString(R.string.variant_name_addition_error_msg)
            val vh = binding.errorTxt
            vh.text = defMsg
            vh.visibility = View.VISIBLE
        } else {
            binding.addBtn.isEnabled = true
            binding.errorTxt.visibility = View.GONE
        }
        // The button colour mirrors the enabled state: red for non-blank text, the disabled text
        // colour otherwise.
        binding.addBtn.setTextColor(if(text != null && !text.isBlank()) AppContextHolder.mContext.resources.getColor(com.application.services.partner.R.color.sushi_red_500, AppContextHolder.mContext.theme) else AppContextHolder.mContext.resources.getColor(com.application.services.partner.R.color.textColorDisabled, AppContextHolder.mContext.theme))
    }

    override fun afterTextChanged(s: Editable?) {

    }

}
