/*
 * Shows a character-limit error and a typed/maximum counter for an input field, based on an
 * InputDataLimiter. The instance method forwards to the companion, which hides the whole
 * validation view when no limiter is given.
 */
package com.application.services.partner.menu.utils

import androidx.core.view.isVisible
import com.application.services.partner.R
import com.application.services.partner.menu.databinding.EditCategoryValidateBinding
import com.application.services.partner.utils.ListUtils
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setTextOrHide

class MenuItemInfoValidator {
    /** The limit view update called on a validator instance (the fragments hold one). */
    fun updateLimitView(binding: EditCategoryValidateBinding, dataLimiter: InputDataLimiter?, text: String?) =
        Companion.updateLimitView(binding, dataLimiter, text)

    companion object {
        fun updateLimitView(binding: EditCategoryValidateBinding, dataLimiter: InputDataLimiter?, text: String?) {
            dataLimiter?.let {
                binding.tvLimitErrorMsg.setTextOrHide(
                    validateInputData(text = text, lowerLimit = it.lowerLimit, upperLimit = it.upperLimit)
                )
                // The counter uses the upper limit, e.g. "3 / 20"; null text shows "0 / 20".
                binding.tvCount.text = "${text?.length ?: 0} / ${it.upperLimit}"
            }
            binding.root.isVisible = dataLimiter != null
        }

        fun validateInputData(text: String?, lowerLimit: Int, upperLimit: Int): String {
            return when {
                // Null text counts as length 0; with limits 5..20, "abc" (length 3) gets the
                // minimum message formatted with 5, and lengths 5 to 20 get an empty string.
                ListUtils.nullToEmpty(text).length < lowerLimit ->  String.format(AppContextHolder.mContext.resources.getString(R.string.min_char_required),lowerLimit)
                ListUtils.nullToEmpty(text).length > upperLimit -> String.format(AppContextHolder.mContext.resources.getString(com.application.services.partner.zmfeaturemenu.R.string.max_char_allowed), upperLimit)
                else -> ""
            }
        }
    }
}
