/*
 * Renders a status response onto the terms fragment: one inflated info row per page-data entry,
 * holding the heading and a Glide-loaded icon, then the terms text, header, button label and the
 * visibility of the header image.
 */
package com.elsavo.app.v2.merchantonboarding

import android.view.LayoutInflater
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.ItemMerchantTcInfoBinding
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.beans.GetStatusResponse

internal class TCStatusRenderer(
    private val fragment: MerchantTCFragment
) : (GetStatusResponse) -> Unit {
    override fun invoke(statusResponse: GetStatusResponse) {
        val pageData = statusResponse.pageData
        // Each entry inflates a row attached to linearLayout; a null pageData adds none, and with
        // three entries indices 0 and 1 stay visible while index 2 hides its rootView.
        pageData?.forEachIndexed { index, data ->
            val binding = ItemMerchantTcInfoBinding.inflate(
                LayoutInflater.from(fragment.requireContext()),
                fragment.binding.linearLayout,
                true
            )

            binding.headerTextView.text = data.heading
            Glide.with(fragment.requireActivity())
                .load(data.icon)
                .into(binding.backImageView)

            // The divider is hidden below the last item
            binding.rootView.visibility = (index != pageData.size - 1).toVisibility()
        }

        fragment.binding.readMoreTextView.text = statusResponse.tncText
        fragment.binding.textView.text = statusResponse.tncHeader
        fragment.binding.button.text = statusResponse.cta?.text

        // A null flag shows the image, like false.
        if (statusResponse.hideHamburgerIcon == true) {
            fragment.binding.image.visibility = false.toVisibility()
        } else {
            fragment.binding.image.visibility = true.toVisibility()
        }
    }
}
