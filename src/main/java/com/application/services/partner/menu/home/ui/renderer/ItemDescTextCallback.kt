package com.application.services.partner.menu.home.ui.renderer

import com.application.services.partner.menu.databinding.ItemViewMenuItemDescBinding
import com.application.services.uikit.utils.StateRenderer

/**
 * The "read more" tap on a truncated item description: replaces the shortened text with the full
 * description (setTextWithReadMore truncates only at 100 characters or more).
 */
class ItemDescTextCallback(
    private val binding: ItemViewMenuItemDescBinding,
    private val fullText: CharSequence
) : StateRenderer {

    override fun apply() {
        binding.tvItemDesc.text = fullText
    }
}
