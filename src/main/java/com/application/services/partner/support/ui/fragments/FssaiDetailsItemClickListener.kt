/*
 * Routes taps on the FSSAI details list to the owning fragment, choosing the action by the tapped
 * item's type. A document row starts a file download, or asks for permissions first on older
 * Android versions. The banner opens the registration page in a web container, the button opens
 * the update screen, and a ticket opens either a deep link or a ticket detail screen. The banner,
 * button and ticket branches always send an analytics event, while the download branch sends one
 * only after starting a download. onItemChanged does nothing.
 */
package com.application.services.partner.support.ui.fragments

import android.os.Build
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.support.model.responses.SFTicket
import com.application.services.partner.support.ui.viewrenderers.FssaiBannerRvData
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.helpers.ContentOpener
import com.application.services.partner.ui.viewrenderers.TwoTextIconModel
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.downloader.ZFileDownloader
import com.application.services.partner.zmfeaturesupport.R as FeatureR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

class FssaiDetailsItemClickListener(
    private val fssaiDetailsFragment: FSSAIDetailsFragment
) : ItemActionListener {
    override fun onItemChanged(item: ListItem?, action: Int, source: String?) {
        // no-op
    }

    override fun onItemClicked(item: ListItem?, action: Int) {
        // Inside this block, viewModel, activity, docType, arguments and context all resolve
        // against the wrapped fragment.
        with(fssaiDetailsFragment) {
            when (item) {
                is TwoTextIconModel -> {
                    val titleAction = item.startTitleModel
                    // Only a title model whose extraData equals 4 acts. Any other value, or a null
                    // title model, leaves the tap with no effect and no event.
                    if (titleAction?.extraData == 4) {
                        // On API 34 and above the download starts at once. Below that, only a
                        // permission request is made here and no analytics event is sent.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                            ZFileDownloader.startDownload(
                                viewModel?.currentFilter,
                                activity,
                                docType,
                                null
                            )
                            com.application.services.partner.analytics.AnalyticsEvent(
                                "fssai_doc_download_tap",
                                arrayOf(
                                    AppPreferences.resId,
                                    AppPreferences.userId
                                )
                            ).send()
                        } else {
                            // This block brings the FSSAIDetailsFragment companion into scope for
                            // permissionHelper, and the fragment instance itself is what gets
                            // passed.
                            with(FSSAIDetailsFragment) {
                                permissionHelper.requestPermissions(fssaiDetailsFragment)
                            }
                        }
                    }
                }

                is FssaiBannerRvData -> {
                    (activity as? BaseActivity)?.let {
                        // The URL falls back to an empty string when the view model, the details
                        // or the URL is null. The page is only opened when the activity is a
                        // BaseActivity.
                        ContentOpener.openUrl(
                            url = viewModel?.fssaiDetails?.fssaiRegistrationUrl.orEmpty(),
                            title = AppContextHolder.mContext.resources.getString(FeatureR.string.fssai_registration),
                            activity = it,
                            containerViewId = R.id.container
                        )
                    }
                    // This event is sent even when no page was opened because the activity was not
                    // a BaseActivity.
                    com.application.services.partner.analytics.AnalyticsEvent(
                        "fssai_web_registration_tap",
                        arrayOf(
                            AppPreferences.resId,
                            AppPreferences.userId
                        )
                    ).send()
                }

                is ButtonData -> {
                    (activity as? BaseActivity)?.let {
                        // The companion scope supplies newInstance. The current details and this
                        // fragment's "option_id" argument are passed along, and either may be
                        // null.
                        with(FSSAIUpdateFragment) {
                            (activity as? BaseActivity)?.let {
                                it.showFragment(
                                    newInstance(
                                        response = viewModel?.fssaiDetails,
                                        categoryId = arguments?.getString(
                                            "option_id"
                                        )
                                    )
                                )
                            }
                        }
                    }
                    com.application.services.partner.analytics.AnalyticsEvent(
                        "fssai_update_tap",
                        arrayOf(
                            AppPreferences.resId,
                            AppPreferences.userId
                        )
                    ).send()
                }

                is SFTicket -> {
                    // A ticket with a null id opens nothing, but the tap is still logged below.
                    if (item.ticketId != null) {
                        // Only an exact true goes to the deep link. Null or false opens the detail
                        // screen.
                        if (item.isOneSupportConversation == true) {
                            // Nothing opens when the deeplink is null or the fragment has no
                            // context.
                            item.deeplink?.let { deeplink ->
                                context?.let { io.perfmark.NavigationHelpers.openDeepLink(it, deeplink, null) }
                            }
                        } else {
                            (activity as? BaseActivity)?.let {
                                it.showFragment(
                                    SalesforceTicketDetailFragment.newInstance(
                                        item.ticketId.orEmpty(),
                                        null,
                                        false
                                    )
                                )
                            }
                        }
                    }
                    // The ticket id and status are sent as they are, so either may be null in the
                    // event.
                    com.application.services.partner.analytics.AnalyticsEvent(
                        "support_ticket_tapped",
                        arrayOf(
                            AppPreferences.resId,
                            "fssai_details_screen",
                            item.ticketId,
                            item.status
                        )
                    ).send()
                }
            }
        }
    }
}
