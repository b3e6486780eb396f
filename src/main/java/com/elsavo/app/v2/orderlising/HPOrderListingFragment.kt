/*
 * Shows the partner's order listing: a horizontal primary list, a vertical secondary list, a
 * toolbar, a footer and a pay-now view. Data comes from an OrderListingVM scoped to the activity.
 * Its LiveData events are observed through ToolbarObserver, ListingDataObserver and
 * OrderBindingObserver, each choosing its handling by an integer kind. Those observers reach back
 * into this fragment's binding, adapters and scroll listener. Orders are reloaded through
 * updateUIAndLoadOrders on view creation, on successful results, on refresh requests, when the tab
 * becomes visible and on a relevant coupon change.
 */
package com.elsavo.app.v2.orderlising

import android.animation.LayoutTransition
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.elsavo.app.databinding.OrdersListBinding
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.profilev2.ViewClickDispatcher
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.tabs.HPTabsVM
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import kotlinx.coroutines.launch
import payments.zomato.paymentkit.models.PaymentInstrument

class HPOrderListingFragment : BaseHPFragment() {
    companion object {}

    /**
     * Assigned in onCreateView and replaced each time the view is recreated; every observer reads
     * views through it.
     */
    lateinit var binding: OrdersListBinding
    lateinit var viewModel: OrderListingVM
    /**
     * Stays null until onViewCreated. ListingDataObserver uses a safe call, so a list arriving
     * earlier is dropped.
     */
    var primaryAdapter: HPWidgetAdapter? = null
    var secondaryAdapter: HPWidgetAdapter? = null

    lateinit var tabsViewModel: HPTabsVM

    /**
     * Lazy, so requireContext runs on first use in onViewCreated, once the fragment is attached.
     */
    private val horizontalLayoutManager by lazy {
        LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
    }
    private val verticalLayoutManager by lazy {
        LinearLayoutManager(requireContext())
    }

    /**
     * Bound to the vertical manager used by secondaryList. ToolbarObserver kind 1 casts this to
     * EndlessScrollListener to reset its loading state.
     */
    val scrollListener by lazy {
        OrderListScrollListener(this, verticalLayoutManager)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Reload the orders when a screen opened from this list reports success
        when (requestCode) {
            // Codes 1, 3, 11 and 13 all reload only on RESULT_OK. Any other result for these codes
            // is dropped and is not passed to super.
            1,
            3,
            11 -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.updateUIAndLoadOrders()
                }
            }
            13 -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.updateUIAndLoadOrders()
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's themed inflater, so the list picks up that theme rather
        // than the activity's.
        val viewBinding = OrdersListBinding.inflate(getThemedInflater(inflater), container, false)
        binding = viewBinding
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding still holds the last view here, so its scroll listeners are cleared even
        // after the view is gone.
        binding.secondaryList.clearOnScrollListeners()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbarView.backClickListener = ToolbarBackAction(binding.toolbarView, this)

        val pendingOrdersView = binding.footerContainer
        try {
            // CHANGING is off by default in LayoutTransition. Enabling it animates size changes of
            // the footer, not just added or removed children.
            pendingOrdersView.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        } catch (ex: Exception) {
            // Ignored: the container may have no layout transition
        }

        binding.refreshView.run {
            // The refresh gesture is turned off while the listener stays attached.
            isEnabled = false
            setOnRefreshListener(androidx.camera.core.PullToRefreshListener(19, this@HPOrderListingFragment, this))
        }

        binding.addAddressLyt.addAddressBT.setOnClickListener(ViewClickDispatcher(this, 28))

        primaryAdapter = HPWidgetAdapter()
        binding.itemList.run {
            layoutManager = horizontalLayoutManager
            adapter = primaryAdapter
        }

        secondaryAdapter = HPWidgetAdapter()
        binding.secondaryList.run {
            layoutManager = verticalLayoutManager
            adapter = secondaryAdapter
            addOnScrollListener(scrollListener)
        }

        ViewUtils2.setOnViewClick(binding.creditNudgerHmv, OrderListClickAction(this))

        val payNowStatusAction = PayNowAction(binding, this)
        binding.payNowView.onPayNowClick = payNowStatusAction

        // Scoped to the activity, so the view model and its state survive view recreation. The
        // arguments are then handed to it again on each onViewCreated.
        viewModel = ViewModelProvider(requireActivity()).get(OrderListingVM::class)

        viewModel.handleArguments(this.arguments)

        viewModel.headerEvent
            .observe(viewLifecycleOwner, ToolbarObserver(this, 0))

        // Each observer casts its data without checking. The kind must therefore match the event's
        // type: for example, ListingDataObserver kind 1 expects a List and kind 2 an HPError.
        viewModel.run {
            orderWidgetsLiveData
                .observe(viewLifecycleOwner, OrderListObserver(this@HPOrderListingFragment, 0))

            loadingEvent
                .observe(viewLifecycleOwner, ToolbarObserver(this@HPOrderListingFragment, 1))

            filterWidgetsLiveData
                .observe(viewLifecycleOwner, ListingDataObserver(this@HPOrderListingFragment, 1))

            payNowStatusEvent
                .observe(viewLifecycleOwner, OrderBindingObserver(this@HPOrderListingFragment, 1))

            progressEvent
                .observe(viewLifecycleOwner, OrderListObserver(this@HPOrderListingFragment, 1))

            errorEvent
                .observe(viewLifecycleOwner, ToolbarObserver(this@HPOrderListingFragment, 2))

            fullErrorEvent
                .observe(viewLifecycleOwner, ListingDataObserver(this@HPOrderListingFragment, 2))

            messageEvent
                .observe(viewLifecycleOwner, OrderBindingObserver(this@HPOrderListingFragment, 2))

            dialogEvent
                .observe(viewLifecycleOwner, OrderListObserver(this@HPOrderListingFragment, 2))

            redirectionEvent
                .observe(viewLifecycleOwner, ListingDataObserver(this@HPOrderListingFragment, 0))

            communicationsLiveData
                .observe(viewLifecycleOwner, OrderBindingObserver(this@HPOrderListingFragment, 0))
        }

        handleViewModel(viewModel)

        requireActivity().let {
            tabsViewModel = ViewModelProvider(it).get(HPTabsVM::class)
        }
        setScreenName("order")

        // Starts the first load only after every observer is registered, so no emission is missed.
        viewModel.updateUIAndLoadOrders()

        // Runs in the view model's scope, so the fetch outlives this view. Its result comes back
        // through communicationsLiveData, observed above.
        viewModel.viewModelScope.launch(viewModel.launchContext) {
            viewModel.fetchCommunications()
        }
    }

    override fun showToast(message: String?) {
        // A null message shows nothing.
        message?.let {
            showHPToast(HPToastPOJO(it))
        }
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        // This can be called before onViewCreated, which is why onBecameVisible checks that
        // viewModel is initialized.
        if (menuVisible) {
            onBecameVisible()
        }
    }

    /** The view model's popups (its other events have their observers in onViewCreated). */
    private fun handleViewModel(viewModel: OrderListingVM) {
        viewModel.popupActionEvent.observe(viewLifecycleOwner) { popup ->
            (activity as? androidx.appcompat.app.AppCompatActivity)?.let {
                com.elsavo.app.v2.notification.utilities.PopupActionHandler.handlePopupAction(popup, it, null)
            }
        }
    }

    /** The orders tab became the visible one: its orders are loaded again once the view model exists. */
    private fun onBecameVisible() {
        if (::viewModel.isInitialized) viewModel.updateUIAndLoadOrders()
    }

    /**
     * The refresh type is ignored; every request triggers the same full reload.
     */
    override fun onRefreshRequested(type: String) {
        viewModel.updateUIAndLoadOrders()
    }

    override fun onCouponChanged(couponCode: String?) {
        // Reloads only when the view model judges that the new coupon, which may be null, changes
        // the listing.
        if (viewModel.shouldReload(couponCode)) {
            viewModel.updateUIAndLoadOrders()
        }
    }

    /**
     * Stores the instrument on the interactor for later payment calls. The cast requires the
     * interactor to be an OrderListingInteractor.
     */
    override fun onPaymentInstrumentSelected(paymentInstrument: PaymentInstrument?) {
        (viewModel.getInteractor() as OrderListingInteractor).paymentInstrument = paymentInstrument
    }
}
