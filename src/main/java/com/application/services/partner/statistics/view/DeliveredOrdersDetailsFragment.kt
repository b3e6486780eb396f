package com.application.services.partner.statistics.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.statistics.StatisticsViewModelFactory
import com.application.services.partner.statistics.databinding.FragmentDeliveredOrdersDetailsBinding
import com.application.services.partner.statistics.viewmodel.DeliveredOrderDetailsViewModel
import com.application.services.partner.statistics.viewrenderer.BarGraphVR
import com.application.services.partner.statistics.viewrenderer.HeaderDateRangeData
import com.application.services.partner.statistics.viewrenderer.HeaderDateRangeRenderer
import com.application.services.partner.statistics.viewrenderer.LineGraphRenderer
import com.application.services.partner.statistics.viewrenderer.MealtimeDistributionAdapter
import com.application.services.partner.statistics.viewrenderer.MealtimeDistributionRvData
import com.application.services.partner.statistics.viewrenderer.TabsHeaderRenderer
import com.application.services.partner.statistics.viewrenderer.TipInfoVR
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.utils.AppUtils
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker

/**
 * Delivered (detail type 1) or rejected (detail type 2) order details of the statistics home: a
 * pull-to-refresh list of trend graphs, date ranges and tips, loaded by the view model for the
 * detail type passed in "arg_detail_type".
 */
class DeliveredOrdersDetailsFragment : BaseFragment() {

    var binding: FragmentDeliveredOrdersDetailsBinding? = null

    val mViewModel: DeliveredOrderDetailsViewModel by lazy {
        ViewModelProvider(this, StatisticsViewModelFactory(requireContext().applicationContext))[
            DeliveredOrderDetailsViewModel::class.java
        ]
    }

    val mAdapter: ListAdapter by lazy {
        val listener = DeliveredOrderItemClickListener(this)
        ListAdapter(
            arrayListOf(
                TabsHeaderRenderer(listener, tabPageRenderers(listener)),
                LineGraphRenderer(listener),
                HeaderDateRangeRenderer(listener),
                MealtimeDistributionAdapter(listener),
                BarGraphVR(listener),
                TipInfoVR(listener)
            )
        )
    }

    /** The renderers of a tab's page: the trend graphs and tips shown under the tabs. */
    @Suppress("UNCHECKED_CAST")
    private fun tabPageRenderers(listener: ItemActionListener) = listOf(
        LineGraphRenderer(listener),
        BarGraphVR(listener),
        MealtimeDistributionAdapter(listener),
        TipInfoVR(listener)
    ) as List<ItemViewBinder<ListItem, ViewBindingViewHolder<ListItem>>>

    /** 1: delivered orders, 2: rejected orders; a missing argument reads as 0 and loads nothing. */
    val tabIndex: Int by lazy { arguments?.getInt(ARG_DETAIL_TYPE) ?: 0 }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentDeliveredOrdersDetailsBinding.inflate(inflater, container, false).apply {
        binding = this
    }.root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel.selectedTabIndex = tabIndex

        binding?.apply {
            toolbar.setNavigationIcon(R.drawable.ic_back_arrow)
            toolbar.setNavigationOnClickListener(BackClickListener(this@DeliveredOrdersDetailsFragment, 0))
            swipeRefreshLayout.setOnRefreshListener(ReportingCallback(this@DeliveredOrdersDetailsFragment, 0))
            recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            recyclerView.adapter = mAdapter
        }

        mViewModel.items.observe(viewLifecycleOwner, ItemUpdateObserver(this, 2))
        mViewModel.details.observe(viewLifecycleOwner, StatisticsObserver(this, 3))
        val contentStateObserver = ContentStateObserver(this, 2)
        mViewModel.connectionState.observe(viewLifecycleOwner) { contentStateObserver.onChanged(it) }
        mViewModel.rvData.observe(viewLifecycleOwner, Observer { resource: Resource<*>? ->
            if (resource != null) view.post(ItemChangedRunnable(resource, this))
        })

        // The first load runs after the layout pass, for the detail type this screen was opened with.
        view.post(FragmentRunnable(this, 0))
    }

    /**
     * Opens the date range picker for the row of [rangeType] (3 mealtimes, 4 rejection reasons); days
     * before [minDate] (in the app's request date format) cannot be picked.
     */
    fun showDateRangePicker(rangeType: Int, minDate: String?) {
        val builder = MaterialDatePicker.Builder.dateRangePicker()
        val minMillis = minDate?.let {
            runCatching { AppUtils.createDateFormat(null).parse(it)?.time }.getOrNull()
        }
        if (minMillis != null) {
            builder.setCalendarConstraints(
                CalendarConstraints.Builder()
                    .setStart(minMillis)
                    .setValidator(DateValidatorPointForward.from(minMillis))
                    .build()
            )
        }
        val picker = builder.build()
        picker.addOnPositiveButtonClickListener(DateRangeSelectedHandler(rangeType, this))
        picker.show(childFragmentManager, DATE_PICKER_TAG)
    }

    /**
     * Keeps the date range row whose picker is open, its position, and the distribution row below
     * it (the first one after the header), so the picked range updates those two rows.
     */
    fun saveSelectedDateRange(item: HeaderDateRangeData, position: Int) {
        mViewModel.renderer = item
        mViewModel.tabIndexFilter = position
        val rows = mAdapter.currentList
        val distributionPos = (position + 1 until rows.size).firstOrNull { rows[it] is MealtimeDistributionRvData }
        mViewModel.mealtimeType = distributionPos
        mViewModel.mealtimeData = distributionPos?.let { rows[it] as MealtimeDistributionRvData }
    }

    companion object {
        const val ARG_DETAIL_TYPE = "arg_detail_type"
        private const val DATE_PICKER_TAG = "delivered_orders_date_range_picker"
    }
}
