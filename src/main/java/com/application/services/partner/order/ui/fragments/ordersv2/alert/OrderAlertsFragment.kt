package com.application.services.partner.order.ui.fragments.ordersv2.alert

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.order.databinding.FragmentOrderAlertsBinding
import com.application.services.partner.order.ui.viewholders.OrderViewHolderDefaults
import com.application.services.partner.order.viewmodels.OrderViewModelFactory
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.uikit.utils.GestureHandler
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.launch

/**
 * The new-order alerts sheet (orders v2): an aerobar with the alerts' title that expands into the
 * alert cards of OrderAlertsViewModel. The sheet hides itself when no alert is left
 * (ImageTextType35ClickHandler applies each state).
 */
class OrderAlertsFragment : BaseFragment() {

    var binding: FragmentOrderAlertsBinding? = null

    /** Shared with the activity's other order screens, as the orders v2 tab does. */
    val viewModel: OrderAlertsViewModel by viewModels(ownerProducer = { requireActivity() }) {
        OrderViewModelFactory(requireContext())
    }

    var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    /** Handles the cards' click actions; its API progress shows on the sheet (ActionCallback). */
    val alertHelper: Lazy<ClickActionHandler> = lazy {
        ClickActionHandler(
            activity as? ViewInteractionListener,
            this,
            "order_alerts_screen",
            ActionCallback(this)
        )
    }

    val adapter: Lazy<ListAdapter> = lazy {
        ListAdapter(
            listOf(
                OrderViewHolderDefaults(
                    viewModel.snippetCurator.getViewRenderers(ImageTextType16ClickHandler(this)),
                    ImageTextType16ClickHandler(this)
                )
            )
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = FragmentOrderAlertsBinding.inflate(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewBinding = binding ?: return
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(view.context)
        viewBinding.recyclerView.adapter = adapter.value
        viewBinding.recyclerView.addItemDecoration(
            SpacingItemDecoration(resources.getDimensionPixelSize(R.dimen.sushi_spacing_base))
        )
        // Hidden until the first state with alerts arrives.
        bottomSheetBehavior = BottomSheetBehavior.from<View>(viewBinding.alertsSheet).apply {
            isHideable = true
            state = BottomSheetBehavior.STATE_HIDDEN
        }
        // A tap on the aerobar clicks it; a drag on it is passed on to the coordinator, which
        // moves the sheet.
        val gestureHandler = GestureHandler(view.context, OrderAlertsPerformClick(this), ApiErrorHandler(this))
        viewBinding.aerobar.setOnTouchListener(GestureTouchListener(gestureHandler))
        viewBinding.aerobar.setOnClickListener {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.alertOrderUIState.collectWithLifecycle(
                viewLifecycleOwner,
                Lifecycle.State.STARTED,
                ImageTextType35ClickHandler(this@OrderAlertsFragment)
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bottomSheetBehavior = null
        binding = null
    }
}
