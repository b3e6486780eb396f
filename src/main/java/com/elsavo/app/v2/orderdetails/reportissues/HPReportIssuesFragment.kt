/*
 * Builds the report-an-issue screen for an order from the activity-scoped OrderDetailsViewModel,
 * its HPOrderDetailsInteractor and the app config, then hands the result to the lists through
 * LiveData. onCreateView inflates the binding, and onActivityCreated does the rest: it wires the
 * back button and two vertical lists, registers observers, and reads the order response once.
 * Products are grouped by type into header, item and separator widget configs. The resulting
 * ReportIssueInfo is stored on the interactor and pushed through reportIssueEvent, whose observer
 * registered here receives it.
 */
package com.elsavo.app.v2.orderdetails.reportissues

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.network.socket.LiveDataObserver
import com.elsavo.app.databinding.FragmentHpReportIssuesBinding
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.profilev2.ViewClickDispatcher
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.beans.ProductType
import com.elsavo.app.v2.merchantonboarding.MerchantOnboardingObserver
import com.elsavo.app.v2.orderdetails.HPOrderDetailsInteractor
import com.elsavo.app.v2.orderdetails.OrderDetailsViewModel
import com.elsavo.app.v2.utilities.GetConfigTask
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hporderedItemcategory.HPOrderedItemCategoryWidgetConfig
import com.elsavo.app.v2.widgets.hpordereditemcategoryseparator.HPOrderedItemCategorySeparatorWidgetConfig
import com.elsavo.app.v2.widgets.hpreportissuesitem.HPReportIssuesItemWidgetConfig

class HPReportIssuesFragment : BaseHPFragment() {
    /**
     * Assigned in onCreateView, which the fragment lifecycle runs before onActivityCreated reads
     * it.
     */
    lateinit var binding: FragmentHpReportIssuesBinding
    /**
     * Taken from the activity's ViewModelProvider, so it and its interactor are shared with the
     * host activity.
     */
    lateinit var viewModel: OrderDetailsViewModel
    private val primaryAdapter = HPWidgetAdapter()
    private val secondaryAdapter = HPWidgetAdapter()
    /** The product rows' adapter (productsRv) and the refund rules' adapter (rulesRv). */
    val widgetsAdapter: HPWidgetAdapter get() = secondaryAdapter
    val issuesAdapter: HPWidgetAdapter get() = primaryAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentHpReportIssuesBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.imageView.setOnClickListener {
            activity?.finish()
        }
        binding.secondListView.run {
            layoutManager = LinearLayoutManager(this.context)
            // secondListView gets primaryAdapter and listView gets secondaryAdapter; issuesAdapter
            // and widgetsAdapter return these same instances.
            adapter = primaryAdapter
        }
        binding.listView.run {
            layoutManager = LinearLayoutManager(this.context)
            adapter = secondaryAdapter
        }
        binding.actionIconTextView.setOnClickListener(
            ViewClickDispatcher(this, 25)
        )
        // Every later cast of getInteractor() to HPOrderDetailsInteractor throws
        // ClassCastException if the view model holds another interactor type.
        viewModel =
            ViewModelProvider(requireActivity()).get(OrderDetailsViewModel::class.java)
        // Both observers are tied to viewLifecycleOwner and are not yet active here, so the values
        // set at the end of this method reach them once the view starts.
        viewModel.reportIssueEvent.observe(
            viewLifecycleOwner, LiveDataObserver(
                this, 27
            )
        )
        viewModel.ctaEvent.observe(
            viewLifecycleOwner,
            MerchantOnboardingObserver(this, 6)
        )

        val headerTitle =
            (viewModel.getInteractor() as HPOrderDetailsInteractor).orderedItemDetailsResponse?.header?.title
        val refundDescription = GetConfigTask.getConfig()?.reportIssueMeta?.refundDescription
        // The title is null whenever the description is null, empty or only whitespace, so the
        // section has no heading without text.
        val refundPolicyTitle = if (refundDescription.isNullOrBlank()) null else "Refund policy"
        val rules = GetConfigTask.getConfig()?.reportIssueMeta?.rules
        val refundPolicyList = (viewModel.getInteractor() as HPOrderDetailsInteractor).buildRefundPolicyItems(
            rules?.items,
            viewModel
        )
        // The select CTA appears only if at least one product is not NotEligible; a missing
        // response or product list gives no CTA.
        val reportIssueCta = if ((viewModel.getInteractor() as HPOrderDetailsInteractor).orderedItemDetailsResponse?.products
                ?.filter { it.productType !is ProductType.NotEligible }.orEmpty().any()
        ) CTA("Select items with issues") else null
        val listings = (viewModel.getInteractor() as HPOrderDetailsInteractor).let {
            it.orderedItemDetailsResponse?.products.orEmpty()
        }.let {
            // Keep only the product types that occur in the order, in this fixed order
            val productTypes = linkedMapOf<ProductType, Boolean>(
                ProductType.Perishable to false,
                ProductType.NonPerishable to false,
                ProductType.NotEligible to false,
            )
            // Each flag turns true as soon as any product of that type is found, so filterValues
            // keeps the present types in Perishable, NonPerishable, NotEligible order.
            productTypes.keys.forEach { productType ->
                it.forEach { product ->
                    if (productType == product.productType) {
                        productTypes[productType] = true
                        return@forEach
                    }
                }
            }
            productTypes.filterValues { it }
        }.let { productTypes ->
            val list = ArrayList<HPWidgetConfig>()
            (viewModel.getInteractor() as HPOrderDetailsInteractor).orderedItemDetailsResponse?.products.orEmpty().let { products ->
                productTypes.keys.forEach { productType ->

                    HPOrderedItemCategoryWidgetConfig(
                        when (productType) {
                            is ProductType.Perishable -> "Perishables"
                            is ProductType.NonPerishable -> "Non-perishables"
                            is ProductType.NotEligible -> "No longer eligible for refunds"
                        },
                        productType is ProductType.NotEligible
                    ).apply {
                        this.viewModel = this@HPReportIssuesFragment.viewModel
                        // span is the config's own index in the list. Example: two perishables and
                        // one ineligible item give header 0, items 1 and 2, a separator at 3,
                        // header 4 and item 5.
                        span = list.size
                        list.add(this)

                        // Items follow the order of the response within each type. The third
                        // argument is true only for eligible products with a quantity above zero;
                        // a missing quantity counts as 0.0.
                        products.filter { product ->
                            product.productType == productType
                        }.forEach { product ->
                            HPReportIssuesItemWidgetConfig(
                                product.copy(),
                                false,
                                product.productType !is ProductType.NotEligible && (product.productDetails?.productQty?.quantity
                                    ?: 0.0) > 0.0,
                                product.productType is ProductType.NotEligible
                            ).apply {
                                this.viewModel = this@HPReportIssuesFragment.viewModel
                                span = list.size
                                list.add(this)
                            }
                        }

                        // A separator goes after every group except the last present one and gets
                        // no span.
                        if (productType != productTypes.keys.lastOrNull()) {
                            list.add(
                                HPOrderedItemCategorySeparatorWidgetConfig()
                            )
                        }
                    }
                }
                list
            }
        }
        val reportIssueInfo = HPOrderDetailsInteractor.ReportIssueInfo(
            CTA("Report an issue"),
            CTA(headerTitle),
            CTA(refundPolicyTitle),
            refundDescription,
            CTA(rules?.title),
            refundPolicyList,
            reportIssueCta,
            listings
        )
        (viewModel.getInteractor() as HPOrderDetailsInteractor).reportIssueInfo = reportIssueInfo
        // setValue needs the main thread, which onActivityCreated runs on.
        viewModel.reportIssueEvent.value = reportIssueInfo
        // Posting null means the ctaEvent observer receives null when it becomes active.
        viewModel.ctaEvent.value = null
    }

    companion object
}
