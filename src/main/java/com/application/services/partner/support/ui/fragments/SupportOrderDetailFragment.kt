/*
 * Shows support for one order: a child fragment from the order feature module fills the
 * flOrderDetail container, and a HelpfulWidget collects feedback and can raise tickets.
 * newInstance packs the order id, support option and source trail into arguments. onViewCreated
 * reads them back, builds the binding by hand, obtains the activity's SupportOrdersViewModel and
 * logs an impression. Callbacks from the widget and child fragment come back here: submitted
 * issues open order support through the host, order lookups and updates go to the view model, and
 * onTextChanged opens a success dialog. The binding is cleared in onDestroyView, so later
 * callbacks find no widget.
 */
package com.application.services.partner.support.ui.fragments

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R as AppR
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.data.model.support.SupportOrderIssueDetail
import com.application.services.partner.support.databinding.SupportOrderDetailBinding
import com.application.services.partner.support.model.responses.SupportOption
import com.application.services.partner.support.screens.feedback.NotHelpfulFeedbackBottomSheet
import com.application.services.partner.support.ui.customviews.HelpfulWidget
import com.application.services.partner.support.ui.viewmodels.SupportOrdersViewModel
import com.application.services.partner.support.utils.SupportUtils
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.listeners.TextInputListener
import com.application.services.partner.ui.viewinteractions.OrderSupportListener
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.ui.viewmodels.TabbedActivityViewModel
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showTitledDialog
import com.application.services.uikit.utils.showToast
import com.google.android.play.core.appupdate.featureNavigation

class SupportOrderDetailFragment : BaseFragment(R.layout.fragment_support_order_detail),
    OrderSupportListener,
    TextInputListener,
    NotHelpfulFeedbackBottomSheet.FeedbackListener {

    /**
     * Set in onViewCreated from the activity, so it is null before then and every use here is
     * null-safe.
     */
    var viewModel: SupportOrdersViewModel? = null
    /**
     * Non-null only between onViewCreated and onDestroyView.
     */
    var binding: SupportOrderDetailBinding? = null
    /**
     * Resolved on first access, which needs an attached activity because requireActivity throws
     * otherwise.
     */
    private val partnerViewModel by lazy { TabbedActivityViewModel.forActivity(requireActivity()) }
    val supportUtils by lazy { SupportUtils }

    override fun getScreenName() = "SupportOrderDetailFragment"

    companion object Factory {
        /**
         * The keys written here must match those onViewCreated reads; the sourceScreen list is
         * stored as given and copied before this screen's name is appended.
         */
        fun newInstance(
            orderId: String?,
            helpFulWidget: SupportOption?,
            sourceScreen: ArrayList<String>?
        ) = SupportOrderDetailFragment().apply {
            arguments = Bundle().apply {
                putString("order_id", orderId)
                putParcelable("support_option", helpFulWidget)
                putStringArrayList("support_source", sourceScreen)
            }
        }
    }

    override fun onSupportIssueSubmitted(
        orderIssueDetail: SupportOrderIssueDetail,
        source: String
    ) {
        // The tap is logged before routing, even when the host cannot open support.
        AnalyticsEvent("raise_ticket_tap", arrayOf("support_screen", AppPreferences.resId)).track()
        (context as? ViewInteractionListener)?.also {
            supportUtils.openOrderSupport(orderIssueDetail, source, it)
        } ?: showToast(
            AppR.color.sushi_merchant_grey_800,
            requireContext(),
            AppContextHolder.mContext.resources.getString(AppR.string.something_went_wrong)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both children are looked up like generated view binding: a missing flOrderDetail or
        // widgetHelpful throws NullPointerException naming that resource, so a wrong layout fails
        // at once.
        if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.flOrderDetail) != null) {
            val widgetHelpful = ViewBindings.findChildViewById<HelpfulWidget>(view, R.id.widgetHelpful)
            if (widgetHelpful != null) {
                // The root view is cast to ConstraintLayout, so the layout's root must be one.
                binding = SupportOrderDetailBinding(view as ConstraintLayout,
                    widgetHelpful)
                activity?.also { activity ->
                    viewModel = SupportOrdersViewModel.obtain(activity)
                    arguments?.also { bundle ->
                        val orderId = bundle.getString("order_id")
                        val helpFulWidget = bundle.getParcelable<SupportOption?>("support_option")
                        // Without an order id no child fragment is added, but the widget binding
                        // and impression event below still run with a null id.
                        orderId?.also { id ->
                            viewModel?.apply {
                                // The order detail screen lives in a dynamic feature module
                                (if (featureManager.isInstalled("zmfeatureorder")) {
                                    com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder.featureNavigation(featureManager, "zmfeatureorder")
                                } else {
                                    // With the module absent the chain yields null, nothing is
                                    // created and the container stays empty.
                                    null
                                })?.createFragment(
                                    "OrderDetailFragment",
                                    bundleOf(
                                        "order_id" to id,
                                        "arg_source_screen" to "support_order_detail_screen"
                                    )
                                )?.also {
                                    // The child goes into childFragmentManager so its lifecycle
                                    // follows this fragment; commit schedules the transaction
                                    // rather than running it at once.
                                    with(childFragmentManager.beginTransaction()) {
                                        add(R.id.flOrderDetail, it, null)
                                        commit()
                                    }
                                }
                            }
                        }
                        // The widget is bound only when a support option was passed; the phone
                        // comes from the cached order, when the view model finds one.
                        helpFulWidget?.also { option ->
                            (binding?.widgetHelpful as? HelpfulWidget)?.also { widget ->
                                widget.bindWidget(
                                    option.metaData?.widget,
                                    activity,
                                    childFragmentManager,
                                    option,
                                    orderId,
                                    findOrderItem2(orderId.orEmpty())?.creator?.phone,
                                    source = "support_order_detail_screen",
                                    sourceScreen = ArrayList<String>(
                                        arguments?.getStringArrayList("support_source") ?: ArrayList()
                                    ).apply {
                                        add("support_order_detail_screen")
                                    },
                                    scope = lifecycleScope
                                )
                            }
                        }

                        // onViewCreated runs for each new view, so returning from the back stack
                        // logs the impression again.
                        AnalyticsEvent(
                            "screen_impression",
                            arrayOf(
                                "support_order_detail_screen",
                                AppPreferences.resId,
                                orderId,
                                helpFulWidget?.title?.text
                            ),
                            isImpression = true
                        ).track()
                    }
                }
                // Returning here skips the throws below once both views were found.
                return
            }
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
                R.id.widgetHelpful)}")
        }
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
            R.id.flOrderDetail)}")
    }

    override fun findOrderItem2(orderId: String): OrderItem? {
        // Null when the view model is not yet set or holds no order with this id.
        return viewModel?.findOrderById(orderId)
    }

    override fun openOrderItem(orderItem: OrderItem) {
        // Replaces, in place, every cached order whose id matches with the given item; a null list
        // or no match leaves the cache unchanged.
        viewModel?.let { model ->
            model.orderItems?.forEachIndexed { index, it ->
                if (it.id == orderItem.id) {
                    model.orderItems?.set(index, orderItem)
                }
            }
        }
    }

    override fun onTextChanged(textVal: String) {
        // The given text is formatted into the ticket-raised message; the dialog stays until a
        // button is tapped, and only the positive button runs onRaiseTicketSuccess.
        showTitledDialog(
            AppContextHolder.getFormattedString(AppR.string.ticket_raised_successfully, textVal),
            false,
            Handler(),
            autoDismiss = false,
            positiveText = AppContextHolder.getString(AppR.string.check_status_all_tickets_support),
            onPositive = ::onRaiseTicketSuccess,
            negativeText = AppContextHolder.getString(AppR.string.okay)
        )
    }

    private fun onRaiseTicketSuccess() {
        // Leaves this screen through the activity's back handling first, then shows the toast with
        // the application context rather than this fragment's.
        activity?.onBackPressed()
        activity?.applicationContext?.let {
            showToast(
                AppR.color.sushi_merchant_grey_800,
                it,
                AppContextHolder.mContext.resources.getString(AppR.string.thanks_for_feedback)
            )
        }
    }

    override fun onFeedbackSubmitted(negativeFeedbackData: DialogData?) {
        (binding?.widgetHelpful as? HelpfulWidget)?.resetFeedbackViews()
    }

    override fun isAddUserScreen() = true

    /**
     * Dropping the binding releases the view while the fragment may stay on the back stack;
     * callbacks after this see null and skip the widget.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
