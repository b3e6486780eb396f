/*
 * Bottom sheet that lets a user pick a time option, a date and a checkbox, then submits them
 * through DeliverySettingsViewModel.saveAdminStatus. The sheet reads its map of options from the
 * "bundle" argument and asks the view model for the sheet's configuration. The rows it shows come
 * only from the view model's snippets flow. The user's choices go back onto the view model:
 * startTime, endTime, selectedDate and isBusy, followed by a call to shouldEnableConfirmBtn.
 * Further flows drive the continue button's enabled state, colour and text. A refresh emission
 * retries orders, waits five seconds, notifies the parent and closes the sheet.
 */
package com.application.services.partner.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.databinding.OtpDialogBinding
import com.application.services.partner.ui.viewmodels.DeliverySettingsViewModel
import com.application.services.partner.ui.viewmodels.PartnerViewModelFactory
import com.application.services.partner.ui.viewrenderers.FilterRadioViewRenderer
import com.application.services.partner.ui.viewrenderers.FilterValueInteraction
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.utils.collectWithLifecycle
import com.application.services.uikit.R as CoreR
import com.application.services.uikit.snippet.DateSelectionListener
import com.application.services.uikit.snippet.DateTimeSelectorDelegate
import com.application.services.uikit.snippet.DateTimeSelectorRVData
import com.application.services.uikit.snippet.TextWithCheckBoxData
import com.application.services.uikit.snippet.TextWithCheckBoxDelegate
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ResourceUtil
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setBgColor
import com.application.services.uikit.utils.setOnDebouncedClickListener
import java.util.Date
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AdminStatusToggleOffBottomSheet : BaseBottomSheetFragment(),
    FilterValueInteraction, DateSelectionListener, ItemActionListener {
    /**
     * Set in onViewCreated and cleared in onDestroyView, so every use goes through ?. and does
     * nothing while no view exists.
     */
    internal var binding: OtpDialogBinding? = null
    internal var adapter: ListAdapter? = null

    private var viewModel: DeliverySettingsViewModel? = null

    /**
     * Resolved in onAttach. It is called on every detach and after each refresh emission.
     */
    internal var parentListener: OrderAlertsPerformClick? = null

    companion object {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent = parentFragment
        // A parent fragment takes precedence over the host context. If a parent exists but does
        // not implement OrderAlertsPerformClick, the listener stays null and the context is not
        // tried.
        parentListener = if (parent != null) {
            parent as? OrderAlertsPerformClick
        } else {
            context as? OrderAlertsPerformClick
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottom_sheet_admin_status_toggle_off, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = OtpDialogBinding.bind(view)

        // The view model is created only when a context is present; otherwise every later
        // viewModel?. call in this class does nothing.
        context?.let {
            viewModel = ViewModelProvider(
                this, PartnerViewModelFactory(it)
            )[DeliverySettingsViewModel::class.java]
        }

        // This must run after the view model is assigned above, because loadFilterData returns
        // immediately when viewModel is null.
        loadFilterData()

        adapter = ListAdapter(
            listOf(
                FilterRadioViewRenderer(this),
                TitleVR(null),
                DateTimeSelectorDelegate(this),
                TextWithCheckBoxDelegate(this)
            )
        )

        binding?.let {
            it.rvInfo.layoutManager = LinearLayoutManager(
                it.rvInfo.context,
                RecyclerView.VERTICAL,
                false
            )
            it.rvInfo.adapter = adapter
            it.rvInfo.setHasFixedSize(false)

            it.ivClose.setOnDebouncedClickListener {
                dismissAllowingStateLoss()

            }
            it.btnContinue.setOnDebouncedClickListener {
                viewModel?.let { vm ->
                    val startTime = vm.startTime
                    val endTime = vm.endTime
                    // This is the Date's toString form, or null when no date has been chosen yet.
                    val expDate = vm.selectedDate?.toString()

                    // The "bundle" argument is copied into a mutable map, so a missing bundle
                    // yields an empty map before auto_on is added.
                    val previousExtra = arguments?.getBundle("bundle")?.let { bundle ->
                        ListUtils2.bundleToMap(bundle)
                    }.orEmpty().toMutableMap<String, Any?>()
                    // This is true only when validateTime is exactly true; false and null both
                    // give false.
                    previousExtra["auto_on"] = viewModel?.validateTime == true

                    vm.saveAdminStatus(
                        expDate = expDate,
                        startTime = startTime,
                        endTime = endTime,
                        extraData = previousExtra.toMap()
                    )
                }
            }

        }

        // Observe snippets list from ViewModel
        viewModel?.snippets?.collectWithLifecycle(viewLifecycleOwner, Lifecycle.State.STARTED) { snippets ->
            adapter?.submitList(snippets as? List<ListItem>)
        }

        // Observe ViewModel StateFlow for confirm button enablement
        viewModel?.confirmBtnEnabledFlow?.collectWithLifecycle(viewLifecycleOwner, Lifecycle.State.STARTED) { isEnabled ->
            binding?.btnContinue?.isEnabled = isEnabled
            // The background tracks the enabled state set on the line above.
            binding?.btnContinue?.setBgColor(
                if (isEnabled) CoreR.color.zomato_red else CoreR.color.nitro_300
            )
        }

        // For each emission the collector retries orders on the live preview fragment if one
        // exists, suspends for 5000 ms, then notifies the parent and dismisses the sheet.
        viewModel?.refreshRequestsFlow?.collectWithLifecycle(viewLifecycleOwner, Lifecycle.State.STARTED) {
            ListUtils2.livePreviewFragment()?.retryOrders()
            delay(5000)
            parentListener?.onRetryClicked()
            dismissAllowingStateLoss()
        }

        viewModel?.adminStatusFlow?.collectWithLifecycle(viewLifecycleOwner, Lifecycle.State.STARTED) { resString ->
            binding?.btnContinue?.text = resString
        }
    }

    /**
     * This has the same body as applyDate. It updates the first DateTimeSelectorRVData row in
     * place and mirrors the date into the view model.
     */
    override fun setStartDate(date: Date) {
        val dateItem = adapter?.currentList?.filterIsInstance<DateTimeSelectorRVData>()?.firstOrNull()
        dateItem?.selectedDate = date
        // The 0 fallback is used only when the adapter or its list is null.
        adapter?.notifyItemChanged(adapter?.currentList?.indexOfFirst { i -> i == dateItem } ?: 0)
        viewModel?.selectedDate = date
        // The confirm state is re-evaluated from the busy flag and the date just stored.
        viewModel?.let { vm -> vm.shouldEnableConfirmBtn(vm.isBusy, viewModel?.selectedDate) }
    }

    override fun setEndDate(date: Date) {
        applyDate(date)
    }

    override fun setSelectedDate(date: Date) {
        applyDate(date)
    }

    /**
     * It is shared by setEndDate and setSelectedDate, so both callbacks write to the same date row
     * and the same view model field.
     */
    fun applyDate(date: Date) {
        val dateItem = adapter?.currentList?.filterIsInstance<DateTimeSelectorRVData>()?.firstOrNull()
        dateItem?.selectedDate = date
        adapter?.notifyItemChanged(adapter?.currentList?.indexOfFirst { i -> i == dateItem } ?: 0)
        viewModel?.selectedDate = date
        viewModel?.let { vm -> vm.shouldEnableConfirmBtn(vm.isBusy, viewModel?.selectedDate) }
    }

    override fun onFilterValueChanged(
        position: Int,
        item: ListItem?,
        checked: Boolean
    ) {
        // Only radio rows react; other item types are ignored.
        if (item is FilterTypeItem.FilterRadioItem) {
            adapter?.currentList?.let { list ->
                list.forEachIndexed { index, ele ->
                    if (index == position) {
                        (ele as? FilterTypeItem.FilterRadioItem)?.isSelected = checked
                        // The tapped row supplies both times: its extraData string becomes
                        // startTime (empty if it is not a String), and its title text becomes
                        // endTime.
                        viewModel?.startTime = ((ele as? FilterTypeItem.FilterRadioItem)?.extraData as? String).orEmpty()
                        viewModel?.endTime = (ele as? FilterTypeItem.FilterRadioItem)?.title.toString()
                    } else {
                        // Every other radio row gets the opposite of checked. For example, checked
                        // = true selects the tapped row and clears all the others.
                        when (ele) {
                            is FilterTypeItem.FilterRadioItem -> {
                                (ele as? FilterTypeItem.FilterRadioItem)?.isSelected = !checked
                            }

                            else -> {}
                        }
                    }
                }
            }
            // A full redraw is used because several radio rows may have changed.
            adapter?.notifyDataSetChanged()
            // Any radio change marks the view model busy before the confirm button is re-checked.
            viewModel?.isBusy = true
            viewModel?.let { vm -> vm.shouldEnableConfirmBtn(vm.isBusy, viewModel?.selectedDate) }
        }
    }

    // ---------------------- HELPERS ----------------------
    /**
     * Loads page filter data from bundle arguments if present.
     */
    fun loadFilterData() {
        // Without a view model nothing is requested.
        viewModel?.let { vm ->
            val filterType = arguments?.getBundle("bundle")?.let {
                ListUtils2.bundleToMap(it)
            }.orEmpty()
            // The config request runs in the view model's scope. The list is filled only from the
            // snippets flow collected in onViewCreated.
            vm.viewModelScope.launch {
                vm.getAdminBottomSheetConfig(type = filterType)
            }
        }
    }

    /**
     * The peek height is 75% of the screen height, rounded; for example, 2000 px gives 1500.
     */
    override fun getPeekHeight(view: View): Int = (AppContextHolder.mContext.resources.displayMetrics.heightPixels * 0.75f).roundToInt()

    override fun onItemClicked(item: ListItem?, position: Int) {
        when (item) {
            is TextWithCheckBoxData -> {
                // Only a checkbox whose extraData is "datetime" is handled; any other click is
                // ignored.
                when (item.extraData) {
                    "datetime" -> {
                        viewModel?.let { vm ->
                            val isSelected = item.isSelected
                            // A snapshot of the adapter's current list is passed, or an empty list
                            // when there is no adapter.
                            val currentList = adapter?.currentList ?: emptyList()

                            // Cancelling the previous job means that only the latest toggle's
                            // validation keeps running when the checkbox is tapped quickly.
                            vm.pendingJob?.cancel()
                            vm.pendingJob = vm.viewModelScope.launch {
                                vm.setDateTimeValidationCheckBox(isSelected, currentList, position)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * This is empty; text changes from rows are not used by this sheet.
     */
    override fun onItemChanged(
        item: ListItem?,
        position: Int,
        text: String?
    ) {
    }

    override fun onDestroyView() {
        // Cleared before super so no view reference outlives the view.
        binding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        // This runs on every detach, whether the sheet closed through the close button, a refresh
        // or any other route.
        parentListener?.onRetryClicked()
        parentListener  = null
        super.onDetach()
    }
}
