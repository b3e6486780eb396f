/*
 * Shows an order's timeline in a bottom sheet. It reads the order id, source screen and res id
 * from its arguments, loads the timeline through the view model, and renders the result as a list
 * of step, text and space rows. The load's LiveData drives a loader, then either fills the list
 * and title or replaces the list with an error row, while a separate connection-state stream is
 * observed through a wrapper. Tapping a step opens an info sheet for the matching view-model step,
 * and tapping the marked text row copies the order id; both taps and the sheet's opening are
 * tracked as analytics events.
 */
package com.application.services.partner.order.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.OrderTimelineResponse
import com.application.services.partner.order.databinding.TitleBarBinding
import com.application.services.partner.order.databinding.ToggleContainerBinding
import com.application.services.partner.order.viewmodels.OrderTimelineVM
import com.application.services.partner.order.viewmodels.OrderViewModelFactory
import com.application.services.partner.ui.customviews.OrderInfoBottomSheet
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.ui.viewrenderers.SimpleStringModel
import com.application.services.partner.ui.viewrenderers.SimpleTextViewVR
import com.application.services.partner.ui.viewrenderers.SpaceVR
import com.application.services.partner.utils.copyToClipboard
import com.application.services.uikit.snippet.StepItemRVData
import com.application.services.uikit.snippet.StepVR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.showGreyToast
import com.application.services.uikit.utils.showLongToast
import kotlin.math.roundToInt

class OrderTimelineBottomSheet : BaseBottomSheetFragment(), ItemActionListener {

    companion object {
        /**
         * Arguments are stored under the same keys onViewCreated reads back; a null sourceScreen
         * or resId is kept as a null entry and read back as null.
         */
        fun newInstance(
            orderId: String,
            sourceScreen: String?,
            resId: String?
        ) = OrderTimelineBottomSheet().apply {
            arguments = bundleOf(
                "order_id" to orderId,
                "source_screen" to sourceScreen,
                "res_id" to resId
            )
        }
    }

    /**
     * Both bindings are set to null in onDestroyView, so every later use has to go through a safe
     * call.
     */
    var binding: ToggleContainerBinding? = null
    var headerBinding: TitleBarBinding? = null
    var orderId: String? = null
    var adapter: ListAdapter? = null
    var sourceScreen: String? = null

    /**
     * Created on first access, which needs an attached context because the factory takes
     * requireContext(); the first access happens in onViewCreated.
     */
    val viewModel: OrderTimelineVM by lazy {
        ViewModelProvider(
            this,
            OrderViewModelFactory(requireContext())
        )[OrderTimelineVM::class.java]
    }

    /**
     * Uses the larger of the sheet's measured height and half the display height. For example, a
     * 700 px sheet on a 2000 px display peeks at 1000 px, while a 1200 px sheet peeks at its full
     * height.
     */
    override fun getPeekHeight(view: View): Int {
        val minHeight = view.measuredHeight
        val halfHeight = (AppContextHolder.mContext.resources
            .displayMetrics.heightPixels * 0.5f).roundToInt()

        return maxOf(minHeight, halfHeight)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ToggleContainerBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        headerBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title bar is bound against the root view the container inflated, not inflated
        // separately.
        headerBinding = TitleBarBinding.bind(view)

        orderId = arguments?.getString("order_id")
        sourceScreen = arguments?.getString("source_screen")
        val resId = arguments?.getString("res_id")

        // A missing or blank res id leaves the view model's own resId unchanged, and the
        // impression event below reads whichever value results.
        if (!resId.isNullOrBlank()) {
            viewModel.resId = resId
        }

        AnalyticsEvent(
            eventName = "order_timeline_screen_impression",
            tags = arrayOf(
                sourceScreen,
                viewModel.resId,
                orderId
            )
        ).track()

        headerBinding?.closeIcon?.setDebouncedClick {
            dismiss()
        }

        (binding?.secondaryContainer as? RecyclerView)?.let {
            // This runs only when secondaryContainer is a RecyclerView; otherwise adapter stays
            // null and every submitList below is skipped.
            it.layoutManager = LinearLayoutManager(requireContext())
            // The renderers cover the three row types the list can hold, and StepVR and
            // SimpleTextViewVR receive this fragment as their ItemActionListener.
            adapter = ListAdapter(
                listOf(
                    StepVR(this),
                    SimpleTextViewVR(this),
                    SpaceVR()
                )
            )
            it.adapter = adapter
        }

        // The no-content view follows the connection state that each timeline load sets; its retry loads again.
        viewModel.connectionStateEvents.observe(viewLifecycleOwner, TimelineObserverWrapper(OrderTimelineSheetLambda(this)))

        // Started after the observers and adapter exist, so the first state reaches a ready list.
        loadTimeline()
    }

    /**
     * One observer instance is reused across loadTimeline calls, each of which observes a new
     * LiveData from the view model.
     */
    private val timelineObserver = Observer<Resource<OrderTimelineResponse>> {
        handleOrderDetailsState(it)
    }

    private fun handleOrderDetailsState(state: Resource<OrderTimelineResponse>) {
        // The loader is visible only while LOADING and is hidden on both SUCCESS and ERROR.
        binding?.pbLoader?.isVisible = state.status == Resource.Status.LOADING
        when (state.status) {
            Resource.Status.SUCCESS -> {
                // A SUCCESS with null data changes neither the list nor the title; null stepItems
                // passes null to submitList.
                state.data?.let {
                    adapter?.submitList(
                        it.stepItems?.toListOfItems()
                    )
                    headerBinding?.titleText?.text = it.title
                }
            }

            Resource.Status.ERROR -> {
                // On failure the whole list is replaced by a single error row built from the
                // state's message.
                adapter?.submitList(listOf(NCVData.rawHtmlSnackbarError(state.message)))
            }

            Resource.Status.LOADING -> {}
        }
    }

    fun loadTimeline() {
        // Observation is tied to the view's lifecycle, so it stops when the view is destroyed.
        viewModel.getOrderTimelineDetails(orderId).observe(
            viewLifecycleOwner,
            timelineObserver
        )
    }

    override fun onItemClicked(item: ListItem?, position: Int) {
        when (item) {
            is StepItemRVData -> {
                // stepIndex is used as a position in viewModel.timelineSteps. A null list or an
                // out-of-range index does nothing, and no event is tracked.
                item.stepIndex?.toInt()?.let { stepIndex ->
                    viewModel.timelineSteps?.getOrNull(stepIndex)?.let { step ->
                        OrderInfoBottomSheet(
                            context = requireContext(),
                            stepData = step,
                            sourceId = this.orderId
                        ).show()
                        // Tracked only after the info sheet is shown, and tagged with the step's
                        // tag.
                        AnalyticsEvent(
                            eventName = "order_timeline_info_tap",
                            tags = arrayOf(
                                sourceScreen,
                                viewModel.resId,
                                orderId,
                                step.tag
                            )
                        ).track()
                    }
                }
            }

            is SimpleStringModel -> {
                // "1" marks the item whose extra data is the order id to copy
                if (item.id == "1") {
                    (item.extraData as? String)?.let { data ->
                        context?.let { copyToClipboard(it, data) }
                        context?.showGreyToast(
                            AppContextHolder.mContext.resources.getString(R.string.order_id_copied)
                        )
                        // Tagged with the copied value itself rather than the fragment's orderId.
                        AnalyticsEvent(
                            eventName = "order_id_copy_tap",
                            tags = arrayOf(
                                sourceScreen,
                                viewModel.resId,
                                data
                            )
                        ).track()
                    }
                }
            }
        }
    }

    /** Sizes the sheet to the timeline once its header and list are laid out. */
    fun setTimelineHeader(rootLayout: ConstraintLayout?) {
        // A null rootLayout makes this a no-op; otherwise the work runs later on the layout's
        // message queue, not during this call.
        rootLayout?.post(DeferredUiRunnable(this, 3))
    }

    /** The sheet's peek height from the laid-out timeline. */
    fun setupBottomSheetHeight(rootLayout: ConstraintLayout?) {
        // Unlike setTimelineHeader, this runs at once instead of posting its work.
        updateSheetHeight(rootLayout)
    }

    /**
     * Item changes are ignored; only clicks are acted on.
     */
    override fun onItemChanged(item: ListItem?, position: Int, payload: String?) {

    }

}
