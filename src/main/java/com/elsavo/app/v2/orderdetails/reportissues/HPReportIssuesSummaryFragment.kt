/*
 * Shows the report-issue summary held by the activity-scoped OrderDetailsViewModel. On creation it
 * fetches the view model, observes reportIssueSummaryEvent and starts loadReportIssueSummary in
 * the view model's scope. Each ReportIssueSummaryInfo that is emitted is bound by bindSummary: it
 * fills two vertical HPWidgetAdapter lists and styles the texts and buttons from the payload.
 * Views whose text is blank are hidden.
 */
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
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.offers.OffersClickDispatcher
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.orderdetails.HPOrderDetailsInteractor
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
        binding.imageView.setOnClickListener(OffersClickDispatcher(this, 4))

        // The lists are cross-wired: adapter (products) goes on secondaryList, and
        // secondaryAdapter (notes) goes on primaryList.
        val recyclerView = binding.secondaryList
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
        binding.primaryList.run {
            layoutManager = LinearLayoutManager(context)
            // Inside run, adapter refers to the RecyclerView's own property, which shadows the
            // fragment field, so this assigns secondaryAdapter to primaryList.
            adapter = secondaryAdapter
        }
        // Tapping here only shows a warning that the report can't be edited after submission; it
        // does not submit anything.
        binding.containerLayout.setOnClickListener {
            showToast(HPToastPOJO("You won't be able to edit it once submitted."))
        }
        // Tapping this layout reloads the summary, which goes through the same observer as the
        // first load.
        binding.contentLayout.setOnClickListener {
            viewModel.viewModelScope.launch(viewModel.launchContext) {
                viewModel.loadReportIssueSummary()
            }
        }
        requireActivity().run {
            val provider = ViewModelProvider(this)
            viewModel = provider.get(OrderDetailsViewModel::class)
        }
        viewModel.reportIssueSummaryEvent.observe(viewLifecycleOwner) { bindSummary(it) }
        // The first load runs once the observer is registered; its result reaches bindSummary.
        viewModel.viewModelScope.launch(viewModel.launchContext) {
            viewModel.loadReportIssueSummary()
        }
    }

    /**
     * The summary page: title and subtitle, the products (in [adapter], on secondaryList) and the
     * issue notes (in [secondaryAdapter]), the item count, the total, and the two buttons. Submit
     * sends the report (DispatchClickListener 0); dismiss asks to leave, as the back icon does.
     */
    private fun bindSummary(info: HPOrderDetailsInteractor.ReportIssueSummaryInfo?) {
        // A null summary leaves the page exactly as it was.
        if (info == null) return
        // Each text view is hidden when its text is null or blank.
        binding.titleText.setData(info.toolbarTitle?.text, isVisible = !info.toolbarTitle?.text.isNullOrBlank())
        binding.subtitleText.setData(info.toolbarSubtitle?.text, isVisible = !info.toolbarSubtitle?.text.isNullOrBlank())
        adapter.submitList(info.summaryProductConfigList)
        secondaryAdapter.submitList(info.noteConfigList)
        // The items group is shown only when there is at least one summary product.
        binding.itemsGroup.visibility = (!info.summaryProductConfigList.isNullOrEmpty()).toVisibility()
        binding.captionLabel.setData(info.issueCount?.text, isVisible = !info.issueCount?.text.isNullOrBlank())
        binding.priceText.setData(info.totalPrice?.text, isVisible = !info.totalPrice?.text.isNullOrBlank())
        // let runs even when the CTA is null; then every style is passed as null and the button is
        // hidden.
        info.nextCTA.let { cta ->
            binding.actionText.setData(
                cta?.text,
                textColor = cta?.textColor,
                backgroundColor = cta?.bgColor,
                borderColor = cta?.borderColor,
                isVisible = !cta?.text.isNullOrBlank()
            )
        }
        // setOnClickListener replaces the previous listener, so rebinding never stacks click
        // handlers.
        binding.actionText.setOnClickListener(DispatchClickListener(this, 0))
        info.dismissCTA.let { cta ->
            binding.footerLabel.setData(
                cta?.text,
                textColor = cta?.textColor,
                backgroundColor = cta?.bgColor,
                borderColor = cta?.borderColor,
                isVisible = !cta?.text.isNullOrBlank()
            )
        }
        binding.footerLabel.setOnClickListener(OffersClickDispatcher(this, 4))
    }

    companion object {
        fun newInstance(): HPReportIssuesSummaryFragment = HPReportIssuesSummaryFragment()
    }
}
