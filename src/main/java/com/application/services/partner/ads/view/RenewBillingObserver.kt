/*
 * Renders two kinds of observed resource on the renew-billing fragment, chosen by the type given
 * at construction: 0 for the page data and any other value for the campaign creation response.
 * Both branches toggle the progress bar from the LOADING status and toast the message on ERROR. On
 * page success it fills the toolbar, an optional banner with a two-part styled title and gradient
 * background, the item list, the footer button, the view model listener and a one-time dialog. It
 * then refreshes the view model from the first switch item and tracks an impression. On creation
 * success it routes by the navigation screen type and shows the response dialog once.
 */
package com.application.services.partner.ads.view

import androidx.core.content.res.ResourcesCompat
import androidx.core.text.inSpans
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.application.services.partner.ads.models.AdsRenewBillingUI
import com.application.services.partner.ads.models.network.ads.createads.CreateAdCampaignResponse
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.ui.viewrenderers.SwitchIconWithTagModel
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.nullToEmpty
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.loadRoundedImage
import com.application.services.uikit.utils.showShortToast
import com.application.services.uikit.utils.showToast
import com.application.services.uikit.utils.spans.TypefaceSpan
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan

/**
 * Each branch casts result.data to its own response class, so type must match the resource being
 * observed or the cast throws.
 */
class RenewBillingObserver(
    private val fragment: AdsRenewCreateBillingFragment,
    private val type: Int
) : Observer<Resource<*>> {
    override fun onChanged(result: Resource<*>) {
        when (type) {
            // Renew billing page data
            0 -> {
            // Content group and spinner are opposite: during LOADING the group hides and the
            // spinner shows, and SUCCESS or ERROR reverse it.
            val loading = result.status == Resource.Status.LOADING
            fragment.binding?.group?.isVisible = !loading
            fragment.binding?.progressBar?.isVisible = loading
            when (result.status) {
                // SUCCESS with null data skips all rendering, tracking included.
                Resource.Status.SUCCESS -> {
                    (result.data as AdsRenewBillingUI?)?.let { data ->
                        // Set the toolbar title
                        fragment.binding?.toolbar?.title = data.title
                        // Without a banner, the content layout's visibility is left unchanged and
                        // no app bar offset listener is added.
                        data.offerBanner?.let { bannerData ->
                            fragment.binding?.contentLayout?.isVisible = true

                            // Set the image
                            fragment.binding?.imageView?.loadRoundedImage(bannerData.imageUrl.nullToEmpty)

                            // The title text is built from two span groups, both white: the title
                            // in a larger semibold face, then the subtitle in a smaller medium
                            // face; both strings pass through nullToEmpty first.
                            val spannableTitle = SpannableStringBuilder()
                            spannableTitle.inSpans(
                                AbsoluteSizeSpan(
                                    AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_900)
                                        .toInt()
                                ),
                                TypefaceSpan(
                                    ResourcesCompat.getFont(
                                        AppContextHolder.mContext,
                                        R.font.okra_semibold
                                    )
                                ),
                                ForegroundColorSpan(
                                    AppContextHolder.mContext.resources.getColor(
                                        R.color.sushi_white,
                                        AppContextHolder.mContext.theme
                                    )
                                )
                            ) {
                                append(data.title.nullToEmpty)
                            }

                            spannableTitle.inSpans(
                                AbsoluteSizeSpan(
                                    AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_500)
                                        .toInt()
                                ),
                                TypefaceSpan(
                                    ResourcesCompat.getFont(
                                        AppContextHolder.mContext,
                                        R.font.okra_medium
                                    )
                                ),
                                ForegroundColorSpan(
                                    AppContextHolder.mContext.resources.getColor(
                                        R.color.sushi_white,
                                        AppContextHolder.mContext.theme
                                    )
                                )
                            ) {
                                // The newline sits inside the second span group, so the subtitle
                                // always starts on its own line and takes the smaller size.
                                append("\n")
                                append(data.subtitle.nullToEmpty)
                            }

// Set the spannable text
                            fragment.binding?.titleText?.text = spannableTitle

// Background based on gradient colors
                            fragment.binding?.contentLayout?.background = bannerData.gradientConfig?.createDrawable(
                                AppContextHolder.mContext.resources.getColor(
                                    R.color.sushi_blue_500,
                                    AppContextHolder.mContext.theme
                                ),
                                null
                            )

                            // ToolbarTitleListener gets the fragment and the page title and is
                            // called as the app bar's scroll offset changes.
                            fragment.binding?.appBar?.addOnOffsetChangedListener(
                                ToolbarTitleListener(
                                    fragment, data.title
                                )
                            )

                        }
                        // The item list is submitted whether or not a banner was present;
                        // data.items is passed as is.
                        val adapter = fragment.itemAdapter.value
                        adapter.submitList(data.items)
                        // The action button is only labelled and shown for a non-blank footer;
                        // otherwise its text and visibility stay as they were.
                        data.footer?.let {
                            if (it.isNotBlank()) {
                                fragment.binding?.actionButton?.text = it
                                fragment.binding?.actionButton?.isVisible = true
                            }
                        }
                        // Set listener to the view model
                        data.billingData?.let {
                            // The billing data becomes the view model's listener; a null value
                            // keeps whatever listener was set before.
                            fragment.viewModel?.listener = it
                        }
                        data.dialog?.let {
                            // Marking the dialog consumed before showing it keeps a redelivered
                            // value, such as LiveData replaying its last result to a new observer,
                            // from opening it again.
                            if (!it.isConsumed) {
                                it.markConsumed()
                                it.showDialog(
                                    fragment.requireContext(),
                                    fragment,
                                    dismissAction = AdsRenewCreateBillingFragment.DialogDismissAction(fragment, it)
                                )
                            }
                        }

                        // Check if the item is SwitchIconWithTagModel
                        val switchItem = data.items?.firstOrNull { it is SwitchIconWithTagModel }
                        (switchItem as? SwitchIconWithTagModel)?.let {
                            // Only the first SwitchIconWithTagModel in items is used, and its
                            // checked state drives refreshAll; with no such item nothing is
                            // refreshed.
                            fragment.viewModel?.refreshAll(it.isChecked)
                        }

                        // The impression event fires on every SUCCESS with non-null data, tagged
                        // with the page name and AppPreferences2.resId.
                        AnalyticsEvent(
                            eventName = "ad_campaign_renew_impression", tags = arrayOf(
                                "ad_campaign_renew_ad_billing_page",
                                AppPreferences2.resId
                            )
                        ).track()
                    }


                }
                // The toast only appears while the fragment has a context; LOADING and any other
                // status only change visibility.
                Resource.Status.ERROR ->{
                    fragment.context?.let {
                        showToast(R.color.sushi_merchant_grey_800, it, result.message)
                    }
                }
                else -> {

                }
            }
            }
            // Campaign creation response
            else -> {
                // This branch toggles only the progress bar; the content group keeps its current
                // state.
                fragment.binding?.progressBar?.isVisible = result.status == Resource.Status.LOADING
                val status = result.status
                if (status == Resource.Status.SUCCESS) {
                    val response = result.data as CreateAdCampaignResponse?
                    response?.data?.navigation?.let { navigation ->
                        val screenType = navigation.screenType
                        // PAYMENT_SCREEN opens payment with the payload and a null second
                        // argument. STATUS_SCREEN opens the status screen and tracks an event with
                        // the campaign id. Any other screen type does nothing.
                        if (screenType == "PAYMENT_SCREEN") {
                            fragment.openPaymentScreen(navigation.payload, null)
                        } else if (screenType == "STATUS_SCREEN") {
                            fragment.openStatusScreen(navigation.payload)
                            AnalyticsEvent(
                                eventName = "ad_cmapign_success_screen_open", tags = arrayOf(
                                    "ad_campaign_renew_ad_billing_page",
                                    AppPreferences2.resId,
                                    fragment.viewModel?.campaignId.toString()
                                )
                            ).track()
                        }
                    }
                    // The dialog is checked separately from navigation, so one response can both
                    // navigate and show a dialog; unlike the page dialog, it gets no dismiss
                    // action.
                    response?.data?.dialogConfig?.dialog?.let { dialog ->
                        if (!dialog.isConsumed) {
                            dialog.markConsumed()
                            dialog.showDialog(fragment.requireContext(), fragment)
                        }
                    }
                } else if (status == Resource.Status.ERROR) {
                    // Errors here use a short toast, without the colour argument the page branch
                    // passes.
                    fragment.context?.showShortToast(result.message)
                }
            }
        }
    }
}
