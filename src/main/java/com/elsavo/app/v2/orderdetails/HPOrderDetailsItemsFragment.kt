package com.elsavo.app.v2.orderdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.elsavo.app.databinding.RecyclerBinding2
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.nps.NpsChangeObserver
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import kotlinx.coroutines.launch

/**
 * The items tab of the order details screen: the ordered products grouped by category, as the
 * widget list that itemsPageLoaded publishes on the shared view model.
 */
class HPOrderDetailsItemsFragment : BaseHPFragment() {

    lateinit var binding: RecyclerBinding2
    lateinit var viewModel: OrderDetailsViewModel
    val adapter = HPWidgetAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_hp_order_details_items, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter

        // Shared with the activity and the other order details tabs.
        viewModel = ViewModelProvider(requireActivity()).get(OrderDetailsViewModel::class.java)

        // The widget list is submitted to the adapter by the shared observer (kind 5).
        viewModel.widgetsEvent.observe(viewLifecycleOwner, NpsChangeObserver(this@HPOrderDetailsItemsFragment, 5))
        // The load starts after the observer is registered, so its emission is delivered here.
        viewModel.viewModelScope.launch(viewModel.dispatcher) { viewModel.itemsPageLoaded() }
    }
}
