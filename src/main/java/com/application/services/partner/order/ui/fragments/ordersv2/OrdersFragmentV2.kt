/*
 * Hosts the orders screen: a header, a tab layout driving a view pager of order lists, and a
 * search box. When its view is created it binds the layout and requests the header and tabs
 * sections. It wires the tab and search listeners, then collects the tab count and tab UI flows
 * from a view model scoped to the activity while the view is started. It also listens for child
 * fragment results and the connection flag, refreshes orders and sends a screen impression. Click
 * actions either open search or go to a lazily built handler, whose API responses come back to
 * onApiResponse and re-render the header's progress state.
 */
package com.application.services.partner.order.ui.fragments.ordersv2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.GenericApiResponse
import com.application.services.partner.network.LiveConnectionManager
import com.application.services.partner.order.databinding.OrdersFragmentV2Binding
import com.application.services.partner.order.models.OrderItem2
import com.application.services.partner.order.ui.fragments.OrderFragmentListener
import com.application.services.partner.order.ui.fragments.reviews.FeedbackFragment
import com.application.services.partner.order.viewmodels.OrderViewModelFactory
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.ui.viewinteractions.EditableChecker
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.DataHolder
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.addTextChangeListener
import com.application.services.uikit.utils.genericHeader.HeaderDataType2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.genericHeader.HeaderContainer
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.showToast
import com.application.services.zmcommonskit.BasePreferenceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.application.services.uikit.utils.label

class OrdersFragmentV2 : TabsBaseFragment(), ItemActionListener, ClickActionHandler.ResponseCallback, EditableChecker {
    /**
     * Set in onStubViewCreated and cleared in onDestroyView, so every use goes through safe calls
     * to survive callbacks that arrive with no view.
     */
    var binding: OrdersFragmentV2Binding? = null
    /**
     * Only re-rendered in onApiResponse when it is a HeaderDataType2; any other value makes the
     * header render null.
     */
    var selectedItem: ListItem? = null
    /**
     * Its items are indexed by the view pager's current page in trackScreenView.
     */
    var orderListHolder: DataHolder<OrderListV2Fragment>? = null

    /**
     * Lazy, so the activity is read on the first delegated click rather than at construction, when
     * it may not be attached yet; this fragment is the response callback, so results return to
     * onApiResponse.
     */
    private val actionHandler: Lazy<ClickActionHandler> = lazy {
        ClickActionHandler(
            activity as? ViewInteractionListener,
            this,
            "orders_v2_screen",
            this
        )
    }

    /**
     * Owned by the activity, so the state outlives this fragment's view and is shared with any
     * other fragment using the same owner.
     */
    val viewModel: OrdersViewModel by viewModels(ownerProducer = { requireActivity() }) {
        OrderViewModelFactory(requireContext())
    }

    /**
     * Holds the last positionOffset passed to trackScreenView, null until the first call.
     */
    var scrollOffset: Float? = null

    override fun onStubViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = OrdersFragmentV2Binding.bind(view)
        loadSections(listOf(OrderItem2.HEADER, OrderItem2.TABS))
        binding?.apply {
            // Swiping is off, so pages change only through tab selection.
            viewPager.isUserInputEnabled = false
            tabLayout.addOnTabSelectedListener(OrderTabSelectionListener(this@OrdersFragmentV2))
            searchEditText.hint = AppContextHolder.mContext.resources.getString(R.string.search_by_order_id)
            searchEditText.addTextChangeListener(SearchTextListener(this@OrdersFragmentV2))
            searchCloseIcon.setDebouncedClick(DebouncedClickListener(this@OrdersFragmentV2))
        }
        val dataFlow = viewModel.tabsCountState
        val dataOwner = viewLifecycleOwner
        // Collection runs only while the view is at least STARTED, stopping on stop and restarting
        // on start; it ends with the view lifecycle.
        dataOwner.lifecycleScope.launch {
            dataOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                dataFlow.collect(OrderCountCollector(this@OrdersFragmentV2))
            }
        }
        val tabFlow = viewModel.tabsUIState
        val tabOwner = viewLifecycleOwner
        tabOwner.lifecycleScope.launch {
            tabOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                tabFlow.collect(OrderTabsStateCollector(this@OrdersFragmentV2))
            }
        }

        childFragmentManager.setFragmentResultListener(
            "result_selection_action_values",
            viewLifecycleOwner,
            OrderFragmentListener(this)
        )
        LiveConnectionManager.intFlag.observe(viewLifecycleOwner, HeaderSectionListener(this))

        // Runs on every view creation, so returning to the screen reloads orders.
        viewModel.refreshOrders()

        AnalyticsEvent(
            "screen_impression",
            arrayOf("orders_v2_screen", PartnerSettings.getOrdersResIds().joinToString(","))
        ).send()

    }

    fun loadSections(sections: List<OrderItem2>) {
        // Uses the fragment's own lifecycleScope, not the view's, so a request outlives a
        // destroyed view and is cancelled only with the fragment.
        lifecycleScope.launch {
            viewModel.getPageData(
                PartnerSettings.getOrdersResIds(),
                BasePreferenceManager.PreferenceAccessor.getBoolean("is_all_res_selected", false),
                "orders",
                sections
            )
        }
    }

    override fun getStubLayoutId(): Int = R.layout.order_list_fragment_v2
    override fun onApiResponse(response: Resource<GenericApiResponse>) {
        // Posts to the main dispatcher so the header is always rendered on the UI thread.
        lifecycleScope.launch(Dispatchers.Main) {
            when (response.status) {
                // SUCCESS and ERROR both clear the header progress; only LOADING sets it.
                Resource.Status.SUCCESS -> {
                    (binding?.headerContainer as? HeaderContainer)?.render(
                        (selectedItem as? HeaderDataType2)?.let {
                            HeaderDataType2.copyWithProgress(
                                it, false
                            )
                        },
                        null
                    )
                }

                Resource.Status.ERROR -> {
                    (binding?.headerContainer as? HeaderContainer)?.render(
                        (selectedItem as? HeaderDataType2)?.let {
                            HeaderDataType2.copyWithProgress(
                                it, false
                            )
                        },
                        null
                    )
                    // No toast when the fragment has no context.
                    context?.let {
                        showToast(com.application.services.partner.R.color.sushi_merchant_grey_800, it, response.message)
                    }
                }

                Resource.Status.LOADING -> {
                    (binding?.headerContainer as? HeaderContainer)?.render(
                        (selectedItem as? HeaderDataType2)?.let {
                            HeaderDataType2.copyWithProgress(
                                it, true
                            )
                        },
                        null
                    )
                }
            }
        }
    }

    override fun onItemClicked(item: ListItem?, position: Int) {
        if (item is ClickActionProvider) {
            val clickAction = item.clickAction
            // Only items that provide a click action are handled; any other item click does
            // nothing.
            when (clickAction?.label) {
                "order_search" -> {
                    binding?.searchInputContainer?.visibility = View.VISIBLE
                    binding?.searchEditText?.requestFocus()
                    AppUtils2.showKeyboard(activity, binding?.searchEditText)
                }

                else -> {
                    // Reading value builds the handler on the first call.
                    actionHandler.value.handleClick(clickAction)
                }
            }
        }
    }

    /**
     * Edits from list items are ignored here.
     */
    override fun onItemChanged(item: ListItem?, position: Int, value: String?) {}

    /**
     * With search open, the call closes it and returns true; a second call then finds it hidden
     * and returns false. With no binding it returns false.
     */
    override fun isEditable(): Boolean {
        binding?.let {
            if (it.searchInputContainer.visibility == View.VISIBLE) {
                clearSearch()
                return true
            }
        }
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Uses the pager's current item, not the position argument: with page 1 current, items[1] is
     * notified only if it implements OnRatingChangedListener, and getOrNull gives null for an
     * out-of-range page.
     */
    override fun trackScreenView(position: Int, positionOffset: Float?) {
        super.trackScreenView(position, positionOffset)
        val data = binding?.viewPager?.currentItem?.let { pos ->
            orderListHolder?.items?.getOrNull(pos)
        }
        (data as? FeedbackFragment.OnRatingChangedListener)?.onRatingChanged(positionOffset)
        this.scrollOffset = positionOffset
    }

    /**
     * Resets search to its hidden state: empty text, no focus, container gone and keyboard hidden.
     * Every step is skipped when there is no binding.
     */
    fun clearSearch() {
        binding?.searchEditText?.setText("")
        binding?.searchEditText?.clearFocus()
        binding?.searchInputContainer?.visibility = View.GONE
        AppUtils2.hideKeyboard(activity, binding?.searchEditText)
    }

    companion object
}
