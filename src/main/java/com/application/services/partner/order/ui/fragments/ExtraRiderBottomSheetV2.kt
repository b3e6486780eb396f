/*
 * Shows a bottom sheet for an order whose body is a recycler list of snippet rows, driven by an
 * OrderOptionsVM scoped to this fragment. onViewCreated wires the close and submit buttons and
 * attaches the adapter. It then subscribes to the view model's state, connection and dialog
 * streams, and only after that starts the load through loadOrderArguments. Each state emission
 * sets the progress bar and, when it carries a list, replaces the adapter's rows. The order id and
 * source read from the arguments feed both the view model and the impression event.
 */
package com.application.services.partner.order.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.order.databinding.AssignRiderBinding
import com.application.services.partner.order.viewmodels.OrderOptionsVM
import com.application.services.partner.order.viewmodels.OrderViewModelFactory
import com.application.services.partner.order.viewmodels.OrdersVM
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.nullToEmpty
import com.application.services.uikit.snippet.ImageVR
import com.application.services.uikit.snippet.LargeStepperDelegate
import com.application.services.uikit.snippet.RadioInputDelegate
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.customviews.SpaceVR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.setDebouncedClick
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.math.roundToInt
import com.application.services.partner.epicentre.meetingsTracker.ui.collectWithLifecycleCoroutine

class ExtraRiderBottomSheetV2 : BaseBottomSheetFragment() {
    /**
     * Set in onCreateView; every later access goes through safe calls, so UI updates silently do
     * nothing while it is null.
     */
    var binding: AssignRiderBinding? = null

    /**
     * Created on first use and cached; requireContext throws if that first use happens before the
     * fragment is attached.
     */
    val viewModel: OrderOptionsVM by lazy {
        ViewModelProvider(this, OrderViewModelFactory(requireContext()))[OrderOptionsVM::class.java]
    }

    /**
     * Lazy caches whatever the first access yields, including null when no activity is attached at
     * that moment.
     */
    val ordersVm: OrdersVM? by lazy {
        activity?.let { OrdersVM.getInstance(it) }
    }

    /**
     * The delegates that take the view model receive it, so rows they render share its state.
     */
    val adapter: ListAdapter by lazy {
        ListAdapter(
            arrayListOf(
                ImageVR(),
                SpaceVR(),
                TitleVR(viewModel),
                RadioInputDelegate(viewModel),
                LargeStepperDelegate(viewModel)
            )
        )
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return AssignRiderBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    // The sheet is at least half the screen tall.
    override fun getPeekHeight(view: View): Int {
        // Worked example: screen 2000 px gives a half of 1000; a 700 px sheet peeks at 1000, and a
        // 1400 px sheet peeks at 1400.
        val fullHeight = view.measuredHeight
        val screenHeight = AppContextHolder.mContext.resources.displayMetrics.heightPixels
        val halfScreenHeight = (screenHeight * 0.5f).roundToInt()
        return max(fullHeight, halfScreenHeight)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.ivClose?.setDebouncedClick { dismiss() }
        // Submission is delegated to the view model, which receives dismiss as a callback instead
        // of the sheet closing immediately.
        binding?.yesButton?.setDebouncedClick { viewModel.onSubmitClicked { dismiss() } }
        binding?.containerRv?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ExtraRiderBottomSheetV2.adapter
        }

        // Collection is tied to the view lifecycle and runs only while it is at least STARTED, so
        // stopped or destroyed views receive no updates.
        viewModel.state.collectWithLifecycleCoroutine(
            owner = viewLifecycleOwner,
            lifecycleState = Lifecycle.State.STARTED,
            collector = this::collectState
        )

        viewModel.onConnectionStateChanged.observe(viewLifecycleOwner) { connectionState ->
            connectionState.getNonConsumedEvent()?.let {
                binding?.containerRv?.isEnabled = it == ConnectionState.CONNECTED
            }
        }

        viewModel.dialogEventPublic.observe(viewLifecycleOwner) {
            // Only toast events are handled; any other dialog event is ignored here.
            when (it) {
                is OrderOptionsVM.DialogEvent.ToastEvent -> {
                    showToast(it.msg)
                }
            }
        }

        // Runs after all observers are attached.
        loadOrderArguments()

        AnalyticsEvent(
            "screen_impression",
            arrayOf(
                "additional_rider_v2_bottomsheet",
                AppPreferences2.getResId(),
                arguments?.getString("order_id")
                    .nullToEmpty(),
                arguments?.getString("arg_source")
                    .nullToEmpty()
            )
        ).send()
    }

    private fun collectState(state: OptionVMState) {
        binding?.progressBar?.visibility =
            if (state.shouldShowLoader) View.VISIBLE else View.GONE
        // The loader flag is applied on every emission, but a null list leaves the previously
        // submitted rows on screen.
        if (state.currentList == null) return
        adapter.submit(state.currentList)
    }

    fun loadOrderArguments() {
        val orderId = arguments?.getString("order_id").nullToEmpty()
        val source = arguments?.getString("arg_source").nullToEmpty()
        viewModel.title = orderId
        viewModel.subtitle = source

        // viewModelScope is cancelled when the view model is cleared, not when the view is
        // destroyed.
        viewModel.viewModelScope.launch {
            viewModel.loadAdditionalHelpBottomSheet(orderId, source)
        }

    }

    companion object
}
