package com.elsavo.app.v2.orderdetails

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.network.socket.LiveDataObserver
import com.elsavo.app.databinding.OrderDetailsBinding2
import com.elsavo.app.hpuikit.atom.HPTextView
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.payments.HPPaymentController
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.OrderDetailsHeader
import com.elsavo.app.v2.beans.ToolbarData
import com.elsavo.app.v2.checkout.CallbackDispatcher
import com.elsavo.app.v2.nps.NpsChangeObserver
import com.zomato.ui.atomiclib.data.GradientColorData
import kotlinx.coroutines.launch

/**
 * The order details page: a header with the order's payment and delivery tags, one tab per
 * part of the order (summary, delivery, items, support) and the bottom CTAs. It shares
 * [OrderDetailsViewModel] with its activity and its tab fragments.
 */
class HPOrderDetailsFragment : BaseHPFragment() {

    lateinit var viewModel: OrderDetailsViewModel
    lateinit var binding: OrderDetailsBinding2

    /** The order type of the loaded order ("EXPRESS" for express orders). */
    var orderType: String? = null

    var tabsAdapter: TabsAdapter? = null

    /** Set by the screen that starts a payment for this order; null while none is set up. */
    var paymentController: HPPaymentController? = null

    override fun getViewModels(): List<BaseHPVM<*, *>>? = listOf(viewModel)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(getThemedInflater(inflater), R.layout.fragment_hp_order_details, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(requireActivity())[OrderDetailsViewModel::class.java]
        // The activity hands the order's arguments (ORDER_DETAILS_AGR_INFO) to this page.
        viewModel.onArgsReceived(arguments)

        // The change delivery slot sheet's answer: its status popup over the order, whose summary is drawn again.
        requireActivity().supportFragmentManager.setFragmentResultListener("fragment_result_order_details_request_key", viewLifecycleOwner, CallbackDispatcher(this, 8))
        binding.logoImage.setOnClickListener(OrderDetailsClickListener(this, 0))

        viewModel.toolbarEvent.observe(viewLifecycleOwner, Observer(ToolbarUpdateHandler(this)))
        viewModel.repositoryEvent.observe(viewLifecycleOwner, OrderDetailsObserver2(this, 0))
        viewModel.errorEvent.observe(viewLifecycleOwner, OrderDetailsObserver2(this, 1))
        viewModel.tabsLiveData.observe(viewLifecycleOwner, OrderDetailsUiObserver(this, 0))
        viewModel.headerEvent.observe(viewLifecycleOwner, Observer(HeaderCallback(this)))
        viewModel.bottomCtaEvent.observe(viewLifecycleOwner, LiveDataObserver(this, 25))
        viewModel.badgeCountEvent.observe(viewLifecycleOwner, NpsChangeObserver(this, 3))
        // "Order again" (the primary CTA) orders the same items again and opens the cart.
        viewModel.updateRequestEvent.observe(viewLifecycleOwner) { viewModel.viewModelScope.launch(viewModel.dispatcher) { viewModel.handleReorderClick() } }
    }

    override fun onResume() {
        super.onResume()
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            ResumeOrderDetailsCoroutine(viewModel).run()
        }
    }

    /** Whether the view is still there to be drawn on. */
    fun isReady(): Boolean = isViewActive()

    /** Express orders get the light status bar icons of the dark express header. */
    fun setHeaderGradient(isExpress: Boolean, gradient: GradientColorData?) {
        updateStatusBar(isExpress, gradient)
    }

    /**
     * Shows the order's payment and delivery status tags (the binding's actionIcon and titleIcon,
     * ids paymentStatusTagHitv and deliveryStatusTagHitv); a null header leaves them as they are.
     */
    fun showHeader(header: OrderDetailsHeader?) {
        if (header == null) return
        val paymentTag = header.paymentStatusTag
        binding.actionIcon.setData(
            paymentTag?.text,
            textColorHex = paymentTag?.textColor,
            bgColor = paymentTag?.bgColor,
            isVisible = !paymentTag?.text.isNullOrBlank()
        )
        val deliveryTag = header.deliveryStatusTag
        binding.titleIcon.setData(
            deliveryTag?.text,
            textColorHex = deliveryTag?.textColor,
            bgColor = deliveryTag?.bgColor,
            isVisible = !deliveryTag?.text.isNullOrBlank()
        )
    }

    /** Colours a tab's title as selected or not, from the toolbar's tab colours. */
    fun updateTabView(isSelected: Boolean, view: View, toolbarData: ToolbarData?) {
        val tabTv = view.findViewById<HPTextView>(R.id.tabTv) ?: return
        val colors = toolbarData?.tabColors
        val color = if (isSelected) colors?.selectedTextColor else colors?.unSelectedTextColor
        tabTv.setTextColor(
            ViewUtils2.parseColorOrNull(color)
                ?: Color.parseColor(if (isSelected) "#1C1C1C" else "#696969")
        )
    }
}
