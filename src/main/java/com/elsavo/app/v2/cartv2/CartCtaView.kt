package com.elsavo.app.v2.cartv2

import com.elsavo.app.databinding.FragmentCartBaseBinding
import com.elsavo.app.hpuikit.models.CTA

/**
 * The cart's "move items" CTA (its move button, text and icon): [showData] shows a CTA on it, and
 * a tap on it runs the CTA's action through the cart's view model.
 */
class CartCtaView(private val binding: FragmentCartBaseBinding) {

    var visibility: Int
        get() = binding.moveButton.visibility
        set(value) {
            binding.moveButton.visibility = value
        }

    fun showData(cta: CTA?) {
        binding.moveText.setData(text = cta?.text, textColorHex = cta?.textColor)
        binding.moveButton.setOnClickListener {
            (it.context as? HPCartActivityV3)?.viewModel?.handleCtaAction(cta?.action)
        }
    }
}
