/*
 * Shows the filter options for one filter capsule in a bottom sheet, with a searchable widget list
 * and apply and clear-all actions. onViewCreated wires the views and HPFilterOptionsVM together:
 * listener objects handle clicks, search text and scrolling, and observers apply each live value
 * from the view model to the views. Only after every observer is registered does it load the
 * arguments into the view model and push the first capsule, invalid state and filter list. That
 * order makes the first values reach views that are already set up.
 */
package com.elsavo.app.v2.popup.filteroptions

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.facebook.internal.NonConsumingTouchListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.elsavo.app.databinding.ExpandedCardBinding
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.base.BaseHPBottomSheetFragment
import com.elsavo.app.v2.beans.FilterCapsule
import com.elsavo.app.v2.beans.InvalidStateData
import com.elsavo.app.v2.orderdetails.reportissues.DispatchClickListener
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.HPWidgetAdapter

class HPFilterOptionsBottomSheet : BaseHPBottomSheetFragment() {

    lateinit var binding: com.elsavo.app.databinding.ExpandedCardBinding
    lateinit var viewModel: HPFilterOptionsVM
    var adapter: HPWidgetAdapter? = null

    override fun getTheme(): Int {
        return com.application.services.partner.R.style.BottomSheetDialogStyleTransparentBackground
    }

    /**
     * Opening straight in the expanded state shows the whole list at once, without the collapsed
     * peek height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // The layout is inflated without attaching to the container, because the fragment adds the
        // returned root itself.
        val inflaterLocal = LayoutInflater.from(context)
        binding = ExpandedCardBinding.inflate(inflaterLocal, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When this returns early, none of the setup below runs, so the lateinit viewModel stays
        // unset and must not be read.
        if (!isActivityActive()) return

        viewModel = ViewModelProvider(this).get(HPFilterOptionsVM::class.java)
        adapter = HPWidgetAdapter()
        binding.filterList.layoutManager = LinearLayoutManager(binding.filterList.context)
        binding.filterList.adapter = adapter

        binding.closeButton.setOnClickListener(FilterOptionsClickListener(this, 0))
        // The field is reset before the debounced listener is attached, so the reset comes ahead
        // of any search handling.
        binding.searchEditText.setText("")
        ViewUtils2.onTextChangedDebounced(binding.searchEditText, lifecycleScope,
                SearchQueryListener(binding, this))
        binding.filterList.setOnTouchListener(NonConsumingTouchListener(3))
        binding.filterList.addOnScrollListener(FilterListScrollListener(binding, this))

        viewModel.filterListLive.observe(viewLifecycleOwner, FilterListObserver(this))
        viewModel.selectedLive.observe(viewLifecycleOwner, Observer(FilterCapsuleBinder(this)))
        viewModel.clearAllVisibleLive.observe(viewLifecycleOwner, ClearAllVisibilityObserver(this))
        viewModel.applyEnabledLive.observe(viewLifecycleOwner, Observer(SubmitButtonStateObserver(this)))
        viewModel.dismissLive.observe(viewLifecycleOwner, Observer(CapsuleSelectionHandler(this)))
        viewModel.invalidLive.observe(viewLifecycleOwner, Observer(InvalidStateDataObserver(this)))

        ViewUtils2.onSafeClick(binding.applyCta, ApplyClickAction(this))
        ViewUtils2.onSafeClick(binding.clearAllCta, ClearAllClickAction(this))
        binding.clearSearchButton.setOnClickListener(DispatchClickListener(binding, 12))
        binding.backgroundView.setOnClickListener(FilterOptionsClickListener(this, 1))

        // This must run first, because selectedCapsule and invalidState are read below only after
        // the arguments are loaded.
        viewModel.initFromArguments(arguments)
        viewModel.selectedLive.value = viewModel.selectedCapsule
        viewModel.invalidLive.value = viewModel.invalidState
        // The saved originalFilters hold per-item copies, while buildFilters gets the items
        // themselves, so changes made through the widget filters leave the saved items' own fields
        // as they were.
        val originalFilters = viewModel.selectedCapsule?.filterData?.toMutableList()
        viewModel.originalFilters = originalFilters?.map { it.copy() } ?: emptyList()
        viewModel.widgetFilters = viewModel.buildFilters(originalFilters)
        // The shown list is derived from widgetFilters, so widgetFilters must be assigned first.
        viewModel.filterListLive.value = viewModel.widgetFilters.extractWidgetConfigs()
        viewModel.refreshFilters()
    }

    var needsRefresh = false
    var invalidStateData: InvalidStateData? = null

    companion object {
        /**
         * The canonical class name serves as the fragment tag in show.
         */
        private val TAG = HPFilterOptionsBottomSheet::class.java.canonicalName

        /** Shows [capsule]'s options over [fragmentManager], which gets the picks back; [invalidState] shows when no option matches. */
        fun show(fragmentManager: FragmentManager, capsule: FilterCapsule?, invalidState: InvalidStateData?) = HPFilterOptionsBottomSheet().apply {
            // bundleOf accepts only values a Bundle can hold, such as Parcelable or Serializable
            // types, and throws IllegalArgumentException otherwise; a null capsule or state is
            // stored as null.
            arguments = bundleOf(HPFilterOptionsVM.KEY_FILTER_CAPSULE to capsule, HPFilterOptionsVM.KEY_INVALID_STATE to invalidState)
        }.show(fragmentManager, TAG)
    }
}
