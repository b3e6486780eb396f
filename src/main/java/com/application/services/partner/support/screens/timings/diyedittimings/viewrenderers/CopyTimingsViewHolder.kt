/*
 * Holds a copy-timings row and gates its action. The checkbox listener is attached once in init,
 * and the debounced button click reaches the listener only while the bound item is enabled;
 * updateButtonColor gives that state a visible colour.
 */
package com.application.services.partner.support.screens.timings.diyedittimings.viewrenderers

import com.application.services.partner.R
import com.application.services.partner.support.databinding.CopyTimingsBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick

class CopyTimingsViewHolder(binding: CopyTimingsBinding, listener: ItemActionListener?) : ViewBindingViewHolder<CopyTimingsData>(binding) {
    init {
        binding.copyTimingsCheckbox.setOnCheckedChangeListener(CopyCheckBoxListener(this))

        binding.copyTImingsActionButton.setDebouncedClick { _, _ ->
            if (item?.isEnabled == true) {
                item?.let {
                    listener?.onItemClicked(it, adapterPosition)
                }
            }
        }
    }

    fun updateButtonColor(isEnabled: Boolean) {
        (binding as? CopyTimingsBinding)?.let { binding ->
            val colorRes = if (isEnabled) {
                R.color.sushi_blue_500
            } else {
                R.color.colorTertiaryVariant
            }
            binding.copyTImingsActionButton.apply {
                // Fill and stroke use the same resource, so the whole button shows the state; the
                // colour resolves against the app context theme, not the view's.
                setButtonColor(AppContextHolder.mContext.resources.getColor(colorRes, AppContextHolder.mContext.theme))
                setStrokeColorResource(colorRes)
            }
        }
    }
}
