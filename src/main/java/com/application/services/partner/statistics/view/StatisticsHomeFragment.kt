package com.application.services.partner.statistics.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.statistics.StatisticsViewModelFactory
import com.application.services.partner.statistics.data.ResGrowthTipsData
import com.application.services.partner.statistics.data.resops.ResOpsDateRange
import com.application.services.partner.statistics.databinding.FragmentStatisticsHomeBinding
import com.application.services.partner.statistics.viewmodel.ResGrowthSharedVM
import com.application.services.partner.statistics.viewmodel.StatisticsHomeFragmentViewModel
import com.application.services.partner.statistics.viewmodel.resOpsUpdateCoroutine
import com.application.services.partner.statistics.viewmodel.updateCustomerIssuesCoroutine
import com.application.services.partner.statistics.viewmodel.updateForKptCoroutine
import com.application.services.partner.statistics.viewmodel.updateTopDishes
import com.application.services.partner.statistics.viewmodel.updateWorstDishes
import com.application.services.partner.statistics.viewrenderer.ForKptViewRenderer
import com.application.services.partner.statistics.viewrenderer.HeaderDateRangeData
import com.application.services.partner.statistics.viewrenderer.HeaderDateRangeRenderer
import com.application.services.partner.statistics.viewrenderer.HeaderListVR
import com.application.services.partner.statistics.viewrenderer.ImageVR
import com.application.services.partner.statistics.viewrenderer.ResOpsRvData
import com.application.services.partner.statistics.viewrenderer.ResOpsVR
import com.application.services.partner.statistics.viewrenderer.TipInfoRvData
import com.application.services.partner.statistics.viewrenderer.TipInfoVR
import com.application.services.partner.statistics.viewrenderer.TipMessageVR
import com.application.services.partner.statistics.viewrenderer.TopDishesTableVR
import com.application.services.partner.statistics.viewrenderer.TotalSalesRenderer
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.utils.AppUtils
import com.application.services.uikit.customviews.SpaceVR
import com.application.services.uikit.snippet.MetricDetailDelegate
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import java.util.Date
import kotlinx.coroutines.launch

/**
 * The statistics home tab: a pull-to-refresh list of the outlet's sales, rejections, operations,
 * best and worst selling dishes, food-ready time and customer issues, with the growth tips banner
 * on top. A section's date range row opens a range picker; the picked range reloads that section
 * in place.
 */
class StatisticsHomeFragment : TabsBaseFragment() {

    var binding: FragmentStatisticsHomeBinding? = null

    val fragmentViewModel: StatisticsHomeFragmentViewModel by lazy {
        ViewModelProvider(this, StatisticsViewModelFactory(requireContext().applicationContext))[
            StatisticsHomeFragmentViewModel::class.java
        ]
    }

    /** The growth tips shared with the tips details screen; null without an activity. */
    val resGrowthViewModel: ResGrowthSharedVM? by lazy { ResGrowthSharedVM.get(activity) }

    @Suppress("UNCHECKED_CAST")
    val mAdapter: StatisticsHomeAdapter by lazy {
        val listener = ReportingTabsLiveDataLambda(this)
        StatisticsHomeAdapter(
            listOf(
                MetricDetailDelegate(listener, ResGrowthDismissListener(this)),
                TotalSalesRenderer(listener),
                TipInfoVR(listener),
                TipMessageVR(),
                HeaderDateRangeRenderer(listener),
                ResOpsVR(),
                TopDishesTableVR(),
                ImageVR(),
                ForKptViewRenderer(listener),
                HeaderListVR(listener),
                SpaceVR()
            ) as List<ItemViewBinder<ListItem, ViewBindingViewHolder<ListItem>>>
        )
    }

    /** The date range row whose picker is open, and the rows its range reloads. */
    var selectedDateRangeHeader: HeaderDateRangeData? = null
    var dateRangeHeaderPosition: Int? = null
    var resOpsItem: ResOpsRvData? = null
    var tipInfoItem: ListItem? = null
    var tipInfoItemPosition: Int? = null
    var topDishItems: MutableList<ListItem>? = null
    var headerListPosition: Int? = null

    /** The customer issues row that a reloaded issues snippet replaces. */
    val targetIndex: Int?
        get() = headerListPosition

    override fun getStubLayoutId(): Int = R.layout.fragment_statistics_home

    override fun onStubViewCreated(view: View, bundle: Bundle?) {
        val binding = FragmentStatisticsHomeBinding.bind(view)
        this.binding = binding

        // Opened as a tab the back arrow stays hidden; opened as a screen it goes back.
        if (arguments?.getBoolean(ARG_HIDE_BACK_ARROW) != true) {
            binding.toolbar.setNavigationIcon(R.drawable.ic_back_arrow)
            binding.toolbar.setNavigationOnClickListener(StatisticsHomeBackClickListener(this, 0))
        }
        binding.swipeRefreshLayout.setOnRefreshListener(
            StatisticsHomeRefreshListener(this, binding.swipeRefreshLayout)
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = mAdapter

        val viewModel = fragmentViewModel
        viewModel.homeState.observe(viewLifecycleOwner, ContentStateObserver(this, 0))
        viewModel.connectionState.observe(viewLifecycleOwner, StatisticsObserver(this, 0))
        viewModel.tipsState.observe(viewLifecycleOwner, StatisticsObserver(this, 1))
        viewModel.forkPointState.observe(viewLifecycleOwner, StatisticsObserver(this, 2))
        viewModel.fetchResOpsLiveData.observe(viewLifecycleOwner, ItemUpdateObserver(this, 0))
        viewModel.toastEvent.observe(viewLifecycleOwner, ItemUpdateObserver(this, 1))
        viewModel.intEvent.observe(viewLifecycleOwner, StatisticsHomeObserver(this, 0))
        viewModel.errorEvent.observe(viewLifecycleOwner, StatisticsHomeObserver(this, 1))
        viewModel.customerIssuesState.observe(viewLifecycleOwner, ContentStateObserver(this, 1))
        val worstDishesHandler = LoadStateHandler(this)
        viewModel.growthTipsState.observe(viewLifecycleOwner) { worstDishesHandler(it) }
        val tipsSetter = TipsLiveDataSetter(this)
        viewModel.resGrowthTips.observe(viewLifecycleOwner) { tipsSetter(it) }
        val bannerUpdater = CuratedListUpdater(this)
        resGrowthViewModel?.tipsEvent?.observe(viewLifecycleOwner) { bannerUpdater(it) }

        viewModel.loadStatisticsHome(context)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /** A section finished loading: the list is shown in place of the empty state. */
    fun onDataLoaded() {
        binding?.noContentView?.visibility = View.GONE
        binding?.recyclerView?.visibility = View.VISIBLE
    }

    fun onLoadSuccess() = onDataLoaded()

    fun onRefreshComplete() = onDataLoaded()

    /**
     * Opens the date range picker of the section [type] (1 operations, 2 best selling, 8 food-ready
     * time, 9 customer issues, 10 worst selling); days before [minDate] (in the app's request date
     * format) cannot be picked.
     */
    fun showPayTypeFragment(type: Int?, minDate: String?) {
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
        picker.addOnPositiveButtonClickListener { range ->
            onDateRangeSelected(type, Date(range.first), Date(range.second))
        }
        picker.show(childFragmentManager, DATE_PICKER_TAG)
    }

    /** Reloads the section of [type] for the picked range; the observers update its rows. */
    private fun onDateRangeSelected(type: Int?, startDate: Date, endDate: Date) {
        val formatter = AppUtils.createDateFormat(null)
        val range = ResOpsDateRange(formatter.format(startDate), formatter.format(endDate))
        val viewModel = fragmentViewModel
        val header = selectedDateRangeHeader
        val context = context ?: return
        viewModel.viewModelScope.launch {
            when (type) {
                1 -> resOpsItem?.let { resOps ->
                    viewModel.objTipInfoDefault = (tipInfoItem as? TipInfoRvData)?.tipID
                    resOpsUpdateCoroutine(
                        resOps, range, viewModel, header, tipInfoItem as? TipInfoRvData,
                        dateRangeHeaderPosition, mAdapter.items.indexOf(resOps)
                    )
                }
                2 -> viewModel.updateTopDishes(range, header, topDishItems)
                8 -> updateForKptCoroutine(viewModel, range.startDate, range.endDate, viewModel.forkPointFilter)
                9 -> updateCustomerIssuesCoroutine(viewModel, range, context, header)
                10 -> viewModel.updateWorstDishes(range, header, topDishItems)
            }
        }
    }

    companion object {
        const val ARG_HIDE_BACK_ARROW = "hide_back_arrow"
        private const val DATE_PICKER_TAG = "statistics_home_date_range_picker"
    }
}

/** The growth tips view model, in the call form the list's click handlers use. */
fun StatisticsHomeFragment.getResGrowthViewModel(): ResGrowthSharedVM? = resGrowthViewModel

/** The tips shown now, read as a property by the list's click handlers. */
val ResGrowthSharedVM.currentTips: ResGrowthTipsData?
    get() = getCurrentTips()
