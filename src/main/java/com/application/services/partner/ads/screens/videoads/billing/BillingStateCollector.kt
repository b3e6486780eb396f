/*
 * Renders each emitted screen state onto the billing fragment's views: toolbar title, loader, list
 * contents, action button look and text, and info header, plus toast and dialog events. All view
 * access goes through the nullable binding, so without a binding the views are skipped while the
 * adapter still receives the list.
 */
package com.application.services.partner.ads.screens.videoads.billing

import androidx.core.view.isVisible
import com.application.services.partner.R
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setTextOrHide
import com.application.services.uikit.utils.showLongToast
import kotlinx.coroutines.flow.FlowCollector

class BillingStateCollector<T>(
    private val fragment: VideoAdsBillingFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any emission that is not a VideoAdsBillingState throws ClassCastException here.
        value as VideoAdsBillingState
        // A blank title counts as absent, so the toolbar keeps the title it already shows.
        val pageTitle = value.pageTitle.takeIf { it.isNotBlank() }
        val binding = fragment.binding
        if (pageTitle != null) {
            binding?.toolbar?.setTitle(pageTitle)
        }
        binding?.loader?.isVisible = value.isLoading
        val data = value.dataList
        fragment.adapter.submitList(data)
        binding?.actionButton?.isVisible = data.isNotEmpty()
        value.toast?.value?.let { toast ->
            fragment.context?.showLongToast(toast)
        }
        // Only the colour reflects the enabled flag; the button stays clickable, and the click
        // handler rereads the flag itself.
        val shouldEnable = value.isActionButtonEnabled
        val button = binding?.actionButton
        button?.buttonColor =
            if (shouldEnable) AppContextHolder.context.resources.getColor(R.color.sushi_blue_500, AppContextHolder.context.theme)
            else AppContextHolder.context.resources.getColor(R.color.colorTertiary, AppContextHolder.context.theme)
        binding?.actionButton?.text = value.actionButtonText
        // Shows the dialog, then logs an impression event carrying the screen name, resId and the
        // dialog's title and subtitle.
        value.dialogEvent?.value?.let { dialogData ->
            val context = fragment.requireContext()
            dialogData.showDialog(context, fragment)
            val params = arrayOf(
                "subscription_ads_billing_screen",
                AppPreferences.resId,
                dialogData.title,
                dialogData.subTitle
            )
            AnalyticsEvent("ad_campaign_dialog_impression", params).trackEvent()
        }
        val header = value.actionHeader
        binding?.infoHeader?.setTextOrHide(header?.parsedText)
        // The background is set only when a header exists, so a null header leaves the previous
        // colour in place.
        if (header != null) {
            binding?.infoHeader?.setBackgroundColor(header.parsedBgColor)
        }
    }
}
