/*
 * Observes LiveData for the restaurant-offline screen in one of two modes, fixed at construction
 * by the order of the constructor arguments. Mode 0 takes a Resource of ResOfflineData and
 * switches between the loading and content views. On success it fills the banner, titles, list
 * visibility, helpful widget and retry button, and sends an impression event. Mode 1 takes a
 * Triple of strings and opens a support email to a fixed recipient.
 */
package com.application.services.partner.support.screens.resoffline

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.support.databinding.HelpfulListBinding
import com.application.services.partner.support.utils.DebouncedClickListener
import com.application.services.partner.support.utils.SupportViewStyler.applyButtonStyle
import com.application.services.partner.support.utils.SupportViewStyler.bindSupportText
import com.application.services.partner.support.screens.resoffline.data.ResOfflineData
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.getOutletOrRestaurantLabel
import com.application.services.partner.utils.nullToEmpty
import com.application.services.partner.utils.sendSupportEmail
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.loadRoundedImage
import com.application.services.uikit.utils.setDebouncedClick

/**
 * kind is 0 for the (binding, fragment) constructor and 1 for (fragment, binding), and any value
 * other than 0 takes the email path.
 */
class ResOfflineObserver private constructor(
    private val kind: Int,
    private val binding: HelpfulListBinding,
    private val fragment: ResOfflineFragment
) : Observer<Any?> {

    /*
     * Shows the loading state of the page and maps the
     * data to views once it has loaded successfully
     */
    constructor(binding: HelpfulListBinding, fragment: ResOfflineFragment) : this(0, binding, fragment)

    /*
     * Observer responsible for sending email
     */
    constructor(fragment: ResOfflineFragment, binding: HelpfulListBinding) : this(1, binding, fragment)

    /**
     * value must be a Resource in mode 0 and a Triple in mode 1, otherwise the cast throws
     * ClassCastException.
     */
    override fun onChanged(value: Any?) {
        val binding = binding
        val fragment = fragment

        when (kind) {
            0 -> {
                val resource = value as Resource<ResOfflineData?>
                val currentStatus = resource.status
                // The frame shows only on SUCCESS and the progress bar only on LOADING, so any
                // other status, such as ERROR, hides both.
                binding.frameContainer.isVisible = currentStatus == Resource.Status.SUCCESS
                binding.progressBar.isVisible = currentStatus == Resource.Status.LOADING

                if (currentStatus == Resource.Status.SUCCESS) {
                    val resOfflineData = resource.data
                    // Content goes to the fragment's current binding rather than the captured one,
                    // and is skipped when the data is null or the view has been destroyed.
                    val bindingFragment = fragment.binding
                    if (resOfflineData != null && bindingFragment != null) {
                        resOfflineData.bannerUrl?.let {
                            bindingFragment.ivEmpty.loadRoundedImage(it)
                        }

                        fragment.includedBinding?.tvTitle?.apply {
                            // A missing or blank whyText falls back to why_res_offline formatted
                            // with the outlet-or-restaurant label.
                            val whyResOfflineText = resOfflineData.whyText?.takeIf { it.isNotBlank() }
                                ?: AppContextHolder.getStringFormatted(R.string.why_res_offline, getOutletOrRestaurantLabel(false))
                            text = whyResOfflineText
                        }

                        bindingFragment.tvTitle.bindSupportText(resOfflineData.title, "res_offline")
                        // Sent on every SUCCESS emission that has data, carrying the restaurant id
                        // and the title and subtitle texts.
                        AnalyticsEvent(
                            "support_res_offline_page_impression",
                            AppPreferences2.resId,
                            resOfflineData.title?.textVal,
                            resOfflineData.subtitle?.textVal
                        ).send()

                        bindingFragment.tvEmpty.bindSupportText(resOfflineData.subtitle, "res_offline")
                        // The separator is always hidden here, and the list shows only when
                        // metaTiles has at least one entry.
                        bindingFragment.separatorLine.isVisible = false
                        bindingFragment.recyclerList.isVisible = !resOfflineData.metaTiles.isNullOrEmpty()

                        // sourceScreen holds the toolbar title set just above, and with
                        // includedBinding null, toString on null yields the text "null".
                        bindingFragment.helpfulWidget.bindWidget(
                            widgetData = resOfflineData.widget,
                            activity = fragment.activity,
                            fragmentManager = fragment.parentFragmentManager,
                            source = "support_res_offline_screen | ${resOfflineData.title?.textVal}",
                            sourceScreen = arrayListOf(fragment.includedBinding?.tvTitle?.text.toString()),
                            scope = fragment.lifecycleScope
                        )

                        bindingFragment.btnRetry.apply {
                            val buttonData = resOfflineData.button
                            val listener = ResOfflineButtonHandler(fragment)
                            // Without button data the retry button is hidden. Otherwise it is
                            // styled from that data, and clicks pass through
                            // DebouncedClickListener with the button data to
                            // ResOfflineButtonHandler.
                            isVisible = buttonData != null
                            buttonData?.run {
                                applyButtonStyle(supportText?.textVal, bgColor, actionType, iconHex)
                                setDebouncedClick(DebouncedClickListener(listener, buttonData))
                            }
                        }
                    }
                }
            }
            else -> {
                (value as Triple<String, String, String>)
                    .takeIf { it.first.isNotBlank() }
                    ?.run {
                        // A Triple whose first value, the subject, is blank is ignored, and so is
                        // a detached fragment.
                        fragment.context?.let {
                            val emailId: Array<String> = arrayOf("helpdesk@mail.example")
                            val emailSubject = this.first
                            val emailBody = this.second
                            // A blank third value falls back to support_am_card_body, filled with
                            // the restaurant id, name and email and this binding's title text.
                            val body: String = this.third.takeIf { it.isNotBlank() } ?: AppContextHolder.getStringFormatted(
                                com.application.services.partner.zmfeaturesupport.R.string.support_am_card_body,
                                AppPreferences2.resId,
                                AppPreferences2.restaurant?.name.nullToEmpty(),
                                AppPreferences2.restaurant?.email.nullToEmpty(),
                                binding.tvTitle.text.toString()
                            )
                            // The subject, the second value and the resolved body go to
                            // sendSupportEmail as separate arguments, together with the one-entry
                            // recipient array.
                            it.sendSupportEmail(emailSubject, emailBody, emailId, body)
                        }
                    }
            }
        }
    }
}
