package com.elsavo.app.v2.zpl

import com.bumptech.glide.Glide
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.beans.ZplDeviceResponse

/**
 * Shows the device step: heading, subheading and image of its meta info, the primary button
 * (the send-OTP CTA while an owner is pending) and the change action's text.
 */
class DeviceStateHandler(private val activity: HPZPLDeviceActivity) : (ZplDeviceResponse?) -> Unit {
    override fun invoke(state: ZplDeviceResponse?) {
        val binding = activity.binding
        val meta = state?.metaInfo
        binding.iconThree.setIconText(meta?.heading)
        binding.iconSix.setIconText(meta?.subheading)
        Glide.with(binding.root.context).load(meta?.image).into(binding.imageTwo)
        val cta = activity.viewModel.activeCta ?: state?.primaryCTA
        binding.actionButton.visibility = (cta != null).toVisibility()
        binding.actionButton.text = cta?.text
        binding.iconTwo.setIconText(state?.changeCTA?.text)
    }
}
