package com.application.services.partner.order.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.liveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.PickupDelayResponse
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.databinding.FragmentWithRvBinding
import com.application.services.partner.order.ui.OrderCardHost
import com.application.services.partner.order.ui.OrderCardInteraction
import com.application.services.partner.order.ui.viewrenderers.FilterSnippetVR
import com.application.services.partner.order.ui.viewrenderers.OrderItemCardVR
import com.application.services.partner.order.viewmodels.GetDelayDataCoroutine
import com.application.services.partner.order.viewmodels.OrdersVM
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.helper.DividerItemDecoration

class OrderListFragment : BaseFragment(R.layout.fragment_with_rv), KPTDelayBottomSheet.KPTDelaySelectedListener,
    TimeSelectorBottomSheet.TimeSelectionListener, OrderActionListener {
    private val title: String? by lazy {
        arguments?.getString("page_title")
    }
    private val states: List<String>? by lazy {
        arguments?.getString("state")?.split(",")
    }
    val tracker by lazy {
        ClickActionHandler(
            activity as? ViewInteractionListener, this, "OrderListFragment"
        )
    }
    private val viewModel: OrdersVM? by lazy {
        activity?.let { OrdersVM.getInstance(it) }
    }

    private var parentContainer: OrderCardInteraction? = null
    var binding: FragmentWithRvBinding? = null
    var adapter: ListAdapter? = null


    companion object {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the first fragment in the activity's manager that implements OrderCardInteraction;
        // when none exists the cards run their actions through the live lists' OrderCardHost.
        parentContainer = activity?.supportFragmentManager?.fragments?.find { it is OrderCardInteraction } as? OrderCardInteraction
            ?: OrderCardHost(this) { adapter }
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // Any failure to load the transition animation, including a nextAnim of 0, yields null,
        // and then no animation listener is set.
        val animation: Animation? =
            try {
                AnimationUtils.loadAnimation(activity,
                    nextAnim)
            } catch (e: Exception) {
                null
            }
        // The order list is observed only after the enter animation ends, so submitting rows does
        // not disturb the running transition. With no enter animation, observing starts at once.
        if (animation == null && enter) observeOrders()
        animation?.setAnimationListener(object: Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                observeOrders()
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        return animation
    }

    private fun observeOrders() {
        // The view may be destroyed before the animation ends; viewLifecycleOwner would
        // throw then.
        if (view == null) return
        // Earlier observers of this view are replaced; all are removed when that view is destroyed.
        // The list is OrdersVM's order list; with a "state" argument only orders in those
        // statuses are kept (other rows pass through).
        viewModel?.orders?.removeObservers(viewLifecycleOwner)
        viewModel?.orders?.observe(viewLifecycleOwner) { resource ->
            binding?.messageText?.visibility = View.GONE
            val wantedStates = states
            val items = resource?.data.orEmpty().filter { item ->
                wantedStates == null || item !is OrderItem || item.status in wantedStates
            }
            adapter?.submitList(items)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentWithRvBinding.bind(view)
        binding?.listView?.let { rv ->
            val context1 = rv.context
            rv.layoutManager = LinearLayoutManager(rv.context)
            adapter = ListAdapter(
                arrayListOf(
                    OrderItemCardVR(
                        parentContainer,
                        viewLifecycleOwner.lifecycleScope,
                        tracker
                    ),
                    // The filter row under the orders: a tap shows the orders of the status it names.
                    FilterSnippetVR { viewModel?.applyFilter(it, null) }
                )
            )
            rv.adapter = adapter
            // Only the last row gets a divider, and only when it is not an order card
            val div = DividerItemDecoration(context1, orientation = 1,
                shouldDrawDivider = { position: Int ->
                    adapter?.let {
                        // Example: with 5 rows only position 4 is checked; it gets a divider
                        // unless it is an OrderItem.
                        if (position == it.itemCount - 1) {
                            return@let it.currentList.getOrNull(position) !is OrderItem
                        }
                        // Every row except the last returns false and gets no divider.
                        return@let false
                    } ?: false
                })
            // The decoration draws the theme's list divider (it has no setter for another drawable).
            rv.addItemDecoration(div)
        }
        // Shown until the first list emission after the animation hides it.
        binding?.messageText?.visibility = View.VISIBLE
        if (savedInstanceState != null) observeOrders()
        binding?.toolbar?.setTitle(title)
        binding?.submitButton?.visibility = View.GONE
        binding?.toolbar?.setNavigationOnClickListener {
            // Back navigation pops this fragment's own manager's back stack instead of finishing
            // the activity.
            parentFragmentManager.popBackStack()
        }
    }

    /** The delay sheet's time: the card's order is marked delayed by [apiTime] minutes. */
    override fun onDelaySelected(position: Int, orderId: String, apiTime: String) {
        viewModel?.let { vm -> vm.getOrderById(orderId)?.let { vm.performOrderAction(33, it, position, mapOf("pickup_delay_mins" to apiTime)) } }
    }

    /** The order's delay options (the delay sheet's times). */
    override fun fetchPickupDelay(orderId: String): LiveData<Resource<PickupDelayResponse>> =
        liveData { viewModel?.let { GetDelayDataCoroutine(it, orderId).run(this) } }

    /** The time chosen for an overdue self-delivery order: the order is marked delayed by it. */
    override fun onTimeSelected(pos: Int, timeInMins: Int, orderId: String) = onDelaySelected(pos, orderId, timeInMins.toString())

    /** The rider temperature's confirm ([action]: the order id): the rider feedback is sent. */
    override fun onOrderAction(position: Int, action: String?) {
        viewModel?.let { vm -> vm.getOrderById(action.orEmpty())?.let { vm.performOrderAction(19, it, position, mapOf()) } }
    }
}
