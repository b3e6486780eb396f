/*
 * Shows the orders of one tab, picked by the "parent_tab_id" argument, as a RecyclerView list
 * driven by an OrdersViewModel shared at the activity level. onViewCreated binds the layout,
 * attaches a lazily built ListAdapter and collects the view model's tab state flow, which sets the
 * refresh spinner, the list contents, an error toast and the no-content view. Item clicks go to
 * the view model for accordions and form elements, and other click actions go to an
 * OrderClickActionHandler that is given the Bluetooth controller as its print use case. A bottom
 * padding pushed in through onRatingChanged is stored in a field and reapplied each time the view
 * is created.
 */
package com.application.services.partner.order.ui.fragments.ordersv2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.flowWithLifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.order.databinding.OrderListBinding
import com.application.services.partner.order.models.orders.OrderUIData
import com.application.services.partner.order.ui.fragments.ordersv2.helper.BluetoothDevicesController
import com.application.services.partner.order.ui.fragments.ordersv2.helper.OrderClickActionHandler
import com.application.services.partner.order.ui.fragments.reviews.FeedbackFragment
import com.application.services.partner.order.ui.viewholders.OrderViewHolderDefaults
import com.application.services.partner.order.viewmodels.OrderViewModelFactory
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.utils.AppPreferences2
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickActionProvider
import androidx.core.view.updatePadding
import com.application.services.uikit.utils.AppContextHolder.mContext
import com.application.services.uikit.utils.showShortToast
import com.application.services.partner.screens.valueselection.ValueSelectionView
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.data.list.KeyedListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.expandcollapse.ExpandableItem
import com.application.services.partner.R as PartnerR
import com.application.services.partner.zmfeatureorder.R
import com.application.services.partner.order.ui.fragments.ordersv2.alert.SpacingItemDecoration
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class OrderListV2Fragment : BaseFragment(R.layout.order_list), ItemActionListener, FeedbackFragment.OnRatingChangedListener, ValueSelectionView {
  /**
   * Set in onViewCreated and cleared in onDestroyView, so code that may run without a view reaches
   * it through safe calls.
   */
  var binding: OrderListBinding? = null
  /**
   * Kept on the fragment rather than the view, so the last host padding survives view recreation
   * and is reapplied in onViewCreated.
   */
  var bottomPadding = 0
  private val parentTabId: String? by lazy {
    arguments?.getString("parent_tab_id")
  }
  /**
   * Scoped to the activity, so every fragment of the activity that asks for it this way shares one
   * instance, and its state outlives this fragment's view.
   */
  val viewModel: OrdersViewModel by viewModels(
    ownerProducer = { requireActivity() },
    factoryProducer = { OrderViewModelFactory(requireContext())}
  )
  /**
   * Lazy, but onCreate touches it at once, so its permission launchers are registered before the
   * view exists.
   */
  private val bluetoothDevicesController by lazy { BluetoothDevicesController(this) }
  private val orderClickActionHandler: OrderClickActionHandler<OrderListV2Fragment> by lazy {
    OrderClickActionHandler(
      fragment = this,
      pageId = "orders_list_v2_screen",
      printOrderUseCase = bluetoothDevicesController,
      fragmentListener = FragmentListenerAdapter(this)
    )
  }
  /**
   * The renderer list holds the curator's renderers plus one OrderViewHolderDefaults that wraps a
   * second list fetched from the curator. Because it is lazy, the same adapter is reused when the
   * view is recreated.
   */
  private val adapter: ListAdapter by lazy {
    val itemOrConfigs = viewModel.snippetCurator.getViewRenderers(this)
    itemOrConfigs.add(
      OrderViewHolderDefaults(
        items = viewModel.snippetCurator.getViewRenderers(this),
        clickListener = this,
      )
    )
    ListAdapter(
      renderers = itemOrConfigs,
    )
  }

  override fun getSnippets(): List<ListItem> = orderClickActionHandler.snippets


  companion object {
    /**
     * Read once from the application context when the companion is first used, then shared by
     * every instance.
     */
    private val spacingExtra = mContext.resources.getDimensionPixelSize(PartnerR.dimen.sushi_spacing_extra)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    bluetoothDevicesController.registerPermissionLaunchers()
  }

  override fun onDestroyView() {
    // Detaches the fragment-lived adapter from the RecyclerView that is being destroyed, before
    // the binding is dropped.
    binding?.rootRv?.adapter = null
    binding = null
    super.onDestroyView()
  }


  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)
    // Null when the argument is missing. It is passed to getStateForTabV2 unchanged.
    val id = parentTabId

    // Properly initialize the binding
    val viewBinding: OrderListBinding? = view.let { OrderListBinding.bind(it).also {
      binding = it
    }}

    viewBinding?.let {view ->
      with(view) {
        // Initialize the adapter properly
        this.rootRv.adapter = adapter
        this.rootRv.layoutManager = LinearLayoutManager(requireContext())
        (this.rootRv.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
        this.rootRv.addItemDecoration(SpacingItemDecoration(spacingExtra, spacingExtra))
        swipeRefresh.setOnRefreshListener {
          viewModel.refreshOrders()
        }

      }
    }

    // Collection runs only while the view lifecycle is at least STARTED and restarts from the flow
    // each time it returns there. launchIn ties the job to the view's scope, so it ends with the
    // view.
    viewBinding?.let {view ->
      // Combine your repo flow and dynamic search flow
      viewModel.getStateForTabV2(id)
        .onEach { state ->
          // Use binding with null safety
          binding?.swipeRefresh?.isRefreshing = state.isLoading
          adapter.submitList(state.uiList)
          context?.showShortToast(state.errorMessage?.getValue())
          binding?.ncv?.setStateData(state.ncv, OrderListRefreshCallback(this))
        }
        .flowWithLifecycle(viewLifecycleOwner.lifecycle)
        .launchIn(viewLifecycleOwner.lifecycleScope)
    }
    // On a first creation this passes 0, which leaves only the base spacing as bottom padding.
    bottomPadding.let { onRatingChanged(it.toFloat()) }
    AnalyticsEvent(
      "screen_impression",
      arrayOf(
        "orders_list_v2_screen",
        AppPreferences2.getResOrDefault().joinToString(",")
      )
    ).send()
  }

  // FeedbackFragment.OnRatingChangedListener's single hook: OrdersFragmentV2 hands each page the host padding through it.
  override fun onRatingChanged(padding: Float?) {
    // A null padding leaves the stored value and the current padding as they are. A float is
    // truncated, so 12.7 becomes 12.
    padding?.let {
      bottomPadding = it.toInt()
      binding?.rootRv?. let  { recyclerView ->
        recyclerView.clipToPadding = false
        // The base spacing is added on top. For example, a host padding of 120 gives 120 plus
        // sushi_spacing_base, and with clipToPadding off the items can scroll into that space.
        recyclerView.updatePadding(bottom = bottomPadding + mContext.resources.getDimensionPixelSize(PartnerR.dimen.sushi_spacing_base))
      }
    }
  }

  override fun onItemClicked(item: ListItem?, position: Int) {
    // Checks run in order, so an item that is both expandable and a click provider is treated only
    // as an accordion. Items of any other type are ignored.
    when (item) {
      is ExpandableItem -> viewModel.handleAccordion(item)
      is KeyedListItem -> viewModel.handleFormElement(item)
      is ClickActionProvider -> {
        orderClickActionHandler.handleClick(item.clickAction)
      }
    }
  }

  override fun onItemChanged(
    item: ListItem?,
    position: Int,
    payload: String?,
  ) {
    if (item is OrderUIData && payload == "remove_blur") {
      // A missing orderId is sent as an empty string.
      viewModel.handleBlur(item.orderId ?: "")
    }
  }

  override fun handleClickAction(action: ClickAction): Boolean {
    // Returns the handler's answer on whether the action was handled.
    return orderClickActionHandler.handleClick(action)
  }

  /**
   * This ValueSelectionView callback and the four below it do nothing in this fragment.
   */
  override fun updateRadioItem(item: FilterTypeItem.FilterRadioItem) {

  }

  override fun setButton(data: ButtonData) {

  }

  override fun openAction(
    clickAction: ClickAction,
    config: IdentityConfig,
  ) {
  }

  override fun clearSelection() {

  }

  override fun showErrors(errors: Map<String, Set<String>>) {

  }
}
