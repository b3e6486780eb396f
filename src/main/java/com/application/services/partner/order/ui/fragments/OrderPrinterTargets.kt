package com.application.services.partner.order.ui.fragments

import androidx.lifecycle.MediatorLiveData
import androidx.viewpager2.widget.ViewPager2
import com.application.services.partner.order.databinding.ExtraRiderRequestBinding
import com.application.services.partner.order.models.AlertData
import com.application.services.partner.order.viewmodels.OrdersVM

/** The new-orders sheet's observer of the merged alert snapshots (the deferred kind 0 of OrderPrinter). */
internal typealias LoadingObserver = NewOrdersListObserver

/** The new-orders sheet's view model. */
val NewOrdersListFragment.viewModel: OrdersVM?
    get() = ordersViewModel

/** The merged alert snapshots (new orders, updates, complaints) the new-orders sheet shows. */
val OrdersVM.mergedOrdersView: MediatorLiveData<AlertData>
    get() = alerts

/** The feedback page's pager (FeedbackFragment's binding). */
val ExtraRiderRequestBinding.pager: ViewPager2
    get() = viewPager
