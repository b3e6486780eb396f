/*
 * Shows a bottom sheet of timing options, grouped in cards, for when a menu item comes back in
 * stock. onViewCreated reads both arguments and seeds the view model's dataCurator with a custom
 * date four hours ahead and the custom option's day limit, then builds the list and wires LiveData
 * to the adapter and the action button. Picking the "custom" row inserts a date-time selector row
 * into its card, and picking another row removes it again. Date callbacks from that selector
 * decide whether the action button is enabled. Confirming reports onStockUpdated, and any other
 * dismissal reports onDismissed.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.application.services.partner.data.model.TimingScheduleSelectionData
import com.application.services.partner.data.model.TimingSelectOption
import com.application.services.partner.menu.MenuViewModelFactory
import com.application.services.partner.menu.databinding.MenuTimingBottomSheetBinding
import com.application.services.partner.menu.databinding.ToolbarBinding
import com.application.services.partner.menu.home.ui.model.MenuOOSData
import com.application.services.partner.menu.home.ui.viewmodel.MenuTimingScheduleSelectionViewModel
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioModel
import com.application.services.partner.utils.CalendarUtils
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.snippet.CardContainerData
import com.application.services.uikit.snippet.DateSelectionListener
import com.application.services.uikit.snippet.DateTimeSelectorRVData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.showShortToast
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Date
import kotlin.math.roundToInt
import com.application.services.partner.utils.getFourHoursFromNow

/**
 * Receives row clicks through ItemActionListener and date picks from the selector row through
 * DateSelectionListener; both are handed to the curator when the list is built.
 */
class MenuTimingScheduleSelectionBottomSheet : BaseBottomSheetFragment(), ItemActionListener,
    DateSelectionListener {

    /**
     * On confirm only onStockUpdated fires, because the confirm handler clears notifyOnDismiss
     * first; every other dismissal fires onDismissed with the curator's current stock data.
     */
    interface SheetCallback {
        fun onStockUpdated(stockData: MenuOOSData)
        fun onDismissed(stockData: MenuOOSData)
    }

    companion object {

        private const val ARG_TIMING_SCHEDULE_SELECTION_DATA = "arg_timing_schedule_selection_data"
        private const val ARG_STOCK_UPDATE_DATA = "arg_stock_update_data"

        /**
         * Either argument may be null; onViewCreated then shows an error toast and closes the
         * sheet instead of building the list.
         */
        fun newInstance(
            timingScheduleSelectionData: TimingScheduleSelectionData?,
            stockData: MenuOOSData?
        ): MenuTimingScheduleSelectionBottomSheet {
            val args = Bundle()
            args.putParcelable(ARG_TIMING_SCHEDULE_SELECTION_DATA,timingScheduleSelectionData)
            args.putParcelable(ARG_STOCK_UPDATE_DATA, stockData)

            val instance = MenuTimingScheduleSelectionBottomSheet()
            instance.arguments = args
            return instance
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so all use after the view is gone goes
     * through safe calls.
     */
    private var contentBinding: MenuTimingBottomSheetBinding? = null

    /** The sheet's content views under the name its button state handler reads. */
    val binding: MenuTimingBottomSheetBinding? get() = contentBinding
    /**
     * Bound to the sheet's root view in onViewCreated and released together with contentBinding.
     */
    private var footerBinding: ToolbarBinding? = null

    /**
     * Created on first access, which needs an attached context; onViewCreated and onDismiss are
     * the places that read it.
     */
    val viewModel : MenuTimingScheduleSelectionViewModel by lazy {
        ViewModelProvider(this,
            MenuViewModelFactory(
                requireContext().applicationContext)
        )[MenuTimingScheduleSelectionViewModel::class.java]
    }

    var listener: SheetCallback? = null

    /**
     * Stays null when the arguments are missing; the observers and the click handler use safe
     * calls for that case.
     */
    var adapter: ListAdapter? = null

    /**
     * Starts true so closing the sheet reports onDismissed by default.
     */
    private var notifyOnDismiss : Boolean = true

    /** Whether a dismissal still reports the selection as dismissed ([notifyOnDismiss]; the confirm handler clears it). */
    var isConfirmed: Boolean
        get() = notifyOnDismiss
        set(value) {
            notifyOnDismiss = value
        }

    /**
     * Peeks at three quarters of the screen height, e.g. 2400 px tall gives 1800 px.
     */
    override fun getPeekHeight(view: View): Int {
        return (AppContextHolder.appContext.resources.displayMetrics.heightPixels * 0.75f).roundToInt()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated against the parent for layout params but not attached; the dialog attaches the
        // returned root.
        contentBinding = MenuTimingBottomSheetBinding.bind(
            inflater.inflate(
                R.layout.bottom_sheet_menu_timing_schedule_selection,
                parent,
                false
            )
        )
        return contentBinding!!.root
    }

    /**
     * Bindings are dropped before the base teardown so nothing holds the destroyed views.
     */
    override fun onDestroyView() {
        contentBinding = null
        footerBinding = null
        super.onDestroyView()
    }

    /**
     * Reads the curator, so the view model is created here if it was never touched.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (notifyOnDismiss) {
            listener?.onDismissed(viewModel.dataCurator.stockData())
        }
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        footerBinding = ToolbarBinding.bind(view)

        val arguments = arguments

        val stockData = arguments?.getParcelable<MenuOOSData>(ARG_STOCK_UPDATE_DATA)
        val timingScheduleSelectionData = arguments?.getParcelable<TimingScheduleSelectionData>(
            ARG_TIMING_SCHEDULE_SELECTION_DATA
        )

        // Must be set before initialize, which receives it as the default custom date.
        viewModel.customDate = CalendarUtils.getFourHoursFromNow()

        // The day limit comes from the first non-null option with slug "custom"; with no such
        // option, or no limit on it, 7 days are allowed.
        val customOption = timingScheduleSelectionData?.autoTurnOn?.timingSelectOptions?.asSequence()
            ?.filterNotNull()?.firstOrNull {
                it.slug == "custom"
            }
        viewModel.dataCurator.initialize(stockData, timingScheduleSelectionData, viewModel.customDate,
            customOption?.maxCustomDaysAllowed ?: 7)


        // Both arguments are required; with either missing the list is never built.
        if (timingScheduleSelectionData != null && stockData != null) {

            // Observers are tied to the view lifecycle, so they stop when the view is destroyed
            // and are not left behind after the sheet is reopened.
            viewModel.rvDataListSource.observe(viewLifecycleOwner) { list ->
                adapter?.updateList(list)
            }
            viewModel.anySelectedSource.observe(viewLifecycleOwner) { anySelected ->
                contentBinding?.btnAction?.isEnabled = anySelected
            }
            footerBinding?.apply {
                tvTitle.text = timingScheduleSelectionData.headerTitle

                ivClose.setDebouncedClick {
                    dismiss()
                }
            }

            contentBinding?.apply {

                // Starts disabled until anySelectedSource reports a selection.
                btnAction.isEnabled = false
                btnAction.text = timingScheduleSelectionData.actionBtnData?.text
                btnAction.setDebouncedClick {
                    // The flag must be cleared before dismiss(), or onDismiss would also send
                    // onDismissed after onStockUpdated.
                    notifyOnDismiss = false
                    listener?.onStockUpdated(viewModel.dataCurator.stockData())
                    dismiss()
                }

                val latRv = recyclerview

                // The sheet is passed twice: once as the row-click listener and once as the date
                // listener for the selector row.
                adapter = ListAdapter(viewModel.dataCurator.buildList(this@MenuTimingScheduleSelectionBottomSheet,
                    this@MenuTimingScheduleSelectionBottomSheet))

                latRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // Separator is shown only once the list is scrolled away from the top
                        line.visibility =
                            if (recyclerView.canScrollVertically(-1)) View.VISIBLE else View.GONE
                    }
                })
                // Turning off change animations makes replaced rows redraw in place rather than
                // cross-fade.
                val anim = latRv.itemAnimator
                if (anim is SimpleItemAnimator) {
                    anim.supportsChangeAnimations = false
                }
                // Setting layout for list
                val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.VERTICAL, false
                )
                latRv.layoutManager = layoutManager

                latRv.adapter = adapter
            }

            // Runs after the adapter is attached, so the curated list has a target when it is
            // published.
            viewModel.curateRvDataList()
        } else {
            context?.apply {
                showShortToast(
                    AppContextHolder.appContext.resources.getString(
                        com.application.services.partner.R.string.oops_something_went_wrong_please_try_again
                    )
                )
            }
            // The log is written before closing; dismissAllowingStateLoss closes even if state was
            // already saved.
            FirebaseCrashlytics.getInstance()
                .log("Timing schedule selection argument data not received in MenuTimingScheduleSelectionBottomSheet")
            dismissAllowingStateLoss()
        }
    }

    /**
     * Works on a copy of the adapter's current list: updateSelection marks the clicked row in the
     * copy, the custom selector row is added or removed inside its card, the copy is published
     * through rvDataList, and selectedTiming is updated last.
     */
    fun selectClickHandler(item: ListItem, position : Int) {
        if (item is TextWithRightRadioModel) {
            val dataList = adapter?.currentList?: listOf()
            (item.extraData as? TimingSelectOption)?.let { selectedOption ->
                if(selectedOption.slug == "custom"){
                    // For "custom", the card holding the clicked radio row gets the date selector
                    // at index position + 1, e.g. position 2 puts it at index 3 of that card's
                    // children.
                    val mutableDataList = ArrayList(dataList.toList())
                    viewModel.updateSelection( mutableDataList, item)
                    viewModel.dataCurator.dateTimeSelectorData()?.let { dateSelectorData ->
                        mutableDataList.filterIsInstance<CardContainerData>()
                            .find { data ->
                                data.childDataList.any {
                                    it is TextWithRightRadioModel && (it.id == item.id)
                                }
                            }?.takeIf { card -> card.childDataList.none { it is DateTimeSelectorRVData } }?.apply {
                                val mutableCustomDataList = ArrayList(childDataList)
                                mutableCustomDataList
                                    .add(position+1, dateSelectorData)
                                this.childDataList = mutableCustomDataList
                            }
                    }
                    viewModel.rvDataList.value = mutableDataList
                } else {
                    val mutableDataList = ArrayList(dataList.toList())
                    viewModel.updateSelection( mutableDataList, item)

                    // selectedTiming still holds the previous option here, so the selector is
                    // removed only when the user leaves "custom".
                    if(viewModel.selectedTiming?.slug == "custom"){
                        mutableDataList.filterIsInstance<CardContainerData>()
                            .find { data ->
                                data.childDataList.any {
                                    it is DateTimeSelectorRVData
                                }
                            }?.apply {
                                val dateTimeSelectorIndex = this.childDataList.indexOfFirst {
                                    it is DateTimeSelectorRVData
                                }
                                // indexOfFirst returns -1 when no selector is found, and the card
                                // is then left as it is.
                                if(dateTimeSelectorIndex >= 0){
                                    val mutableCustomDataList = ArrayList(childDataList)
                                    mutableCustomDataList.removeAt(dateTimeSelectorIndex)
                                    this.childDataList = mutableCustomDataList
                                }
                            }
                    }
                    viewModel.rvDataList.value = mutableDataList
                }

                // Updated only after the list edits, because the branch above depends on the old
                // value.
                viewModel.selectedTiming = selectedOption

            }
        }
    }

    /**
     * Only radio rows react to clicks; every other row type is ignored.
     */
    override fun onItemClicked(item: ListItem?, position: Int) {
        when (item) {
            is TextWithRightRadioModel -> {
                selectClickHandler(item, position)
            }
        }
    }

    override fun onItemChanged(item: ListItem?, position: Int, updatedText: String?) {

    }

    /**
     * A start date that fails isDateValid disables the action button again.
     */
    override fun setStartDate(date: Date) {
        viewModel.anySelected.value = viewModel.isDateValid(date)
    }

    /**
     * End dates do not affect the selection; only start and selected dates drive the button.
     */
    override fun setEndDate(date: Date) {

    }

    override fun setSelectedDate(date: Date) {
        viewModel.anySelected.value = viewModel.isDateValid(date)
    }
}
