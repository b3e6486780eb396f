/*
 * Shows a confirmation screen where the partner picks a positive or negative answer on replacing
 * items in an order. It reads its inputs from the fragment arguments, finds the order through the
 * shared OrdersVM, and draws the title bar, image, texts and two buttons from the presenter's
 * replacementScreenData. A tap on either button starts watching the order's loading state, which
 * drives the buttons and loader, and forwards the choice to the presenter together with the
 * rejection message id and item ids. Each tap and the screen impression also send an analytics
 * event carrying the stored res id, the source and the order id.
 */
package com.application.services.partner.order.ui.fragments

import com.application.services.partner.data.Resource
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.order.databinding.TitleBarBinding
import com.application.services.partner.order.databinding.OrderReplacementInputBinding
import com.application.services.partner.order.viewmodels.OrdersVM
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.nullToEmpty
import com.application.services.partner.zmfeatureorder.R
import com.application.services.partner.R as PartnerR
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.bindButton
import com.application.services.uikit.utils.bindImageView
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.partner.analytics.AnalyticsEvent

class OrderReplacementInputFragment : Fragment() {

    companion object {}

    /**
     * Set in onCreateView and cleared in onDestroyView, so code outside that window must reach
     * views through null-safe calls.
     */
    var binding: OrderReplacementInputBinding? = null

    private var headerBinding: TitleBarBinding? = null

    /**
     * Read lazily, once, from the arguments, and passed as the source field of every analytics
     * event here.
     */
    private val source: String? by lazy {
        arguments?.getString("source")
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so this is null only when the fragment has no
     * arguments at all.
     */
    private val rejectionMsgId: Int? by lazy {
        arguments?.getInt("rejection_msg_id")
    }

    private val itemIds: ArrayList<String>? by lazy {
        arguments?.getStringArrayList("item_ids")
    }

    /**
     * Resolved in onViewCreated and read by both click handlers; while it is null, button taps do
     * nothing.
     */
    private var orderItem: OrderItem? = null

    /**
     * Supplies the screen content and receives the chosen action; it must be set before
     * onViewCreated runs, or nothing is bound and no impression is sent.
     */
    var presenter: RejectionFlowListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =
            inflater.inflate(R.layout.fragment_order_replacement_input_screen, container, false)
        binding = OrderReplacementInputBinding.bind(view)
        return view
    }

    /**
     * Dropping both bindings keeps destroyed views from being held; the observer in
     * submitReplacement checks binding for null for this reason.
     */
    override fun onDestroyView() {
        binding = null
        headerBinding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The title bar is bound from the same root view, so the inflated layout must contain the
        // title bar views.
        headerBinding = TitleBarBinding.bind(view)
        binding?.apply {

            val entityId = (arguments?.getString("order_id")).nullToEmpty()

            // When no order matches the id, the currently selected order is used instead; with no
            // activity the item stays null.
            val item =
                activity?.let { context ->
                    OrdersVM.getInstance(context).let { ordersVM ->
                        ordersVM.getOrderById(entityId) ?: ordersVM.selectedOrder
                    }
                }
            orderItem = item

            presenter?.replacementScreenData?.let { data ->
                headerBinding?.apply {
                    titleText.text = data.pageTitle.nullToEmpty()
                    backIcon.setDebouncedClick {
                        activity?.onBackPressed()
                    }
                    backIcon.visibility = View.VISIBLE

                    // A missing autoClosable flag hides the close icon; both the close and back
                    // icons simply go back.
                    val isClosable = data.autoClosable ?: false
                    ivClose.visibility = if (isClosable) View.VISIBLE else View.GONE
                    ivClose.setDebouncedClick {
                        activity?.onBackPressed()
                    }
                }

                ivTop.bindImageView(data.topImage?.toImageData())

                tvReplacementTitle.bindTextView(data.subtitle?.toTextData()?.apply {
                    layoutConfigData = LayoutConfigData(
                        marginBottom = PartnerR.dimen.sushi_spacing_extra,
                        marginStart = PartnerR.dimen.sushi_spacing_base,
                        marginEnd = PartnerR.dimen.sushi_spacing_base,
                        marginTop = PartnerR.dimen.sushi_spacing_micro,
                    )
                })

                tvActionDisclaimer.bindTextView(data.actionBtnInfoMsg?.toTextData()?.apply {
                    layoutConfigData = LayoutConfigData.Presets.createBaseMargins().apply {
                        marginTop = PartnerR.dimen.sushi_spacing_femto
                    }
                })

                btnNegative.bindButton(data.negativeBtn?.toButtonData()?.apply {
                    layoutConfigData = LayoutConfigData.Presets.createBaseMargins().apply {
                        gravity = 17
                    }
                })
                // Sends the negative choice (isReplace false), then logs the tap with the res id,
                // source and order id.
                btnNegative.setDebouncedClick {
                    orderItem?.let {
                        submitReplacement(it, false)
                        AnalyticsEvent(
                            "click_action",
                            arrayOf(
                                "order_replacement_neg_btn_tap",
                                AppPreferences2.getResId(),
                                source,
                                entityId
                            ),
                            isClickEvent = true
                        ).send()
                    }
                }

                btnPositive.bindButton(data.positiveBtn?.toButtonData()?.apply {
                    layoutConfigData = LayoutConfigData(
                        marginStart = PartnerR.dimen.sushi_spacing_base,
                        marginEnd = PartnerR.dimen.sushi_spacing_base,
                        gravity = 17
                    )
                })
                // Same as the negative button but sends isReplace true and a positive-tap event
                // name.
                btnPositive.setDebouncedClick {
                    orderItem?.let {
                        submitReplacement(it, true)
                        AnalyticsEvent(
                            "click_action",
                            arrayOf(
                                "order_replacement_pos_btn_tap",
                                AppPreferences2.getResId(),
                                source,
                                entityId
                            ),
                            isClickEvent = true
                        ).send()
                    }
                }

                // Sent only when screen data exists, since it sits inside the
                // replacementScreenData block.
                AnalyticsEvent(
                    "screen_impression",
                    arrayOf(
                        "source_order_replacement_screen",
                        AppPreferences2.getResId(),
                        source,
                        entityId
                    )
                ).send()
            }
        }
    }

    /**
     * Watches the order's loading state for the rest of the view's life, then forwards the choice
     * to the presenter.
     */
    private fun submitReplacement(orderItem: OrderItem, isReplace: Boolean) {
        orderItem.loadingLiveData.observe(viewLifecycleOwner) { isLoading ->
            binding?.let {
                // Buttons are enabled only for a non-null resource whose status is not LOADING, so
                // a null value also keeps them disabled and blocks repeat taps while a request
                // runs.
                it.btnNegative.isEnabled = isLoading != null && isLoading.status != Resource.Status.LOADING
                it.btnPositive.isEnabled = isLoading != null && isLoading.status != Resource.Status.LOADING
                it.pbLoader.visibility = if (isLoading?.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
            }
        }
        // The action is forwarded only when the message id, item ids and presenter are all
        // present; item_pos falls back to -1 only without arguments, since getInt otherwise gives
        // 0 for a missing key.
        rejectionMsgId?.let { msgId ->
            itemIds?.let { ids ->
                presenter?.let {
                    orderItem?.let { order ->
                        it.onActionSelected(
                            msgId,
                            arguments?.getInt("item_pos") ?: -1,
                            order,
                            ids.toList(),
                            isReplace,
                            "",
                            "",
                        )
                    }
                }
            }
        }
    }
}
