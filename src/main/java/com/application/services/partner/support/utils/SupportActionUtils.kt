/*
 * Routes a tapped support option or support button to the matching screen, bottom sheet, deep
 * link, dialer, e-mail composer or toast. The companion's openSupportAction switches on the
 * option's type string and mostly pushes a fragment through the hosting BaseActivity, which makes
 * it usable without an instance. The instance method handleAction first logs a click event, then
 * switches on an action string to handle submitting, chat, raising tickets, calls, e-mail,
 * redirects and feedback. Both share the showGenericError and dialNumber helpers, and an
 * unrecognised type or action ends in an error toast. The lazily built repository is read only by
 * handleAction, to look up a customer's number before dialling.
 */
package com.application.services.partner.support.utils

import com.application.services.partner.utils.AppUtils2
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ParcelAndStringHelpers
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.support.SupportOrderIssueDetail
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.order.ui.fragments.OrderRejectionFragment
import com.application.services.partner.order.ui.fragments.PastOrdersFragment
import com.application.services.partner.order.ui.fragments.customerissues.ComplaintDetailFragment
import com.application.services.partner.remoteconfig.FeatureFlags
import com.application.services.partner.screens.contactdetails.ContactDetailsFragment
import com.application.services.partner.screens.contactdetailszfb.view.ManageContactDetailsFragment
import com.application.services.partner.support.model.responses.SupportButton
import com.application.services.partner.support.model.responses.SupportOption
import com.application.services.partner.support.model.responses.WidgetTagsData
import com.application.services.partner.support.network.SupportAPI
import com.application.services.partner.support.repo.SupportRepository
import com.application.services.partner.support.screens.escalation.SupportEscalationFragment
import com.application.services.partner.support.screens.feedback.NotHelpfulFeedbackBottomSheet
import com.application.services.partner.support.screens.order.customerinstruction.SupportCustomerInstructionsFragment
import com.application.services.partner.support.screens.raiseticketbs.RaiseTicketBottomSheet
import com.application.services.partner.support.screens.resoffline.ResOfflineFragment
import com.application.services.partner.support.screens.ticket.ticketfeedback.TicketFeedbackFragment
import com.application.services.partner.support.screens.ticket.ticketfeedbackoptionbs.TicketFeedbackOptionBottomSheet
import com.application.services.partner.support.screens.timings.diyedittimings.DIYRestaurantTimingsFragment
import com.application.services.partner.support.ui.fragments.BankDetailsFragment
import com.application.services.partner.support.ui.fragments.FSSAIDetailsFragment
import com.application.services.partner.support.ui.fragments.NewSupportFragment
import com.application.services.partner.support.ui.fragments.OtherHelpSupportBottomSheet
import com.application.services.partner.support.ui.fragments.RaiseSupportTicketFragment
import com.application.services.partner.support.ui.fragments.SalesforceTicketDetailFragment
import com.application.services.partner.support.ui.fragments.SupportContactDetailsFragment
import com.application.services.partner.support.ui.fragments.SupportOptionDetailFragment
import com.application.services.partner.support.ui.fragments.SupportOrderDetailFragment
import com.application.services.partner.support.ui.fragments.UpdateGSTINFragment
import com.application.services.partner.support.ui.fragments.UpdateOutletNameLocationFragment
import com.application.services.partner.support.ui.viewrenderers.SupportOptionData
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.utils.AppUtils
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.nullToEmpty
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showToast
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.commons.network.retrofit.RetrofitHelper
import io.perfmark.NavigationHelpers
import java.util.Locale
import kotlinx.coroutines.flow.collectLatest
import com.application.services.uikit.utils.showShortToast
import kotlinx.coroutines.launch

/**
 * Holds no mutable state of its own; the only instance member besides handleAction is the lazy
 * repository, so separate instances each build their own repository on first use.
 */
class SupportActionUtils {

    /**
     * Built on the first read of repository.value, so creating a SupportActionUtils makes no
     * network client until handleAction actually needs a customer-number lookup.
     */
    val repository: Lazy<SupportRepository> = lazy {
        val client = RetrofitHelper.createService(SupportAPI::class.java, "Zomato-Android-Merchant")
        SupportRepository(client)
    }

    companion object {

        /**
         * Routes on the type of supportOptionData.option; a null option gives a null type and so
         * falls into the else branch's error toast. Most branches need the fragment's activity to
         * be a BaseActivity and silently show nothing when the fragment is detached or the host is
         * another kind of activity. sources is forwarded to most screens under the
         * "support_source" key.
         */
        @JvmStatic
        fun openSupportAction(
            fragment: Fragment,
            supportOptionData: SupportOptionData,
            sources: ArrayList<String>? = null,
            orderId: String? = null,
            customerNumber: String? = null,
            subject: String? = null,
            ticketSourceScreen: String? = null,
            sourceScreen: String?
        ) {
            val supportOption = supportOptionData.option

            when (supportOption?.type) {
                "input_bank_details" -> {
                    // The safe cast yields null when the host is not a BaseActivity or the
                    // fragment has no activity, and then nothing is shown and no error is raised.
                    val fragmentActivity = fragment.activity as? BaseActivity
                    fragmentActivity?.showFragment(BankDetailsFragment().apply {
                        arguments = Bundle().apply {
                            putStringArrayList("support_source", sources)
                        }
                    })
                }
                "update_res_gst_details" -> {
                    val fragmentActivity = fragment.activity as? BaseActivity
                    fragmentActivity?.showFragment(UpdateGSTINFragment().apply {
                        arguments = Bundle().apply {
                            putStringArrayList("support_source", sources)
                        }
                    })

                    // Sent outside the null-safe showFragment call, so the tap is logged even when
                    // no screen could be opened.
                    AnalyticsEvent(
                        "update_gstin_tap",
                        arrayOf(sourceScreen, PartnerSettings.getResId())
                    ).send()
                }
                "restaurant_timings" -> {
                    val fragmentActivity = fragment.activity as? BaseActivity
                    fragmentActivity?.apply {
                        // The title is lowercased and then only its first character is
                        // title-cased, so a resource text of "UPDATE TIMINGS" becomes "Update
                        // timings".
                        val timings = AppContextHolder.mContext.resources.getString(
                            com.application.services.partner.zmfeaturesupport.R.string.update_timings
                        )
                        fragmentActivity.showFragment(
                            DIYRestaurantTimingsFragment().apply {
                                arguments = Bundle().apply {
                                    // An explicit null is stored under the key, so the timings
                                    // screen receives no option even though the key is present.
                                    putParcelable("support_option", null)
                                    putString("page_title",
                                        timings.lowercase(Locale.getDefault())
                                            .replaceFirstChar { char ->
                                                if (char.isLowerCase()) char.titlecase(
                                                    Locale.getDefault()
                                                ) else char.toString()
                                            })
                                }
                            }
                        )
                    }
                }
                "update_location" -> {
                    // Unlike the address and name cases below, no option id and no title are
                    // passed here.
                    openUpdateOutletNameLocation(null, fragment, null)
                }
                "update_address" -> {
                    openUpdateOutletNameLocation(supportOption?.optionId, fragment, supportOption?.text?.textVal)
                }
                "update_name" -> {
                    openUpdateOutletNameLocation(supportOption?.optionId, fragment, supportOption?.text?.textVal)
                }
                "input_contact_details" -> {
                    val contactDetailsFragment = when {
                        // Conditions are checked in order, so the contacts-migration flag only
                        // matters when the DIY flag is on; only the final fallback fragment
                        // receives the support option as an argument.
                        FeatureFlags.isSupportDiyEnabled() && FeatureFlags.isContactsMigrated() -> ManageContactDetailsFragment()
                        FeatureFlags.isSupportDiyEnabled() -> ContactDetailsFragment()
                        else -> SupportContactDetailsFragment().apply {
                            arguments = Bundle().apply {
                                putParcelable("support_option", supportOption)
                            }
                        }
                    }
                    val fragmentActivity = fragment.activity as? BaseActivity
                    fragmentActivity?.showFragment(contactDetailsFragment)
                }
                "radio_list", "option_detail" -> {
                    // A deep link in the option's text takes priority over the detail screen, but
                    // only when the fragment is still attached and has a context.
                    val deeplink = supportOption?.text?.deeplink
                    val context = fragment.context
                    if (deeplink != null && context != null) {
                        NavigationHelpers.openDeepLink(context, deeplink, null)
                    } else {
                        val fragmentActivity = fragment.activity as? BaseActivity
                        fragmentActivity?.showFragment(
                            SupportOptionDetailFragment.newInstance(
                                supportOption?.optionId,
                                supportOption,
                                orderId,
                                customerNumber,
                                fragment.arguments?.getParcelable<SupportOrderIssueDetail>("issue_detail"),
                                sources,
                                subject
                            )
                        )
                    }
                }
                "reject_order" -> {
                    // Opening the rejection dialog needs both an order id and a BaseActivity host;
                    // the return ends openSupportAction so the error toast below runs only when
                    // one of them is missing.
                    orderId?.let {
                        val fragmentActivity = fragment.activity as? BaseActivity
                        if (fragmentActivity != null) {
                            OrderRejectionFragment.newInstance(
                                orderId,
                                supportOption?.text?.textVal
                            ).show(fragmentActivity.supportFragmentManager, "OrderRejectionFragment")
                            return
                        }
                    }
                    showGenericError(fragment.context)
                }
                "list" -> {
                    val fragmentActivity = fragment.activity as? BaseActivity
                    // Opens the nested option list without an issue detail and with order items
                    // hidden, whereas the "partner_redirect" case passes the caller's issue detail
                    // and shows them.
                    fragmentActivity?.showFragment(
                        NewSupportFragment.newInstance(
                            supportOption?.optionId,
                            orderId,
                            customerNumber,
                            issueDetail = null,
                            optionType = supportOption?.type,
                            shouldShowOrderItem = false,
                            source = sources
                        )
                    )
                }
                "order_list" -> {
                    val fragmentActivity = fragment.activity as? BaseActivity
                    fragmentActivity?.apply {
                        val arguments = Bundle().apply {
                            putParcelable("support_option", supportOption)
                            putStringArrayList("support_source", sources)
                            // The flag is stored as true under this key for PastOrdersFragment to
                            // read; what it changes there is decided by that fragment.
                            putBoolean(
                                "order_history_should_send_result",
                                true
                            )
                        }
                        fragmentActivity.showFragment(
                            PastOrdersFragment.create(
                                arguments,
                                supportOption?.text?.textVal
                            )
                        )
                    }
                }
                "others" -> {
                    // sendImmediately is set to true for this impression event, and it is sent
                    // before the sheet is created.
                    AnalyticsEvent(
                        "screen_impression",
                        arrayOf(
                            "support_other_help_screen",
                            PartnerSettings.getResId(),
                            orderId,
                            supportOption?.text?.textVal
                        ),
                        sendImmediately = true
                    ).send()
                    // Shown on the calling fragment's child fragment manager, so the sheet belongs
                    // to that fragment rather than to the activity.
                    OtherHelpSupportBottomSheet().apply {
                        arguments = Bundle().apply {
                            putParcelable("support_option", supportOption)
                            putString("order_id", orderId)
                            putString("customer_number", customerNumber)
                            putStringArrayList("support_source", sources)
                        }
                    }.show(
                        fragment.childFragmentManager,
                        OtherHelpSupportBottomSheet.TAG
                    )
                }
                "res_offline" -> {
                    val fragmentActivity = fragment.activity as? BaseActivity
                    fragmentActivity?.showFragment(ResOfflineFragment())
                }
                "customer_instructions" -> {
                    val fragmentActivity = fragment.activity as? BaseActivity
                    fragmentActivity?.showFragment(SupportCustomerInstructionsFragment().apply {
                        arguments = Bundle().apply {
                            putString(
                                "support_order_id",
                                orderId.nullToEmpty()
                            )
                            // The whole option is passed so the instructions screen gets the same
                            // data the list showed.
                            putParcelable("support_option", supportOption)
                        }
                    })
                }
                "partner_redirect" -> {
                    val fragmentActivity = fragment.activity as? BaseActivity
                    fragmentActivity?.showFragment(
                        NewSupportFragment.newInstance(
                            supportOption?.optionId,
                            orderId,
                            customerNumber,
                            issueDetail = fragment.arguments?.getParcelable<SupportOrderIssueDetail>("issue_detail"),
                            optionType = supportOption?.type,
                            shouldShowOrderItem = true,
                            source = sources
                        )
                    )
                }
                "order_detail", "order_info" -> {
                    val fragmentActivity = fragment.activity as? BaseActivity
                    fragmentActivity?.showFragment(
                        SupportOrderDetailFragment.newInstance(
                            orderId,
                            supportOption,
                            sources
                        )
                    )
                }
                "customer_compensation" -> {
                    val fragmentActivity = fragment.activity as? BaseActivity
                    fragmentActivity?.showFragment(
                        ComplaintDetailFragment.newInstance(orderId = orderId ?: "", sourceScreen = sourceScreen ?: "", resId = PartnerSettings.getResId() ?: "")
                    )
                }
                "update_fssai_details" -> {
                    val fragmentActivity = fragment.activity as? BaseActivity
                    fragmentActivity?.showFragment(FSSAIDetailsFragment().apply {
                        arguments = Bundle().apply {
                            putString("option_id", supportOption?.optionId)
                            // ticketSourceScreen is stored under "key_ticket_subject", the key the
                            // FSSAI screen reads for this value.
                            putString("key_ticket_subject", ticketSourceScreen)
                        }
                    })
                    // Logged even when the host is not a BaseActivity and no screen was shown.
                    AnalyticsEvent(
                        "view_fssai_details_tap", arrayOf(
                            sourceScreen,
                            PartnerSettings.getResId(),
                            PartnerSettings.getUserId()
                        )
                    ).send()
                }
                "raise_ticket_pop_up" -> {
                    // All ticket fields come from the option's metaData; when metaData is null
                    // every one of them is passed as null while order id, sources and option id
                    // still go through.
                    RaiseTicketBottomSheet.newInstance(
                        supportOption?.metaData?.subject,
                        supportOption?.metaData?.issue,
                        supportOption?.metaData?.subIssue,
                        orderId,
                        sources,
                        supportOption?.metaData?.ticketDescription,
                        supportOption?.optionId
                    ).show(fragment.childFragmentManager, "RaiseTicketBottomSheet")
                }
                "redirect" -> {
                    // A missing or blank action value falls through the elvis to the error toast;
                    // a usable value opens it as a deep link only when the fragment still has a
                    // context.
                    supportOption?.action?.value?.takeIf { it.isNotBlank() }?.let { deeplink ->
                        fragment.context?.let { context ->
                            NavigationHelpers.openDeepLink(context, deeplink, null)
                        }
                    } ?: showGenericError(fragment.context)
                }
                "ticket_detail" -> {
                    // When the action value, used as the ticket id, is null, nothing happens at
                    // all, neither event nor error toast.
                    supportOption?.action?.value?.let { ticketId ->
                        val ticketName = supportOption?.text?.textVal
                        AnalyticsEvent(
                            "event_duplicate_ticket_click",
                            arrayOf(sourceScreen, PartnerSettings.getResId(), ticketId, ticketName)
                        ).send()

                        val fragmentActivity = fragment.activity as? BaseActivity
                        // The detail screen is always marked as a duplicate ticket here, matching
                        // the event name logged just before.
                        fragmentActivity?.showFragment(
                            SalesforceTicketDetailFragment.newInstance(
                                ticketID = ticketId,
                                selectedOption = ticketName,
                                isDuplicateTicket = true,
                                ticketComment = supportOption?.metaData?.comment
                            )
                        )
                    }
                }
                "support_escalation" -> {
                    val fragmentActivity = fragment.activity as? BaseActivity
                    fragmentActivity?.showFragment(
                        SupportEscalationFragment.newInstance(sourceScreen)
                    )
                }
                "deeplink" -> {
                    // Handled only when the action value is present and the host activity
                    // implements DeepLinkHandler; otherwise the tap has no effect and shows no
                    // error.
                    supportOption?.action?.value?.let { deeplink ->
                        (fragment.activity as? DeepLinkHandler)?.let { handler ->
                            ParcelAndStringHelpers.handleDeepLinkWithDefaults(
                                handler,
                                Uri.parse(
                                    deeplink
                                ),
                                2
                            )
                        }
                    }
                }
                "toast_message" -> {
                    // The text comes from the option's metaData, and nothing is shown while the
                    // fragment is detached.
                    fragment.context?.let { context ->
                        showToast(R.color.sushi_merchant_grey_800, context, supportOption?.metaData?.toastMessage)
                    }
                }
                "call" -> {
                    // A missing number skips the call entirely; dialNumber also logs its helpline
                    // event.
                    supportOption?.action?.value?.let { number ->
                        dialNumber(fragment.context, number)
                    }
                }
                else -> {
                    // Reached by any unknown type string and by a null option or type.
                    showGenericError(fragment.context)
                }
            }
        }

        /**
         * Does nothing for a null context; the message is read through AppContextHolder, so only
         * the toast itself depends on the passed context.
         */
        @JvmStatic
        fun showGenericError(context: Context?) {
            context?.let {
                showToast(
                    R.color.sushi_merchant_grey_800,
                    it,
                    AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
                )
            }
        }

        /**
         * Dials only when a context is given, but the analytics event is sent in every case,
         * including a null context. Every caller, whether the "call" option or handleAction's
         * helpline or customer calls, logs the same event with "res_offline_screen" as its source.
         */
        @JvmStatic
        fun dialNumber(context: Context?, number: String?) {
            context?.let {
                AppUtils2.dialPhoneNumber(context, number)
            }

            AnalyticsEvent(
                "zomato_call_helpline_tap",
                arrayOf("res_offline_screen", PartnerSettings.getResId())
            ).send()
        }

        /**
         * Shared by the update location, address and name cases.
         */
        @JvmStatic
        fun openUpdateOutletNameLocation(
            optionId: String?,
            fragment: Fragment,
            title: String?
        ) {
            // Falls back to the error toast when newInstance yields null, and also when the host
            // is not a BaseActivity, because the safe call then yields null as well.
            UpdateOutletNameLocationFragment.newInstance(optionId, title)?.let {
                (fragment.activity as? BaseActivity)?.showFragment(it)
            } ?: showGenericError(fragment.context)
        }
    }

    /**
     * Logs the click first and then acts only for a non-null activity that is not finishing.
     * Actions are matched by exact string, and an unknown or null action ends in a "try again"
     * toast. Which optional arguments matter depends on the action, for example ticketId, issue,
     * subIssue and widgetTagsData only for "ticket_feedback".
     */
    fun handleAction(
        action: String?,
        activity: Activity?,
        fragmentManager: FragmentManager?,
        message: String? = null,
        subject: String? = null,
        issueType: String? = null,
        issueSubType: String? = null,
        supportOption: SupportOption? = null,
        orderId: String? = null,
        customerNumber: String? = null,
        eventSource: String?,
        eventScreenName: String? = null,
        scope: LifecycleCoroutineScope? = null,
        supportButtonData: SupportButton? = null,
        showAsSheet: Boolean = false,
        sources: ArrayList<String>?,
        feedback: String? = null,
        ticketTitle: String?,
        comment: String? = null,
        ticketId: String? = null,
        issue: String? = null,
        subIssue: String? = null,
        widgetTagsData: WidgetTagsData? = null,
        redirectUrl: String? = null
    ) {

        // Sent before the activity checks, so a tap is counted even when the activity is null or
        // finishing and nothing else happens; the array order fixes the event's field positions.
        AnalyticsEvent(
            "support_actionable_item_click",
            arrayOf(
                eventSource,
                PartnerSettings.getResId(),
                orderId,
                issueType,
                action,
                issueSubType,
                eventScreenName,
                supportButtonData?.supportText?.textVal
            )
        ).send()

        activity?.apply {
            // Skipping finishing activities keeps screens, sheets and intents from being started
            // on an activity that is being torn down.
            if (!isFinishing) {
                // The current screen is closed first; the toast then uses the application context
                // rather than the closing activity, with the caller's message or a default thanks
                // text.
                if (action == "submit") {
                    this@apply.onBackPressed()
                    this@apply.applicationContext?.let { applicationContext ->
                        showToast(
                            R.color.sushi_merchant_grey_800,
                            applicationContext,
                            message ?: AppContextHolder.mContext.resources.getString(R.string.thanks_for_feedback)
                        )
                    }
                } else if (action == "chat") {
                    // With the one-support-chat flag off, the "chat" action does nothing and shows
                    // no message.
                    if (FeatureFlags.isOneSupportChatEnabled()) {
                        val chatSdkApplication = ChatSdkInitializer.application
                        // Every payload value passes through orEmpty, so a missing option id,
                        // subject, issue type, sub type or order id is sent as an empty string
                        // rather than omitted.
                        val intent = with(ChatSdkInitializer) { createIntent(
                            payloadApiVars = hashMapOf(
                                Pair(
                                    "issue_id",
                                    supportOption?.optionId.orEmpty()
                                ),
                                Pair("subject", subject.orEmpty()),
                                Pair("issue_type", issueType.orEmpty()),
                                Pair("issue_sub_type", issueSubType.orEmpty()),
                                Pair("order_id", orderId.orEmpty())
                            )
                        ) }
                        // No transition animation is played, and SINGLE_TOP reuses the chat
                        // activity if it is already on top instead of stacking a second one.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        startActivity(intent)
                    }
                } else if (action == "raise_ticket") {
                    // Precedence is a non-blank redirect URL first, then the bottom sheet when
                    // showAsSheet is set, and otherwise the full ticket screen; the sheet is
                    // skipped without any message when fragmentManager is null.
                    if (!redirectUrl.isNullOrBlank()) {
                        NavigationHelpers.openDeepLink(this@apply, redirectUrl, null)
                    } else if (showAsSheet) {
                        fragmentManager?.let {
                            // ticketTitle is passed in the position that openSupportAction fills
                            // with the option's ticket description.
                            RaiseTicketBottomSheet.newInstance(
                                subject,
                                issueType,
                                issueSubType,
                                orderId,
                                sources,
                                ticketTitle,
                                supportOption?.optionId
                            ).show(
                                it,
                                "RaiseTicketBottomSheet"
                            )
                        }
                    } else {
                        (activity as? BaseActivity)?.showFragment(
                            RaiseSupportTicketFragment.newInstance(
                                subject,
                                issueType,
                                issueSubType,
                                supportOption,
                                orderId,
                                customerNumber,
                                sources,
                                supportOption?.optionId
                            )
                        )
                    }
                } else if (action == "call_helpline") {
                    // The helpline number comes from PartnerSettings and defaults to an empty
                    // string when none is stored.
                    dialNumber(this, PartnerSettings.getString("ZOMATO_HELPLINE", ""))
                } else if (action == "send_email") {
                    // The address and subject come from PartnerSettings; no attachment is passed,
                    // and the event below is sent after the composer call returns.
                    AppUtils2.sendEmail(
                        this@apply,
                        PartnerSettings.getString("support_email_adress", ""),
                        PartnerSettings.getHelplineSubject(),
                        null
                    )
                    AnalyticsEvent(
                        "send_support_email",
                        arrayOf("res_offline_screen", PartnerSettings.getResId())
                    ).send()
                } else if (action == "call_customer") {
                    if (customerNumber.isNullOrBlank()) {
                        scope?.launch {
                            // With no customer number on hand, the number is fetched from the
                            // repository for this order. Nothing runs when scope is null.
                            // The fetched number is dialled; a failed lookup shows its message.
                            repository.value.getCustomerContact(orderId.orEmpty())
                                .onSuccess { number -> dialNumber(this@apply, number) }
                                .onFailure { error -> showShortToast(this@apply, error.message) }
                        }
                    } else {
                        // A non-blank number on hand is dialled directly, without a repository
                        // lookup.
                        dialNumber(this, customerNumber)
                    }
                } else if (action == "redirect") {
                    // The option's action-button URL wins over the button's own URL; when both are
                    // null the tap does nothing.
                    val supportRedirectUrl = supportOption?.metaData?.actionButton?.redirectUrl ?: supportButtonData?.redirectUrl
                    supportRedirectUrl?.let {
                        // URLs containing "open_zfb" open the separate app named below instead of
                        // being routed as an in-app deep link.
                        if (it.contains("open_zfb")) {
                            val application = "com.application.zomatomerchant"
                            var intent: Intent? =
                                this@apply.packageManager.getLaunchIntentForPackage(application)
                            // A null launch intent means the package is not installed, so its
                            // store listing is opened instead.
                            if (intent == null) {
                                // market protocol
                                intent = Intent(Intent.ACTION_VIEW)
                                intent.data = Uri.parse("market://details?id=$application")
                            }
                            // NEW_TASK starts the other app in its own task rather than on top of
                            // this app's back stack.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            try {
                                this@apply.startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                                // fall back to the Play Store web page
                                intent.data =
                                    Uri.parse("https://play.google.com/store/apps/details?id=" + application)
                                // Clearing the package lets any app that handles web URLs open the
                                // store page; this second start is not wrapped in a try.
                                intent.setPackage(null)
                                this@apply.startActivity(intent)
                            }
                        } else {
                            NavigationHelpers.openDeepLink(this@apply, it, null)
                        }
                    }
                } else if (action == "ticket_feedback") {
                    // Only "negative" feedback is acted on; any other value for this action does
                    // nothing.
                    if (feedback == "negative") {
                        // Without tags the tag page has nothing to pick and cannot be sent: the sheet
                        // offers sharing written feedback or reopening the ticket instead.
                        if (widgetTagsData == null) fragmentManager?.let {
                            // The feedback value is passed so the option sheet knows which rating
                            // led to it.
                            TicketFeedbackOptionBottomSheet().apply {
                                arguments = Bundle().apply { putString("support_feedback", feedback) }
                            }.show(it, "TicketFeedbackOptionBottomSheet")
                        } else (activity as? BaseActivity)?.showFragment(
                            TicketFeedbackFragment().apply {
                                arguments = Bundle().apply {
                                    putString("support_ticket_id", ticketId)
                                    putString("support_issue", issue)
                                    putString("support_sub_issue", subIssue)
                                    putString("support_feedback", feedback)
                                    putParcelable("support_tag_data", widgetTagsData)
                                }
                            }
                        )
                    }
                } else if (action == "feedback") {
                    if (fragmentManager != null) {
                        // The sheet is blocked only when a button is given and is explicitly
                        // disabled; a null button or a null isEnabled still shows it. The first
                        // three arguments are always null on this path.
                        if (supportButtonData == null || supportButtonData.isEnabled != false) {
                            NotHelpfulFeedbackBottomSheet.newInstance(
                                null,
                                null,
                                null,
                                orderId,
                                sources,
                                supportOption,
                                feedback,
                                eventSource,
                                comment
                            )
                                .show(
                                    fragmentManager,
                                    "NotHelpfulFeedbackBottomSheet"
                                )
                        }
                    }
                } else {
                    // Reached for any action string not matched above, including null.
                    this@apply.applicationContext?.let { applicationContext ->
                        showToast(
                            R.color.sushi_merchant_grey_800,
                            applicationContext,
                            AppContextHolder.mContext.resources.getString(R.string.try_againg_text)
                        )
                    }
                }
            }
        }
    }
}
