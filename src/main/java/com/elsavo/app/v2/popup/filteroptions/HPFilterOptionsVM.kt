package com.elsavo.app.v2.popup.filteroptions

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.FilterCapsule
import com.elsavo.app.v2.beans.FilterCapsuleData
import com.elsavo.app.v2.beans.InvalidStateData
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpfilteroption.HPFilterOptionWidgetConfig
import com.elsavo.app.v2.widgets.hpfilteroption.INPUT_TYPE
import com.zomato.commons.common.SingleLiveEvent

/**
 * View model of the filter options sheet: the options of one filter capsule, narrowed by the
 * search text, picked one at a time (a radio dropdown) or several (a check box dropdown); apply
 * hands the capsule with its picks back to the listing.
 */
class HPFilterOptionsVM(app: Application) : BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {

    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = BaseHPInteractor(viewModelScope)
    }

    /** The option rows shown: those matching the search text. */
    val filterListLive = MutableLiveData<List<HPWidgetConfig>>()

    /** The capsule whose options the sheet shows. */
    val selectedLive = MutableLiveData<FilterCapsule?>()

    /** Whether any option is picked, so clear-all shows. */
    val clearAllVisibleLive = MutableLiveData<Boolean?>()

    /** Whether the picks differ from those the sheet opened with, so apply is enabled. */
    val applyEnabledLive = MutableLiveData<Boolean?>()

    /** The capsule with its new picks, once applied; the sheet hands it back and closes. */
    val dismissLive = SingleLiveEvent<FilterCapsule?>()

    /** What the list shows when no option matches the search. */
    val invalidLive = MutableLiveData<InvalidStateData?>()

    var selectedCapsule: FilterCapsule? = null
    var invalidState: InvalidStateData? = null

    /** The options as the sheet opened with them, to tell whether the picks changed. */
    var originalFilters: List<FilterCapsuleData> = emptyList()

    /** Every option row of the capsule, searched or not. */
    var widgetFilters: List<HPWidgetConfig> = emptyList()

    private var searchQuery: String = ""

    /** Reads the capsule and the no-result state the sheet was opened with. */
    fun initFromArguments(arguments: Bundle?) {
        selectedCapsule = arguments?.getParcelable(KEY_FILTER_CAPSULE)
        invalidState = arguments?.getParcelable(KEY_INVALID_STATE)
    }

    /** One option row per option of [filters], a radio button or a check box as the capsule's type says. */
    fun buildFilters(filters: List<FilterCapsuleData>?): List<HPWidgetConfig> {
        val inputType = if (selectedCapsule?.filterType == FilterCapsule.SELECT_RADIO_OPTIONS_DROPDOWN)
            INPUT_TYPE.RADIO_BOX else INPUT_TYPE.CHECK_BOX
        val options = filters.orEmpty()
        return options.mapIndexed { index, option ->
            HPFilterOptionWidgetConfig(option, inputType, isRowVisible = index < options.lastIndex).apply {
                viewModel = this@HPFilterOptionsVM
            }
        }
    }

    /** Shows the rows matching the search, and whether clear-all and apply apply. */
    fun refreshFilters() {
        val query = searchQuery
        filterListLive.value = widgetFilters.filter {
            query.isEmpty() ||
                (it as? HPFilterOptionWidgetConfig)?.capsuleData?.name?.contains(query, ignoreCase = true) == true
        }.extractWidgetConfigs()
        val current = currentFilters()
        clearAllVisibleLive.value = current.any { it.isSelected == true }
        applyEnabledLive.value = current.pickedIds() != originalFilters.pickedIds()
    }

    /** Narrows the rows to the options whose name holds [query]. */
    fun onSearchQueryChanged(query: String) {
        searchQuery = query
        refreshFilters()
    }

    /** A row was ticked or unticked: [data] is its config with the new pick. */
    override fun handleAction(data: Any?, action: String) {
        val changed = (data as? HPFilterOptionWidgetConfig)?.capsuleData ?: return
        when (action) {
            "action_filter_option_radio_check_changed" -> updateOptions {
                it.isSelected = it.id == changed.id && changed.isSelected == true
            }
            "action_filter_option_check_changed" -> updateOptions {
                if (it.id == changed.id) it.isSelected = changed.isSelected
            }
        }
    }

    /** Unticks every option. */
    fun clearAll() = updateOptions { it.isSelected = false }

    /** Hands the capsule back with the current picks. */
    fun applyFilters() {
        val capsule = selectedCapsule ?: return
        val current = currentFilters()
        capsule.filterData = current
        capsule.isSelected = current.any { it.isSelected == true }
        dismissLive.value = capsule
    }

    /** Rows with their options copied and changed by [change], so the list redraws them. */
    private fun updateOptions(change: (FilterCapsuleData) -> Unit) {
        widgetFilters = widgetFilters.map { config ->
            (config as? HPFilterOptionWidgetConfig)?.copy()?.also { change(it.capsuleData) } ?: config
        }
        refreshFilters()
    }

    private fun currentFilters(): List<FilterCapsuleData> =
        widgetFilters.mapNotNull { (it as? HPFilterOptionWidgetConfig)?.capsuleData }

    private fun List<FilterCapsuleData>.pickedIds(): Set<String?> =
        filter { it.isSelected == true }.map { it.id }.toSet()

    companion object {
        /** The capsule the sheet shows, and the state shown when no option matches the search. */
        const val KEY_FILTER_CAPSULE = "filter_options_fragment_data_key"
        const val KEY_INVALID_STATE = "filter_options_invalid_state_key"
    }
}
