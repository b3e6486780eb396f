/*
 * Binds a settings config to the profile screen's toggle rows. Each row's label and icon come from
 * one sub-config, and a switch is checked when that sub-config's status equals "ON". A null config
 * hides the first two rows and unchecks their switches, while the third row's layout is made
 * visible in every case. The paper-invoice row uses a different status rule and also loads a nudge
 * image from the global config.
 */
package com.elsavo.app.profile

import com.bumptech.glide.Glide
import com.elsavo.app.hpuikit.utilities.checked
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.utilities.GetConfigTask
import com.elsavo.app.v2.utilities.dpFloatToPxInt
import com.elsavo.app.v2.beans.SettingsConfig

class ProfileSettingsBinder(private val fragment: HPProfileFragment) : (SettingsConfig?) -> Unit {
    override fun invoke(it: SettingsConfig?) {
        // binding!! throws when the fragment's binding is null, so this must only run while the
        // view exists.
        fragment.binding!!.apply {
            footerLayout.visibility = (it?.pocOrderApprovalToggleConfig != null).toVisibility
            biometricIcon.setData(
                text = it?.pocOrderApprovalToggleConfig?.text,
                iconUrl = it?.pocOrderApprovalToggleConfig?.icon,
                iconHeight = 18.0f.dpFloatToPxInt(),
                iconWidth = 18.0f.dpFloatToPxInt()
            )
            // equals("ON") is case-sensitive, so "on" or a null status leaves the switch off; ==
            // true turns the nullable result into a plain boolean.
            taxSwitch.checked =
                it?.pocOrderApprovalToggleConfig?.status?.equals("ON") == true

            // Account Manager Switch
            profileLayout.visibility = (it?.postTaxToggleConfig != null).toVisibility
            profileIcon.setData(
                text = it?.postTaxToggleConfig?.text,
                iconUrl = it?.postTaxToggleConfig?.icon,
                iconHeight = 18.0f.dpFloatToPxInt(),
                iconWidth = 18.0f.dpFloatToPxInt()
            )
            accountManagerSwitch.checked = it?.postTaxToggleConfig?.status?.equals("ON") == true

            // WhatsApp Switch
            bannerLayout.visibility = true.toVisibility
            // Label and icon are set even when whatsappConfig is null, in which case both are
            // null.
            locationIcon.setData(
                text = it?.whatsappConfig?.text,
                iconUrl = it?.whatsappConfig?.icon,
                iconHeight = 18.0f.dpFloatToPxInt(),
                iconWidth = 18.0f.dpFloatToPxInt()
            )
            whatsappUpdateSwitch.checked = it?.whatsappConfig?.status?.equals("ON") == true

            // Paper invoice switch, enabled unless explicitly turned off
            val isPrintHardInvoiceEnabled =
                it?.printConfig?.status == "ON" || it?.printConfig?.status != "OFF"
            // The enabled check above reduces to status != "OFF": a null config, a null status or
            // any other value counts as enabled, so "on" gives true and "OFF" gives false. The
            // label falls back to a default text when none is given.
            accountIcon.setData(
                text = it?.printConfig?.text ?: "Send me paper invoice with orders",
                iconUrl = it?.printConfig?.icon,
                iconHeight = 18.0f.dpFloatToPxInt(),
                iconWidth = 18.0f.dpFloatToPxInt()
            )

            // The image comes from GetConfigTask's config, not the passed-in one, and
            // requireContext throws if the fragment is not attached.
            Glide.with(fragment.requireContext())
                .load(GetConfigTask.config?.printHardInvoice?.toggleNudgeImage)
                .into(bannerImage)
            // The image is hidden only when the print status is "OFF", and the switch mirrors the
            // same flag.
            bannerImage.visibility = isPrintHardInvoiceEnabled.toVisibility
            printHardInvoiceSwitch.checked = isPrintHardInvoiceEnabled
        }
    }
}
