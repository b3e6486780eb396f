/*
 * Shows a confirmation screen before an order is rejected. It reads the chosen rejection reason
 * from the fragment arguments, looks up the order through OrdersVM, and fills a title bar, a
 * header image and a message block for that reason. The back and save taps call the
 * RejectionFlowListener, while the reject tap passes the reason's fields to onActionSelected. On
 * its first reject tap in each view, it also starts feeding the order's loading state to
 * PreRejectionStateObserver. Impressions and taps are logged as analytics events, and both
 * bindings live only between onCreateView and onDestroyView.
 */
package com.application.services.partner.order.ui.fragments

import com.application.services.partner.data.Resource
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.order.databinding.FragmentPreRejectionBinding
import com.application.services.partner.order.databinding.TitleBarBinding
import com.application.services.partner.order.models.PreRejectionScreenData
import com.application.services.partner.order.viewmodels.OrdersVM
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.addMessageViews
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.bindImageView
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.setPaddingFromDimens

class PreRejectionFragment : BaseFragment() {

    companion object {}

    private var fragmentBinding: FragmentPreRejectionBinding? = null

    /** The screen's binding, for its state observer; null outside the view's lifetime. */
    val binding: FragmentPreRejectionBinding?
        get() = fragmentBinding
    private var headerBinding: TitleBarBinding? = null
    private lateinit var viewModel: OrdersVM
    var interactions: RejectionFlowListener? = null
    private var screenData: PreRejectionScreenData? = null
    private var reasonData: RejectionContinuingReasonData? = null
    private var order: OrderItem? = null
    /**
     * Keeps repeated reject taps from adding another observer to the order's loadingLiveData; it
     * is reset in onDestroyView so a recreated view registers its own.
     */
    private var loadingObserved = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentBinding = FragmentPreRejectionBinding.inflate(inflater, container, false)
        // The assertion holds because the binding was assigned on the line above.
        return fragmentBinding!!.root
    }

    override fun onDestroyView() {
        fragmentBinding = null
        headerBinding = null
        // Observers tied to the old viewLifecycleOwner stop with the destroyed view, so the next
        // view must observe again.
        loadingObserved = false
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title bar is bound from the fragment's own root view, so its views have to be part
        // of that layout.
        headerBinding = TitleBarBinding.bind(view)

        viewModel = OrdersVM.getInstance(requireActivity())

        arguments?.let { bundle ->
            bundle.getParcelable<RejectionContinuingReasonData>("rejection_continuing_reason_data")?.let {
                reasonData = it
            }
        }

        screenData = reasonData?.preRejectionScreenData
        // With no arguments or no order id, both screenData and order stay null; the reject tap
        // then does nothing, and the analytics events send null id and status.
        order = reasonData?.orderId?.let { viewModel.getOrderById(it) }

        headerBinding?.apply {
            ivBack.visibility = View.VISIBLE
            ivClose.visibility = View.GONE
            ivBack.setImageResource(R.drawable.ic_back_arrow_black)
            ivBack.setColorFilter(
                AppContextHolder.mContext.resources.getColor(
                    R.color.color_icon_default,
                    AppContextHolder.mContext.theme
                )
            )
            ivBack.setOnDebouncedClickListener {
                interactions?.isEditable()
            }
            titleText.setPaddingFromDimens(
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_extra,
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_extra
            )
            // Falls back to the reject_order string when the screen data has no page title.
            titleText.text = screenData?.pageTitle?.message ?: AppContextHolder.mContext.resources.getString(R.string.reject_order)
        }

        fragmentBinding?.apply {
            val imageUrl = screenData?.headerImageUrl

            ivPreRejectionInfo.bindImageView(ImageData(imageUrl))
            // Messages of the selected reason, narrowed to the chosen option when one is set
            val messages = screenData?.preRejectionMessageData?.find {
                // Example: a reason with rejectionMessageId 5 and option "2" picks the first entry
                // with rejectionId 5 whose option id prints as "2". With a null or empty option,
                // the first entry with rejectionId 5 is used.
                it?.rejectionId == reasonData?.rejectionMessageId
                        && (reasonData?.autoTurnOnOptionId.isNullOrEmpty() || it?.autoTurnOnOptionId.toString() == reasonData?.autoTurnOnOptionId)
            }?.messageData?.filterNotNull()
            llPreRejectionContent.addMessageViews(messages)

            // Fill and stroke use the same colour, so the border blends into the background.
            llPreRejectionContent.applyBackgroundConfig(
                backgroundColor = AppContextHolder.mContext.resources.getColor(R.color.color_surface_accent_yellow, AppContextHolder.mContext.theme),
                cornerRadiusResId = R.dimen.corner_radius,
                strokeColor = AppContextHolder.mContext.resources.getColor(R.color.color_surface_accent_yellow, AppContextHolder.mContext.theme),
                strokeWidthResId = R.dimen.sushi_spacing_femto
            )

            btnSaveOrder.setOnDebouncedClickListener {
                trackClick("pre_rejection_screen_save_tap")
                interactions?.showMessage()
            }

            btnRejectOrder.setOnDebouncedClickListener {
                trackClick("pre_rejection_screen_reject_tap")
                reasonData?.let { data ->
                    order?.let { item ->
                        if (!loadingObserved) {
                            loadingObserved = true
                            // A new PreRejectionStateObserver is built for each emission and
                            // invoked with the loading flag; binding to viewLifecycleOwner ends
                            // delivery when the view is destroyed.
                            item.loadingLiveData.observe(viewLifecycleOwner) { isLoading ->
                                PreRejectionStateObserver(this@PreRejectionFragment)(isLoading)
                            }
                        }
                        // Null item ids are dropped; the other reason fields are forwarded
                        // unchanged, with this order as the item.
                        interactions?.onActionSelected(
                            data.rejectionMessageId,
                            data.rowIndex,
                            item,
                            data.itemIds?.filterNotNull(),
                            data.shouldTriggerReplacementFlow,
                            data.autoTurnOnTime,
                            data.autoTurnOnOptionId
                        )
                    }
                }
            }
        }

        // Sent once per view creation, after the order lookup, so it carries the order's id and
        // status, or nulls if no order was found.
        AnalyticsEvent(
            "screen_impression",
            arrayOf(
                "order_pre_rejection_screen",
                AppPreferences.getResId(),
                order?.id,
                order?.status
            )
        ).track()
    }

    /**
     * The field order differs from the impression event: the click name comes first and the screen
     * name third, after the res id.
     */
    private fun trackClick(clickName: String) {
        AnalyticsEvent(
            "click_action",
            arrayOf(
                clickName,
                AppPreferences.getResId(),
                "order_pre_rejection_screen",
                order?.id,
                order?.status
            )
        ).track()
    }
}
