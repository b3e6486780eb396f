/*
 * Builds the support feature's screens and bottom sheets from bundle arguments, hands order issues
 * to SupportUtils, and posts support feedback through a lazily created SupportRepository.
 * createFragment maps a string screen key to a configured fragment, and returns null for an
 * unknown key or when a required id is missing or blank. requestSupportFeedback returns LiveData
 * that first emits a loading state and then a success or error state from the repository call.
 * Apart from the lazily built repository, no state is kept between calls.
 */
package com.application.services.partner.support

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.FeedbackResponse
import com.application.services.partner.data.model.support.SupportOrderIssueDetail
import com.application.services.partner.support.model.requests.SupportFeedbackRequest
import com.application.services.partner.support.network.SupportAPI
import com.application.services.partner.support.repo.SupportRepository
import com.application.services.partner.support.screens.escalation.AccountManagerFragment
import com.application.services.partner.support.screens.escalation.SupportEscalationFragment
import com.application.services.partner.support.screens.raiseticketbs.RaiseTicketBottomSheet
import com.application.services.partner.support.screens.resoffline.ResOfflineFragment
import com.application.services.partner.support.screens.timings.diyedittimings.DIYRestaurantTimingsFragment
import com.application.services.partner.support.ui.fragments.BankDetailsFragment
import com.application.services.partner.support.ui.fragments.FSSAIDetailsFragment
import com.application.services.partner.support.ui.fragments.KitchenAuditReportUpdateFragment
import com.application.services.partner.support.ui.fragments.NewSupportFragment
import com.application.services.partner.support.ui.fragments.OutletInfoFragment
import com.application.services.partner.support.ui.fragments.RaiseConcernBottomSheet
import com.application.services.partner.support.ui.fragments.SalesforceTicketDetailFragment
import com.application.services.partner.support.ui.fragments.SalesforceTicketsListFragment
import com.application.services.partner.support.ui.fragments.SearchHelpFragment
import com.application.services.partner.support.ui.fragments.SearchLocationBottomSheet
import com.application.services.partner.support.ui.fragments.SupportOptionDetailFragment
import com.application.services.partner.support.ui.fragments.UpdateGSTINFragment
import com.application.services.partner.support.ui.fragments.UpdateOutletNameLocationFragment
import com.application.services.partner.support.utils.SupportUtils
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.dynamicfeatures.SupportFeedbackApi
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlin.coroutines.CoroutineContext

class SupportFeatureImpl : SupportFeedbackApi {

    /**
     * Built on first use, so the network service is only created when feedback is posted; in the
     * code shown, only requestSupportFeedback reads it.
     */
    private val repository: SupportRepository by lazy { SupportRepository(RetrofitHelper.createService(SupportAPI::class.java, "Zomato-Android-Merchant")) }
    private val supportUtils: SupportUtils by lazy { SupportUtils }

    override fun createTabsFragment(
        uniqueFragmentId: String?,
        bundle: Bundle?
    ): TabsBaseFragment {
        // Any non-null order_id, even an empty string, switches to order support and turns on the
        // order item display; a null bundle or missing key gives general support.
        val isOrderSupport = bundle?.getString("order_id") != null
        // When the bundle has no support_option_id, the root option from PartnerSettings is used
        // instead, so a null bundle opens the root support menu with swipe refresh on and the back
        // button not hidden.
        return NewSupportFragment
            .newInstance(
                bundle?.getString("support_option_id")
                        ?: PartnerSettings.supportData?.rootOptionId,
                bundle?.getString("order_id"),
                null,
                issueDetail = bundle?.getParcelable("issue_detail"),
                optionType = null,
                shouldShowOrderItem = isOrderSupport,
                source = bundle?.getStringArrayList("source_list"),
                shouldEnableSwipeRefresh = true,
                hideBackButton = bundle?.getBoolean("arg_hide_back_button") ?: false,
                params = null
            )
    }

    /**
     * Always returns null, so callers get no activity intent from this implementation.
     */
    override fun createIntent(context: Context): Intent? {
        return null
    }

    override fun createRaiseTicketSheet(
        subject: String?,
        issue: String?,
        subIssue: String?,
        orderId: String?,
        sourceList: ArrayList<String>?,
        description: String?,
        optionId: String?
    ): BaseBottomSheetFragment {
        // Every argument is passed through unchanged, and any of them may be null.
        return RaiseTicketBottomSheet
            .newInstance(
                subject,
                issue,
                subIssue,
                orderId,
                sourceList,
                description,
                optionId
            )
    }

    override fun createFragment(uniqueFragmentId: String, bundle: Bundle?): Fragment? {
        // Stays null for keys not listed below, for RaiseConcernBottomSheet without a tabId, and
        // for the option-detail and ticket-detail keys when their id is missing or blank, so
        // callers must handle a null result.
        var fragment: Fragment? = null
        when (uniqueFragmentId) {
            "NewSupportFragment" -> {
                // Deep link entry: unlike createTabsFragment there is no root-option fallback, the
                // source is fixed to deeplink, swipe refresh is off, and the whole incoming bundle
                // is forwarded as a map in params.
                fragment = NewSupportFragment
                    .newInstance(
                        bundle?.getString("support_option_id"),
                        bundle?.getString("order_id"),
                        null,
                        issueDetail = null,
                        optionType = null,
                        shouldShowOrderItem = false,
                        source = arrayListOf("deeplink"),
                        shouldEnableSwipeRefresh = false,
                        hideBackButton = false,
                        params = bundle?.let { tapsBaseArgs->
                            AppUtils2.bundleToHashMap(tapsBaseArgs)
                        }
                    )
            }

            "SalesforceTicketsListFragment" -> {
                // A missing deeplink_data array becomes an empty array rather than null.
                fragment = SalesforceTicketsListFragment.newInstance(bundle?.getStringArray("deeplink_data")?:arrayOf())
            }

            "SupportOptionDetailFragment" -> {

                // A blank id such as "   " is rejected here and leaves fragment null; the optional
                // source array is copied into an ArrayList, while a missing array stays null.
                bundle?.getString("support_option_id")
                    ?.takeIf { it.isNotBlank() }?.let { optionId: String ->
                        val sourceList = bundle?.getStringArray("source_list")?.let { sources ->
                            ArrayList<String>().apply { addAll(sources) }
                        }
                        fragment = SupportOptionDetailFragment.newInstance(
                            optionId,
                            null,
                            null,
                            null,
                            null,
                            sourceList,
                            null
                        )
                    }
            }

            "AccountManagerFragment" -> {
                // The incoming bundle is ignored and the source is always more_screen.
                fragment = AccountManagerFragment().apply {
                    val argsBundle = Bundle()
                    argsBundle.putString("source", "more_screen")
                    this.arguments = argsBundle
                }
            }

            "SupportEscalationFragment" -> {
                // The incoming bundle is ignored and the source is fixed to deeplink.
                fragment = SupportEscalationFragment.newInstance(
                    "deeplink",
                )
            }

            "ResOfflineFragment" -> {
                fragment = ResOfflineFragment()
            }
            "FSSAIDetailsFragment"-> {
                // The option id comes from PartnerSettings support data, not from the bundle; if
                // that data is absent, the key is stored with a null value.
                fragment = FSSAIDetailsFragment().apply {
                    arguments = Bundle().apply {
                        putString("option_id", PartnerSettings.supportData?.fssaiOptionId)
                        putString("key_ticket_subject", null)
                    }
                }
            }
            "BankDetailsFragment" -> {
                // The source list is fixed to deeplink and the incoming bundle is not read.
                fragment = BankDetailsFragment().apply {
                    arguments = Bundle().apply {
                        putStringArrayList(
                            "support_source",
                            arrayListOf("deeplink")
                        )
                    }
                }
            }
            "UpdateGSTINFragment" -> {
                fragment = UpdateGSTINFragment().apply {
                    arguments = Bundle().apply {
                        putStringArrayList("support_source",
                            arrayListOf("deeplink")
                        )
                    }
                }
            }
            "LocationSearchBottomSheet"->{
                // Only the deeplink string is copied over, and a missing value is stored as null.
                fragment = SearchLocationBottomSheet().apply {
                    arguments = Bundle().apply {
                        putString("deeplink",bundle?.getString("deeplink"))
                    }
                }
            }
            "DIYRestaurantDetailsFragment"->{
                // Both the option id and the page title may be null when the bundle lacks them.
                fragment = UpdateOutletNameLocationFragment.newInstance(bundle?.getString("support_option_id"),bundle?.getString("page_title"))
            }
            "SalesForceTicketDetailFragment" -> {
                // Reads the camel-case ticketId key; a missing or blank id leaves fragment null.
                bundle?.getString("ticketId")
                    ?.takeIf { it.isNotBlank() }?.let { ticketId: String ->
                        fragment = SalesforceTicketDetailFragment.newInstance(ticketId,null,false,null,null,null)
                    }
            }
            "KitchenAuditReportUpdateFragment"->{
                fragment = KitchenAuditReportUpdateFragment().apply {
                    arguments = Bundle().apply {
                        putStringArrayList("support_source",
                            arrayListOf("deeplink")
                        )
                    }
                }
            }
            "HelpCentreSearchFragment"->{
                fragment = SearchHelpFragment().apply {
                    arguments = Bundle().apply {
                        putString("arg_hint",bundle?.getString("arg_hint"))
                        // The source defaults to deeplink when the caller passes none, while a
                        // missing hint is stored as null.
                        putString("source", bundle?.getString("source")?:"deeplink")
                    }
                }
            }
            "DIYRestaurantTimingsFragment"-> {
                // Both keys are stored explicitly as null, so the screen gets no option and no
                // title from this path.
                fragment = DIYRestaurantTimingsFragment().apply {
                    this.arguments = Bundle().apply {
                        this.putParcelable("support_option",null)
                        this.putString("page_title",null)
                    }
                }
            }
            "RaiseConcernBottomSheet" -> {
                val tabId = bundle?.getString("tabId")
                val type = bundle?.getString("type")
                // The position arrives as a string: "3" becomes 3, while a missing or non-numeric
                // value such as "abc" becomes -1.
                val position = bundle?.getString("position")?.toIntOrNull() ?: -1
                // Only tabId is required; type may be null and is stored as it is.
                if (tabId != null) {
                    fragment = RaiseConcernBottomSheet().apply {
                        arguments = Bundle().apply {
                            putString("tabId",tabId)
                            putString("type",type)
                            putInt("position",position)
                        }
                    }
                }
            }
            "OutletInfoFragment" -> {
                // Only the deeplink string is forwarded, and it is null when absent.
                fragment = OutletInfoFragment().apply {
                    arguments = Bundle().apply {
                        putString("deeplink",bundle?.getString("deeplink"))
                    }
                }
            }
        }
        return fragment
    }

    override fun reportOrderIssue(
        orderIssueDetail: SupportOrderIssueDetail,
        source: String,
        activityInteraction: ViewInteractionListener
    ) {
        // Delegates straight to SupportUtils; the repository is not used on this path.
        supportUtils.openOrderSupport(orderIssueDetail, source, activityInteraction)
    }

    override fun requestSupportFeedback(
        orderId: String?,
        supportOption: String?,
        supportSubOption: String?,
        isPositiveFeedback: Boolean,
        description: String?,
        categoryId: String?,
        coroutineContext: CoroutineContext,
        redressalType: String?
    ): LiveData<Resource<FeedbackResponse>?> {
        // The block runs on the supplied context once the LiveData becomes active, so no request
        // is sent until the LiveData is observed.
        return liveData(coroutineContext) {
            emit(Resource.ResourceFactory.loading())
            // Maps the boolean to the string the request carries: true gives positive and false
            // gives negative.
            var feedbackReason: String = "negative"
            if (isPositiveFeedback) {
                feedbackReason = "positive"
            }
            val requestData = SupportFeedbackRequest(
                orderId = orderId,
                supportOption = supportOption,
                supportSubOption = supportSubOption,
                feedback = feedbackReason,
                description = description,
                categoryId = categoryId,
                redressalType = redressalType
            )
            // Success emits the response, and failure emits an error carrying the throwable's
            // message, which may be null.
            repository.postComplaintFeedback(requestData).onSuccess {
                emit(Resource.ResourceFactory.success(it))
            }.onFailure {
                emit(Resource.ResourceFactory.error(message = it.message))
            }
        }
    }

}
