/*
 * Shows the add-ons list for marking items out of stock, with its state held in a view model
 * shared with the host activity. onViewCreated copies the arguments from newInstance into the view
 * model, attaches an adapter built from the view model's curator, and binds a helper action to
 * each view model stream for the view's lifetime. Any schedule sheet attached as a child gets
 * bottomSheetListener, which sends a confirmed stock change to markAddOnOOS. Curation starts only
 * after the editable flag is set on the curator.
 */
package com.application.services.partner.menu.addons

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentOnAttachListener
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.data.model.TimingScheduleSelectionData
import com.application.services.partner.menu.databinding.FragmentMenuAddOnsOosDetailsBinding
import com.application.services.partner.menu.home.ui.fragment.MenuTimingScheduleSelectionBottomSheet
import com.application.services.partner.menu.home.ui.model.MenuOOSData
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.uikit.snippet.ImageVR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter

class MenuAddOnsOOSDetailsFragment : BaseFragment() {

    /**
     * Scoped to the activity, so other fragments of the same activity share this state;
     * requireActivity means it must not be read before the fragment is attached.
     */
    val viewModel by lazy {
        MenuAddOnsOOSViewModel.fromActivity(requireActivity())
    }

    /**
     * Renderers come from the curator for this view model, with ImageVR appended so image rows can
     * also be drawn.
     */
    val adapter by lazy {
        ListAdapter(
            viewModel.curator.getViewRenderers(viewModel).apply {
                add(ImageVR())
            }
        )
    }

    val bottomSheetListener = object : MenuTimingScheduleSelectionBottomSheet.SheetCallback {
        override fun onStockUpdated(oosData: MenuOOSData) {
            viewModel.markAddOnOOS(oosData)
        }

        override fun onDismissed(oosData: MenuOOSData) {
            if (oosData != null) {
                // Rebinds only the row the sheet carried a position for, so that row redraws from
                // the current list data.
                adapter.notifyItemChanged(oosData.itemPosition ?: -1)
            }
        }
    }

    // Hands the schedule bottom sheet its callback once it is attached as a child
    private val resultListener = FragmentOnAttachListener { _, fragment ->
        (fragment as? MenuTimingScheduleSelectionBottomSheet)?.listener = bottomSheetListener
    }

    /**
     * Valid only between onCreateView and onDestroyView, and cleared there so the fragment keeps
     * no views after they are destroyed.
     */
    private var binding: FragmentMenuAddOnsOosDetailsBinding? = null

    /** The screen's binding, as its actions (the loading separator) read it. */
    val headerBinding: FragmentMenuAddOnsOosDetailsBinding?
        get() = binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        FragmentMenuAddOnsOosDetailsBinding.inflate(inflater, container, false).let {
            binding = it
            return it.rootLayout
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Falls back to menu_screen and a null schedule when the fragment was created without
        // these arguments.
        viewModel.analyticsScreen = arguments?.getString("arg_source_screen") ?: "menu_screen"
        viewModel.timingSchedule = arguments?.getParcelable("arg_timing_schedule_selection_data")

        // Registered before the observers below, so even the first sheet opened by a view model
        // event gets its callback.
        childFragmentManager.addFragmentOnAttachListener(resultListener)

        binding?.toolbar?.apply {
            navigationIcon = AppContextHolder.mContext.resources.getDrawable(R.drawable.ic_back_arrow, AppContextHolder.mContext.theme)
            setNavigationOnClickListener {
                activity?.finish()
            }
        }

        binding?.itemsRV?.apply {
            adapter = this@MenuAddOnsOOSDetailsFragment.adapter
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
        }

        // Every stream is observed with the view lifecycle, so callbacks stop at onDestroyView,
        // when binding becomes null.
        viewModel.bottomSheetEvent.observe(viewLifecycleOwner, Observer(ShowSheetOrDialogAction(this)))
        viewModel.items.observe(viewLifecycleOwner, Observer(SubmitAddOnsListAction(this)))
        viewModel.positionEvents.observe(viewLifecycleOwner, Observer(NotifyItemChangedAction(this)))
        viewModel.itemClickEvents.observe(viewLifecycleOwner, Observer(ExpandCollapseAction(this)))
        viewModel.refreshEvents.observe(viewLifecycleOwner, Observer(StockUpdateNotifier(this)))
        viewModel.dialogEvent.observe(viewLifecycleOwner, Observer(ShowDialogAction(this)))
        viewModel.loading.observe(viewLifecycleOwner, Observer(VisibilityToggleAction(this)))
        viewModel.messageEvent.observe(viewLifecycleOwner, Observer(OOSDetailsMessageAction(this)))
        // Results keyed OOS_request arrive through the activity's fragment manager, not this
        // fragment's, and only while the view lifecycle is active.
        activity?.supportFragmentManager?.setFragmentResultListener("OOS_request", viewLifecycleOwner, OOSRequestActionListener(this, 0))

        // Defaults to false only when arguments are missing; newInstance itself defaults the flag
        // to true. It is set before curateUIData so curation sees it.
        val isTabEnabled = arguments?.getBoolean("arg_is_addons_editable") ?: false
        viewModel.curator.isTabEnabled = isTabEnabled
        viewModel.curateUIData()
    }

    companion object {
        fun newInstance(
            arg_source_screen: String?,
            arg_is_addons_editable: Boolean = true,
            data: TimingScheduleSelectionData? = null,
        ): MenuAddOnsOOSDetailsFragment {
            val args = Bundle()
            args.putString("arg_source_screen", arg_source_screen)
            args.putBoolean("arg_is_addons_editable", arg_is_addons_editable)
            args.putParcelable("arg_timing_schedule_selection_data", data)

            return MenuAddOnsOOSDetailsFragment().apply {
                arguments = args
            }
        }
    }
}
