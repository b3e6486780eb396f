/*
 * Keeps a variant price field in step with its menu item group. Each edit drops the leading
 * character and copies the remaining number into every price entry. It then shows a range error or
 * a missing-price error under the field. afterTextChanged restores the prefix whenever it has been
 * deleted.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.view.View
import com.application.services.partner.menu.databinding.VariantNameBinding
import com.application.services.partner.menu.home.helper.MenuItemHelper
import com.application.services.partner.menu.home.network.response.VariantModifyErrorMessage
import com.application.services.partner.menu.home.ui.model.MenuItemGroup
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setTextOrHide
import com.google.android.play.core.splitinstall.l0

class VariantTextWatcher(
    val owner: SingleVariantVR,
    val lastText: String,
    val binding: VariantNameBinding,
    val itemModel: MenuItemGroup,
    val prefix: String
) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
        // no-op
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        // The listener is notified on every keystroke, before any checks run.
        owner.variantListener?.onListRefreshed()
        val restData = itemModel
        val reqBody = binding
        // Only text longer than one character holds a price. For example, the prefix followed by
        // "120" yields "120". Null, empty or prefix-only text goes to the else branch.
        if (charSequence != null && charSequence.length > 1) {
            // the first character is the prefix
            val value = charSequence.subSequence(1, charSequence.length).toString()
            try {
                // Prices change and the error is hidden only when the value differs from lastText.
                // The range check below runs either way.
                if (value != lastText) {
                    reqBody.errorTxt.visibility = View.GONE
                    restData.prices?.forEach { it1 ->
                        it1.price = value
                    }
                }
                if (!MenuItemHelper.isPriceInRange(
                        restData.priceInputDataLimiter,
                        value
                    ))
                {
                    MenuItemHelper.validatePriceMessage(value, restData.priceInputDataLimiter).also {
                        binding.errorTxt.setTextOrHide(it)
                    }
                }
            } catch (e: NumberFormatException) {
                l0.J("MerchantLogger", "Error occured", e)
            }
        } else {
            // An empty price clears every entry. The fallback message is shown when the helper
            // value or its nonZeroPriceError is null.
            restData.prices?.forEach { it.price = null }
            (owner.helper.value as VariantModifyErrorMessage?)?.run {
                nonZeroPriceError?.let { error ->
                    reqBody.errorTxt.setText(error)
                    reqBody.errorTxt.visibility = View.VISIBLE
                }
            }
                ?: run {
                    reqBody.errorTxt.setText(
                        AppContextHolder.mContext.resources.getString(
                            R.string.variant_addition_error_msg
                        )
                    )
                    reqBody.errorTxt.visibility = View.VISIBLE
                }
        }
    }

    override fun afterTextChanged(editable: Editable?) {
        // Setting the text re-enters this watcher, but the new text starts with the prefix, so the
        // restore happens once. The cursor then moves to the end.
        if (!editable.toString().startsWith(prefix)) {
            binding.etPrice.setText(prefix + editable)
            Selection.setSelection(binding.etPrice.text, binding.etPrice.text?.length ?: 1)
        }
    }
}
