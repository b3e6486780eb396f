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
import com.elsavo.app.databinding.ItemCardBinding2
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.nps.NpsChangeObserver
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import kotlinx.coroutines.launch

/**
 * The order's Support tab (fragment_hp_order_details_issues): the refund eligibility note, then
 * either the empty state with the refund rules or the order's issue notes and tickets, and the
 * chat card. The page is built by issuesPageLoaded and drawn by NpsChangeObserver kind 4.
 */
class HPOrderDetailsIssuesFragment : BaseHPFragment() {

    lateinit var viewModel: OrderDetailsViewModel
    lateinit var binding: ItemCardBinding2

    /** The refund rules of the empty state (rulesRv). */
    val subItemsAdapter = HPWidgetAdapter()

    /** The issue notes and tickets (ticketsRv). */
    val issuesAdapter = HPWidgetAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_hp_order_details_issues, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.listOne.layoutManager = LinearLayoutManager(requireContext())
        binding.listOne.adapter = subItemsAdapter
        binding.listTwo.layoutManager = LinearLayoutManager(requireContext())
        binding.listTwo.adapter = issuesAdapter

        // Shared with the activity and the other order details tabs.
        viewModel = ViewModelProvider(requireActivity())[OrderDetailsViewModel::class.java]

        viewModel.issueListEvent.observe(viewLifecycleOwner, NpsChangeObserver(this, 4))
        // The load starts after the observer is registered, so its emission is delivered here.
        viewModel.viewModelScope.launch(viewModel.dispatcher) { viewModel.issuesPageLoaded() }
    }
}
