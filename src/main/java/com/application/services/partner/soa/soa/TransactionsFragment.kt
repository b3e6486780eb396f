/*
 * Shows a tabbed, paged list of transactions in one of two modes, chosen by the flag that
 * newInstance stores and onViewCreated copies into TransactionsVM.hasMore. onViewCreated moves the
 * arguments into the view model, starts the first load, wires the list, search and tabs, and then
 * registers observers. Each tab selection sets tabIndex, which onLoadMore later reads to pick the
 * view model call for the next page. The view model's loadType is state shared with the observers:
 * NORMAL drives the swipe-refresh spinner and the no-content view, while LOAD_MORE sends progress
 * to the adapter's footer. Both result observers hand successful data to posted runnables, so list
 * submission runs after the current main-thread message.
 */
package com.application.services.partner.soa.soa

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.soa.TransactionRenderer
import com.application.services.partner.soa.databinding.TransactionsBinding
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.viewmodels.LoadState
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.setCallback
import com.application.services.partner.zmfeaturesoa.R
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.helper.list.LoadMoreViewHolder
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.showShortToast
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.launch

class TransactionsFragment : BaseFragment(R.layout.fragment_transactions), ListAdapter.ListAdapterCallback {
    /**
     * Assigned in onViewCreated and cleared in onDestroyView, so the fragment keeps no view
     * reference between those two points.
     */
    var binding: TransactionsBinding? = null
    var adapter: ListAdapter? = null
    var viewModel: TransactionsVM? = null
    /**
     * 0 is the orders tab and 1 the expenses/statements tab; onLoadMore reads this to decide which
     * list gets the next page.
     */
    var tabIndex = 0
    /**
     * Set true on any tab selection, and this class never resets it; once it is true, the
     * observers stop setting the spinner from LOADING status and only clear it on SUCCESS or
     * ERROR.
     */
    var tabSwitched = false

    companion object {
        private const val ARG_SHOW_UTR_TRANSACTIONS = "arg_show_utr_transactions"
        private const val ARG_UTR_NUMBER = "arg_utr_number"
        private const val ARG_START_DATE = "arg_start_date"
        private const val ARG_END_DATE = "arg_end_date"
        private const val ARG_BILLING_REFERENCE_ID = "arg_billing_reference_id"
        private const val ARG_SETTLEMENT_DATE = "arg_settlement_date"

        /**
         * A null showUtrTransactions or utrNumber is left out of the bundle, while the other four
         * keys are always written, even with null values. A missing flag reads back as false
         * through Bundle.getBoolean, so a null flag takes the statements path.
         */
        fun newInstance(
            showUtrTransactions: Boolean?,
            utrNumber: String?,
            startDate: String?,
            endDate: String?,
            billingReferenceId: String?,
            settlementDate: String?
        ): TransactionsFragment {
            return TransactionsFragment().apply {
                this.arguments = Bundle().also {
                    if(showUtrTransactions != null)
                        it.putBoolean(ARG_SHOW_UTR_TRANSACTIONS, showUtrTransactions)
                    if(utrNumber != null)
                        it.putString(ARG_UTR_NUMBER, utrNumber)
                    it.putString(ARG_START_DATE, startDate)
                    it.putString(ARG_END_DATE, endDate)
                    it.putString(ARG_BILLING_REFERENCE_ID, billingReferenceId)
                    it.putString(ARG_SETTLEMENT_DATE, settlementDate)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no context the view model stays null, and every viewModel?. call below, including
        // the first load, does nothing.
        context?.let { ctx ->
            viewModel = ViewModelProvider(this, SoaViewModelFactory(ctx)).get(TransactionsVM::class)
        }
        // If arguments exist but the flag was never put, this is false. It is null only when
        // arguments itself is null, and then neither load branch below matches true.
        viewModel?.hasMore = arguments?.getBoolean(ARG_SHOW_UTR_TRANSACTIONS)
        viewModel?.utrNumber = arguments?.getString(ARG_UTR_NUMBER).orEmpty()
        viewModel?.fromDate = arguments?.getString(ARG_START_DATE).orEmpty()
        viewModel?.toDate = arguments?.getString(ARG_END_DATE).orEmpty()
        viewModel?.searchText = arguments?.getString(ARG_BILLING_REFERENCE_ID).orEmpty()
        // The settlement date is stored as sortOrder, and the SUCCESS branch of the
        // utrTransactions observer uses it as the toolbar title.
        viewModel?.sortOrder = arguments?.getString(ARG_SETTLEMENT_DATE).orEmpty()
        viewModel?.loadType = LoadState.NORMAL
        // true fetches settlement transactions with the UTR number and billing reference, and
        // anything else loads the date-range transactions through the companion helper.
        viewModel?.let { viewModel ->
            if (viewModel.hasMore == true) {
                viewModel.getUTRTransactions(viewModel.fromDate, viewModel.toDate, viewModel.utrNumber, viewModel.searchText)
            } else {
                TransactionsVM.loadUtrTransactions(viewModel, viewModel.fromDate, viewModel.toDate)
            }
        }

        val binding = TransactionsBinding.bind(view)
        this.binding = binding
        // Turns off the pull gesture only; the code still sets isRefreshing to show and hide the
        // spinner.
        binding.swipeRefresh.isEnabled = false

        // Must run after this.binding is assigned on the line above, because setupSearchView reads
        // the field and not the local.
        setupSearchView()

        // The adapter exists only when a view model does, so a missing context also leaves the
        // RecyclerView with no adapter.
        adapter = viewModel?.let {
            ListAdapter(arrayListOf(TransactionRenderer(TransactionItemClickListener(this)))).apply {
                setCallback(this@TransactionsFragment)
            }
        }

        binding.rvTransactions.let { rv ->
            rv.layoutManager =
                LinearLayoutManager(rv.context, LinearLayoutManager.VERTICAL, false)
            rv.setHasFixedSize(true)
            rv.adapter = adapter
        }

        // Both tabs reset loadType to NORMAL, so the observers treat the next result as a full
        // reload rather than a page append. The spinner is forced on here because tabSwitched now
        // stops the observers from turning it on.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tabSwitched = true
                binding.swipeRefresh.isRefreshing = true
                when(tab?.position) {
                    0 -> {
                        viewModel?.loadType = LoadState.NORMAL
                        onOrdersTabSelected(binding, view)
                    }
                    1 -> {
                        viewModel?.loadType = LoadState.NORMAL
                        onStatementsTabSelected(binding, view)
                    }
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        hookObservers(binding, view)
    }

    /**
     * In settlement mode this posts a refresh. In statements mode it posts a reload and cancels
     * soaJob at once, before the posted reload runs. The analytics label records which mode was
     * active. When hasMore is null, only tabIndex changes.
     */
    fun onOrdersTabSelected(binding: TransactionsBinding, view: View) {
        tabIndex = 0
        when (viewModel?.hasMore) {
            true -> {
                view.post(OrdersRefreshRunnable(this, binding))
                AnalyticsEvent(
                    "transactions_orders_tap",
                    arrayOf("settlements", AppPreferences2.resId)
                ).send()
            }
            false -> {
                view.post(OrdersReloadRunnable(this, binding))
                viewModel?.soaJob?.cancel()
                AnalyticsEvent(
                    "transactions_orders_tap",
                    arrayOf("statements", AppPreferences2.resId)
                ).send()
            }
            null -> {}
        }
    }

    /**
     * Mirrors onOrdersTabSelected for tab 1, but cancels utrJob in statements mode instead of
     * soaJob.
     */
    fun onStatementsTabSelected(binding: TransactionsBinding, view: View) {
        tabIndex = 1
        when (viewModel?.hasMore) {
            true -> {
                view.post(ExpensesRefreshRunnable(this, binding))
                AnalyticsEvent(
                    "transactions_expenses_tap",
                    arrayOf("settlements", AppPreferences2.resId)
                ).send()
            }
            false -> {
                view.post(ExpensesReloadRunnable(this, binding))
                viewModel?.utrJob?.cancel()
                AnalyticsEvent(
                    "transactions_expenses_tap",
                    arrayOf("statements", AppPreferences2.resId)
                ).send()
            }
            null -> {}
        }
    }

    private fun hookObservers(binding: TransactionsBinding, view: View) {
        viewModel?.utrTransactions?.observe(viewLifecycleOwner) {
            // The footer state is touched only for page loads. LOADING shows it as started, and
            // both ERROR and SUCCESS mark it finished.
            if (viewModel?.loadType == LoadState.LOAD_MORE) {
                when (it?.status) {
                    Resource.Status2.LOADING -> adapter?.setLoadMoreState(
                        ListAdapter.LoadMoreState.STARTED
                    )
                    Resource.Status2.ERROR, Resource.Status2.SUCCESS -> adapter?.setLoadMoreState(
                        ListAdapter.LoadMoreState.FINISHED
                    )
                    else -> {}
                }
            }
            if(!tabSwitched) {
                // For example, NORMAL with LOADING gives true, and LOAD_MORE with LOADING gives
                // false, so a page fetch never shows the full-screen spinner.
                binding.swipeRefresh.isRefreshing =
                    viewModel?.loadType != LoadState.LOAD_MORE && it?.status == Resource.Status2.LOADING
            }
            when (it?.status) {
                Resource.Status2.SUCCESS -> {
                    val summary = viewModel?.summary
                    binding.tbSubtitle.text = summary?.toolbarTitle
                    // A non-empty settlement date wins. If it is empty, takeIf yields null and the
                    // summary's subtitle is used.
                    binding.tbTitle.text = viewModel?.sortOrder?.takeIf { it.isNotEmpty() } ?: summary?.toolbarSubtitle
                    binding.tabLayout.getTabAt(0)?.text = summary?.ordersTabTitle
                    binding.tabLayout.getTabAt(1)?.text = summary?.expensesTabTitle
                    binding.swipeRefresh.isRefreshing = false
                    // The tabs become visible only after the first successful utrTransactions
                    // result.
                    binding.tabLayout.visibility = View.VISIBLE
                    adapter?.let { adapter ->
                        adapter.setLoadMoreState(ListAdapter.LoadMoreState.FINISHED)
                    }
                    // Posted so the list is submitted after the header and tab text updates have
                    // been applied.
                    view.post(TransactionsSubmitRunnable(this, it, binding))
                }
                Resource.Status2.ERROR -> {
                    binding.swipeRefresh.isRefreshing = false
                    context?.let { ctx ->
                        ctx.showShortToast(it.message)
                    }
                    adapter?.setLoadMoreState(ListAdapter.LoadMoreState.ERROR)
                    // Whatever data the error resource carries, including null, is submitted
                    // through an unchecked cast.
                    adapter?.submitList(it.data as List<Nothing>?)
                }
                else -> {}
            }
        }

        // Handles statements data the same way as the utrTransactions observer, but leaves the
        // toolbar and tab titles unchanged.
        viewModel?.soaTransactions?.observe(viewLifecycleOwner) {
            if (viewModel?.loadType == LoadState.LOAD_MORE) {
                when (it?.status) {
                    Resource.Status2.LOADING -> adapter?.setLoadMoreState(
                        ListAdapter.LoadMoreState.STARTED
                    )
                    Resource.Status2.ERROR, Resource.Status2.SUCCESS -> adapter?.setLoadMoreState(
                        ListAdapter.LoadMoreState.FINISHED
                    )
                    else -> {}
                }
            }
            if(!tabSwitched) {
                binding.swipeRefresh.isRefreshing =
                    viewModel?.loadType != LoadState.LOAD_MORE && it?.status == Resource.Status2.LOADING
            }
            when (it?.status) {
                Resource.Status2.SUCCESS -> {
                    binding.swipeRefresh.isRefreshing = false
                    adapter?.let { adapter ->
                        adapter.setLoadMoreState(ListAdapter.LoadMoreState.FINISHED)
                    }
                    view.post(TransactionsSubmitRunnable2(this, it, binding))
                }
                Resource.Status2.ERROR -> {
                    binding.swipeRefresh.isRefreshing = false
                    context?.let { ctx ->
                        ctx.showShortToast(it.message)
                    }
                    adapter?.setLoadMoreState(ListAdapter.LoadMoreState.ERROR)
                    adapter?.submitList(it.data as List<Nothing>?)
                }
                else -> {}
            }
        }

        // Ignored during page loads, so a connection change while appending does not replace the
        // list with the no-content view.
        viewModel?.connectionStateEvents?.observe(viewLifecycleOwner) { networkState ->
            if (viewModel?.loadType != LoadState.LOAD_MORE) {
                // state 3 shows the view model's error message instead of a retry action
                if (networkState != 3) {
                    binding.ncv.updateContent(
                        networkState,
                        pListener = TransactionsFragmentActionObserver(this, binding, view)
                    )
                } else {
                    binding.ncv.updateContent(
                        3,
                        pSubtitle = viewModel?.errorMessage
                    )
                }
                // Any non-null state hides the list in favour of the no-content view, and null
                // shows the list again.
                binding.rvTransactions.visibility = if (networkState != null) View.GONE else View.VISIBLE
            }
        }

        // The refresh callback gets the binding and view so it can trigger the same reloads the
        // tabs use.
        binding.swipeRefresh.setOnRefreshListener(
            TransactionsRefreshListener(
                this,
                binding,
                view
            )
        )
    }

    fun setupSearchView() {
        binding?.ivBack?.setDebouncedClick(TransactionsBackClickListener(this))
        binding?.searchView?.also { sv ->
            sv.maxWidth = Int.MAX_VALUE
            // Sets the start padding to zero and keeps the top, end and bottom padding.
            sv.setPaddingRelative(0, sv.paddingTop, sv.paddingEnd, sv.paddingBottom)
            // The hint comes from the order module's resources through ResourceUtils.mContext, not
            // from this fragment's context.
            sv.queryHint = ResourceUtils.mContext.resources.getString(
                com.application.services.partner.order.R.string.search_hint
            )
            sv.setOnSearchClickListener(TransactionsClearClickListener(this))
            sv.setOnCloseListener(TransactionsSearchListener(this))
            sv.setOnQueryTextListener(TransactionsSearchListener2(this))
        }
    }

    /**
     * The filters are read before loadType is switched to LOAD_MORE, so the observers see
     * LOAD_MORE when the page result arrives. The settlement-mode expenses fetch is run inside
     * viewModelScope. In statements mode, tab 0 pages the date-range transactions and tab 1 pages
     * the statements list.
     */
    override fun onLoadMore() {
        viewModel?.let { viewModel ->
            if (viewModel.hasMore == true) {
                val from = viewModel.fromDate
                val to = viewModel.toDate
                val utrNumber = viewModel.utrNumber
                val searchText = viewModel.searchText
                // The tab index is captured once, so the branch below uses the tab that was active
                // when the page was requested.
                val currentTabIndex = tabIndex
                viewModel.also { it.loadType = LoadState.LOAD_MORE }
                when (currentTabIndex) {
                    0 -> viewModel.getUTRTransactions(from, to, utrNumber, searchText)
                    1 -> viewModel.viewModelScope.launch {
                        viewModel.getUtrExpenses(from, to, utrNumber, searchText)
                    }
                }
            } else {
                val from = viewModel.fromDate
                val to = viewModel.toDate
                viewModel.also { it.loadType = LoadState.LOAD_MORE }
                when (tabIndex) {
                    0 -> {
                        TransactionsVM.loadUtrTransactions(viewModel, from, to)
                    }
                    1 -> {
                        TransactionsVM.loadSoaTransactions(viewModel, from, to)
                    }
                }
            }
        }
    }

    /**
     * Returns true only while the view model reports isLoading, and false when it is not loading
     * or the view model is null.
     */
    fun isEndReached(): Boolean {
        return viewModel?.isLoading == true
    }

    /**
     * The footer only displays its progress bar, so every callback is left empty.
     */
    class LoadingViewHolder(view: View) :
        LoadMoreViewHolder(view) {
        override fun bindPayload(payload: Any?) {}

        override fun reset() {}

        override fun showStarted() {}
    }

    /**
     * The footer is a bare ProgressBar sized to the full list width and its own height.
     */
    override fun createLoadMoreViewHolder(context: Context): LoadMoreViewHolder =
        LoadingViewHolder(ProgressBar(context).apply {
            this.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        })

    override fun onDestroyView() {
        // The binding is cleared before super.onDestroyView, so nothing in this fragment uses it
        // once view teardown begins.
        binding = null
        super.onDestroyView()
    }
}
