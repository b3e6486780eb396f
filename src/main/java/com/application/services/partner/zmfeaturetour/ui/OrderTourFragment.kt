package com.application.services.partner.zmfeaturetour.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.zmfeaturetour.databinding.BottomTabsBinding
import com.application.services.partner.zmfeaturetour.databinding.OrderTourBinding
import com.application.services.partner.zmfeaturetour.model.TourStepData
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.setTextOrHide

/**
 * The tour's order step: a go-online switch above a sample new order. Turning the switch on, or
 * tapping the switch row, the order card, the step card's hand or the anchor under the switch,
 * starts the order tour; every step the tour then selects binds the tab strip and the step card
 * again, and the order card is moved up when the step card would not fit below it.
 */
class OrderTourFragment : TourBaseFragment() {

    var binding: OrderTourBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = OrderTourBinding.inflate(inflater, container, false)
        b.switchButton.setOnCheckedChangeListener(OrderTourSwitchListener(this))
        setDebouncedClick(b.toggleRow, OrderTourFirstClickHandler(this))
        setDebouncedClick(b.orderContent.root, OrderTourSecondClickHandler(this))
        setDebouncedClick(b.stepDetails.handArrow, OrderTourThirdClickHandler(this))
        setDebouncedClick(b.anchor, OrderTourFourthClickHandler(this))
        b.tvTitle.setTextOrHide(viewModel.resData?.resName)
        // The sample order is the tour's order data; without it the card keeps its layout texts.
        viewModel.tourFooter?.let { order ->
            b.orderContent.tvOrderItem.setTextOrHide(order.firstDishText)
            b.orderContent.tvOrderPrice.setTextOrHide(order.firstDishPrice)
            b.orderContent.tvOrderItem2.setTextOrHide(order.secondDishText)
            b.orderContent.tvOrderPrice2.setTextOrHide(order.secondDishPrice)
            b.orderContent.tvNewOrderCount.setTextOrHide(order.creatorCountText)
            b.orderContent.tvTakeTimingValue.setTextOrHide(order.orderTimeText)
        }
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        viewModel.selectionEventAlias.value?.let { bindTabState(it) }
        viewModel.selectionEventAlias.observe(viewLifecycleOwner, OrderTourStateObserver(b, this))
    }

    /**
     * Shows [step], the step the view model has selected: the tab strip and the step card are bound
     * again and the order card is placed once the new step card has been laid out.
     */
    fun bindTabState(step: TourStepData) {
        val b = binding ?: return
        bindBottomTabs(BottomTabsBinding.bind(b.bottomTabs), b.tabIcon)
        bindStepContent(b.stepDetails)
        b.container.post(TourTaskRunnable(this, 2))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
