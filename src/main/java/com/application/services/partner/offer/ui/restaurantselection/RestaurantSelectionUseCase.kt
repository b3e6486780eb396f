/*
 * Turns a tap on a restaurant selection row into a new RestaurantSelectionState. handleCheckBox
 * dispatches on the row's actionType to the restaurant, select-all or city handler. Each handler
 * copies uiList, walking into city rows' rvDataList, and replaces changed rows with copies built
 * by getUpdatedResCheckbox. It then recomputes the select-all row with
 * getUpdatedSelectAllCheckbox. The lists are copied, but initialState.selectedRes is changed in
 * place. Select-all is derived from that set's size, so the set must be updated before select-all
 * is recomputed.
 */
package com.application.services.partner.offer.ui.restaurantselection

import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.customviews.TriStateCheckBox
import com.application.services.uikit.snippet.CheckboxTextExpandableData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RestaurantSelectionUseCase(
    private val curator: RestaurantSelectionCurator
) {
    companion object {
        /**
         * Lower bound for an adapter position; a position of -1, as indexOfFirst returns when
         * there is no select-all row, gives null.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Restyles one restaurant row for checkState through the curator, which supplies the
     * background and the warning title. It also adds the row's model to selectedRes when the new
     * state is 2, or removes it otherwise.
     */
    suspend fun getUpdatedResCheckbox(
        checkboxData: CheckboxTextExpandableData,
        checkState: Int,
        initialState: RestaurantSelectionState
    ): CheckboxTextExpandableData = withContext(Dispatchers.Default) {
        // The row whose headerId equals PartnerSettings.resId comes back unchanged and leaves
        // selectedRes untouched.
        if (checkboxData.headerId == PartnerSettings.resId) return@withContext checkboxData

        // When extraData is not a RestaurantSelectionResModel, the curator gets null and
        // selectedRes is not touched below.
        val restaurantModel = checkboxData.extraData as? RestaurantSelectionResModel
        val layoutData = curator.createBackground(restaurantModel, checkState)

        val text = curator.createWarningText(restaurantModel, checkState)
        val updatedList = checkboxData.copy(
            title = text,
            bgConfigData = layoutData,
            checkBoxState = checkState
        )

        (updatedList.extraData as? RestaurantSelectionResModel)?.let {
            // 2 is the checked state
            if (updatedList.checkState == 2) {
                (initialState.selectedRes as MutableSet<RestaurantSelectionResModel>).add(it)
            } else {
                (initialState.selectedRes as MutableSet<RestaurantSelectionResModel>).remove(it)
            }
        }
        updatedList
    }

    /**
     * Derives the select-all state from the size of selectedRes. With fullResCount 5, a size of 0
     * gives 0, 5 gives 2 and 3 gives 1. Because the 0 case is checked first, an empty set with
     * fullResCount 0 gives 0. Returns null for a null row or a negative position so that callers
     * skip the write-back.
     */
    suspend fun getUpdatedSelectAllCheckbox(
        checkboxData: CheckboxTextExpandableData?,
        adapterPosition: Int,
        initialState: RestaurantSelectionState
    ): CheckboxTextExpandableData? = withContext(Dispatchers.Default) {

        if (checkboxData == null || adapterPosition < DEFAULT_VALUE) return@withContext null

        // 0 = unchecked, 1 = partially checked, 2 = checked
        val pressedState = when (initialState.selectedRes.size) {
            0 -> 0
            initialState.fullResCount -> 2
            else -> 1
        }

        checkboxData.copy(
            checkBoxState = pressedState
        )
    }

    suspend fun handleCheckBox(
        checkboxData: CheckboxTextExpandableData,
        initialState: RestaurantSelectionState
    ): RestaurantSelectionState {
        // A row with no actionType, or one not matched below, returns the same initialState
        // instance.
        val actionType = checkboxData.actionType ?: return initialState

        return when (actionType) {
            "restaurant" -> handleRestaurantClick(initialState, checkboxData)
            "select_all" -> handleSelectAllClick(initialState, checkboxData)
            "city_name" -> handleCityNameClick(initialState, checkboxData)
            else -> initialState
        }
    }

    /**
     * Finds the tapped outlet by headerId and recurses into every city row so that nested outlets
     * are found. It then refreshes the select-all row from the updated selectedRes.
     */
    private suspend fun handleRestaurantClick(
        initialState: RestaurantSelectionState,
        checkboxData: CheckboxTextExpandableData
    ): RestaurantSelectionState = withContext(Dispatchers.Default) {
        val mutableList = initialState.uiList.toMutableList()
        // The tapped row's checkState, passed through TriStateCheckBox.toCheckboxState, is the
        // state applied to the matching row.
        val checkboxState = TriStateCheckBox.toCheckboxState(checkboxData.checkState)

        for (i in mutableList.indices) {
            val item = mutableList[i] as? CheckboxTextExpandableData ?: continue
            if (item.actionType == "city_name") {
                // Restaurants nested under a city are searched in its own list
                val cityState = handleRestaurantClick(initialState.copy(uiList = item.rvDataList), checkboxData)
                // Every city row met is rebuilt with a copied list, even when it holds no match.
                mutableList[i] = item.copy(rvDataList = cityState.uiList.toMutableList())
                continue
            }
            if (item.actionType != "restaurant") continue

            // A restaurant row's headerId is its outlet id; only the first match is updated, then
            // the loop stops.
            if (item.headerId == checkboxData.headerId) {
                mutableList[i] = getUpdatedResCheckbox(item, checkboxState, initialState)
                // This break only ends the loop at the current level; city rows before the match
                // have already been walked.
                break
            }
        }
        // With no select-all row this is -1, so getOrNull yields null and nothing is written back.
        val selectAllPosition = mutableList.indexOfFirst { (it as? CheckboxTextExpandableData)?.actionType == "select_all" }
        getUpdatedSelectAllCheckbox(
            mutableList.getOrNull(selectAllPosition) as? CheckboxTextExpandableData,
            selectAllPosition,
            initialState
        )?.let { mutableList[selectAllPosition] = it }
        // The returned state shares the same selectedRes set that was changed above.
        initialState.copy(uiList = mutableList)
    }

    private suspend fun handleSelectAllClick(
        initialState: RestaurantSelectionState,
        checkboxData: CheckboxTextExpandableData
    ): RestaurantSelectionState = withContext(Dispatchers.Default) {
        // Every city (and its outlets) takes the state the tapped row turns to, as a tap on the city does
        val state = initialState.uiList.filterIsInstance<CheckboxTextExpandableData>().filter { it.actionType == "city_name" }
            .fold(initialState) { acc, city -> handleCityNameClick(acc, city.copy(checkBoxState = checkboxData.checkState)) }
        val mutableList = state.uiList.toMutableList()
        // The row is found by data-class equality with the tapped row; if no element equals it,
        // position is -1 and the folded list is kept as is.
        val position = mutableList.indexOf(checkboxData)
        // By now selectedRes holds the fold's changes, so the count reflects every city's update.
        val resultCheckbox = getUpdatedSelectAllCheckbox(checkboxData, position, initialState)
        if (resultCheckbox != null && position >= 0) {
            mutableList[position] = resultCheckbox
        }
        // Only uiList comes from the fold result; every other field is copied from initialState.
        initialState.copy(uiList = mutableList)
    }

    /**
     * Applies the tapped city's state to the city row with the same headerId, recursing into its
     * rvDataList, and to restaurant rows at this level whose model cityName equals that headerId.
     * It then refreshes the select-all row.
     */
    private suspend fun handleCityNameClick(
        initialState: RestaurantSelectionState,
        checkboxData: CheckboxTextExpandableData
    ): RestaurantSelectionState = withContext(Dispatchers.Default) {
        val mutableList = initialState.uiList.toMutableList()
        var selectAllPosition = -1
        var selectAllCheckbox: CheckboxTextExpandableData? = null
        val checkboxState = TriStateCheckBox.toCheckboxState(checkboxData.checkState)

        for (i in mutableList.indices) {
            val item = mutableList.getOrNull(i) as? CheckboxTextExpandableData ?: continue

            if (item.actionType == "select_all") {
                selectAllPosition = i
                selectAllCheckbox = item
                continue
            }

            if (item.actionType == "city_name" && item.headerId == checkboxData.headerId) {
                // Apply the city's state to the restaurants nested under it
                val cityState = handleCityNameClick(initialState.copy(uiList = item.rvDataList), checkboxData)
                mutableList[i] = item.copy(
                    rvDataList = cityState.uiList.toMutableList(),
                    checkBoxState = checkboxState
                )
                continue
            }

            if (item.actionType == "restaurant") {
                val model = item.extraData as? RestaurantSelectionResModel
                // An outlet belongs to the city when its model's cityName equals the city row's
                // headerId.
                if (model?.cityName == checkboxData.headerId) {
                    mutableList[i] = getUpdatedResCheckbox(item, checkboxState, initialState)
                }
            }
        }

        val updatedSelectAll = getUpdatedSelectAllCheckbox(
            selectAllCheckbox,
            selectAllPosition,
            initialState
        )

        // selectAllPosition stays -1 when there is no select-all row; the call above then returns
        // null and nothing is written.
        updatedSelectAll?.let { mutableList[selectAllPosition] = it }
        initialState.copy(uiList = mutableList)
    }
}
