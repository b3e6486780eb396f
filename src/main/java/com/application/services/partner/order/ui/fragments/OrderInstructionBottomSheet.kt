/*
 * Shows a bottom sheet whose rows come from OrderInstructionViewModel. Once the view exists, it
 * reads its arguments, hands the "api_object" parcelable to the view model and requests snippets.
 * Each emitted state's uiList is submitted to a ListAdapter built from the view model's snippet
 * curator. Clicks arrive either as the view model's click-action events or as row taps, and go to
 * OrderInstructionActionHandler. When the view model reports no content, the sheet dismisses
 * itself, and as a DialogHost it shows dialogs through its own child fragment manager.
 */
package com.application.services.partner.order.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.order.databinding.LayoutOrderInstructionBinding
import com.application.services.partner.order.viewmodels.OrderInstructionViewModel
import com.application.services.partner.order.viewmodels.OrderViewModelFactory
import com.application.services.partner.ui.viewinteractions.DialogHost
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.ui.viewrenderers.PositiveNegativeSnippetData
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setBottomSheetPeekHeight
import com.application.services.uikit.utils.setDialogShowListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class OrderInstructionBottomSheet : BottomSheetDialogFragment(), ItemActionListener, DialogHost {


    companion object {
        /**
         * Computed once, on first use of the companion, as 90% of the screen height from the
         * app-wide context; a 2000-pixel-high display gives 1800.
         */
        val sheetHeight =
            (AppContextHolder.mContext.resources.displayMetrics.heightPixels * 0.9f).roundToInt()
    }

    /**
     * Lazy, so the view model is created on first access from onViewCreated, when requireContext
     * has a context to return.
     */
    val viewModel: OrderInstructionViewModel by lazy {
        val factory = OrderViewModelFactory(requireContext())
        ViewModelProvider(this, factory).get(OrderInstructionViewModel::class.java)
    }

    /**
     * Each cast yields null when the activity or parent fragment does not implement that
     * interface, and the handler is then built with that null.
     */
    val presenter: OrderInstructionActionHandler by lazy {
        OrderInstructionActionHandler(
            this, activity as? ViewInteractionListener,
            parentFragment as? DialogHost, InstructionResultCallback(this)
        )
    }

    /**
     * The renderers get this sheet as their ItemActionListener, so row taps come back to
     * onItemClicked.
     */
    val adapter: ListAdapter by lazy {
        ListAdapter(
            viewModel.snippetCurator.getViewRenderers(this)
        )
    }

    /**
     * Set only in onViewCreated and cleared in onDestroyView, so it is null outside the view's
     * lifetime.
     */
    var binding: LayoutOrderInstructionBinding? = null

    /**
     * Returns the lifecycle owner of this host's view.
     * @return The view lifecycle owner
     */
    override fun getStateLiveData(): LifecycleOwner {
        return viewLifecycleOwner
    }

    /**
     * Shows a dialog in this host, unless its state is already saved.
     * @param dialogFragment The dialog fragment to be shown
     */
    override fun showDialog(dialogFragment: DialogFragment) {
        // Showing after the state is saved would make the fragment manager throw
        // IllegalStateException, so the dialog is dropped instead.
        if (childFragmentManager.isStateSaved.not()) {
            dialogFragment.show(childFragmentManager, dialogFragment.javaClass.canonicalName)
        }
    }

    /**
     * Does nothing for this host.
     */
    override fun dismissDialog() {

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view =
            LayoutOrderInstructionBinding.bind(inflater.inflate(R.layout.layout_order_instruction,
                null,
                false))
        return view.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setBottomSheetPeekHeight(sheetHeight)
        // A missing argument bundle or key counts as dismissible; only an explicit false stops
        // both back-press and outside-touch cancelling.
        val dismiss = arguments?.getBoolean("is_dismissible", true) != false
        val shouldOpenInV2Container =
            arguments?.getBoolean("should_open_in_v2_container") ?: false
        dialog?.setCancelable(dismiss)
        dialog?.setCanceledOnTouchOutside(dismiss)

        if (shouldOpenInV2Container) {
            // The status bar is requested only when the sheet is dismissible.
            setDialogShowListener(isStatusBarNeeded = dismiss)
        }

        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Collection stops when the view falls below STARTED and restarts on return, so the
            // list is not updated while the sheet is stopped.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect {
                    adapter.submitList(it.uiList)
                }
            }
        }

        viewModel.clickActionEvents.observe(viewLifecycleOwner) { action ->
            presenter.handleClick(action)
        }
        viewModel.noContentStateEvents.observe(viewLifecycleOwner) {
            dismiss()
        }
        binding = LayoutOrderInstructionBinding.bind(view)
        viewModel.apiCallAction =
            arguments?.getParcelable("api_object")
        viewModel.getSnippets()
        binding?.listView?.let { rv ->
            rv.layoutManager = LinearLayoutManager(rv.context)
            rv.adapter = adapter
        }
        // Tracked on every view creation, so recreating the view logs another impression.
        AnalyticsEvent(
            "screen_impression",
            arrayOf("order_instruction_bottom_sheet", AppPreferences2.getResId())
        ).track()
    }

    override fun onItemClicked(item: ListItem?, position: Int) {
        // The data-class check runs first, so a PositiveNegativeSnippetData row that also carries
        // a click action still goes to the view model. Other rows with a click action go to the
        // presenter, and anything else, including null, is ignored.
        if (item is PositiveNegativeSnippetData)
            viewModel.handlePositiveNegativeInteraction(item)
        else if (item is ClickActionProvider) {
            presenter.handleClick(item.clickAction)
        }
    }

    override fun onItemChanged(item: ListItem?, position: Int, payload: String?) {

    }


}
