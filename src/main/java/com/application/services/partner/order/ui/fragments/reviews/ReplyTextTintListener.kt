/*
 * Tints the profile image each time the reply text changes: blue 500 when the text has any
 * non-blank character, and the tertiary color when it is empty or whitespace only. For example, "
 * " gives tertiary and " ok" gives blue.
 */
package com.application.services.partner.order.ui.fragments.reviews

import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.application.services.partner.order.databinding.OrderSearchBinding

class ReplyTextTintListener(
    val binding: OrderSearchBinding,
    val fragment: ReviewDetailFragment
) : (String) -> Unit {
    override fun invoke(p1: String) {
        binding.profileImage.backgroundTintList = ContextCompat.getColorStateList(
            fragment.requireContext(), p1.takeIf { it.isNotBlank() }?.let {
                R.color.sushi_blue_500
            } ?: R.color.colorTertiary
        )
    }
}
