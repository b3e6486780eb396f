package com.elsavo.app.v2.orderdetails.reportissues

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.elsavo.app.databinding.RecyclerListBinding
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.orderdetails.OrderDetailsViewModel
import com.elsavo.app.v2.orderdetails.loadReportIssueSummary
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import kotlinx.coroutines.launch

class HPReportIssuesSummaryFragment : BaseHPFragment() {
    lateinit var binding: RecyclerListBinding
    lateinit var viewModel: OrderDetailsViewModel
    private val adapter = HPWidgetAdapter()
    private val secondaryAdapter = HPWidgetAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RecyclerListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is assigned below, so this and the click handlers rely on
        // onActivityCreated having finished first.
        binding.imageView.setOnClickListener { logic(it) }

        // secondaryList is given the primary adapter and primaryList the secondary one, so each
        // adapter feeds the list it is bound to here.
        val recyclerView = binding.secondaryList
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
        binding.primaryList.run {
            layoutManager = LinearLayoutManager(context)
            adapter = secondaryAdapter
        }
        // Tapping this container only shows the warning toast and submits nothing.
        binding.containerLayout.setOnClickListener {
            showToast(HPToastPOJO("You won't be able to edit it once submitted."))
        }
        // Reloads the summary on demand, using the same call as the initial load.
        binding.contentLayout.setOnClickListener {
            viewModel.viewModelScope.launch(viewModel.launchContext) {
                viewModel.loadReportIssueSummary()
            }
        }
        // Scoped to the activity, so this fragment shares the view model that the item fragment
        // filled.
        requireActivity().run {
            val provider = ViewModelProvider(this)
            viewModel = provider.get(OrderDetailsViewModel::class)
        }
        // The observer is registered before the first load starts, so the first summary result is
        // delivered to it.
        viewModel.reportIssueSummaryEvent.observe(viewLifecycleOwner, animatePayment(binding))
        viewModel.viewModelScope.launch(viewModel.launchContext) {
            viewModel.loadReportIssueSummary()
        }
    }

    companion object
}
