/*
 * Backs a timing-selection list: it loads list items from the curator into LiveData, rewrites them
 * when a radio row is picked, and reports whether any row is selected. The sheet observes
 * rvDataListSource and anySelectedSource, which are the same objects as rvDataList and
 * anySelected. isDateValid stores a date only while the selected timing's slug is "custom".
 * updateSelection works on a list the caller passes in, so a list must already be loaded before
 * rows can be picked.
 */
package com.application.services.partner.menu.home.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.model.TimingSelectOption
import com.application.services.partner.menu.home.curators.MenuItemDataCurator
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioModel
import com.application.services.partner.utils.CalendarUtils
import com.application.services.uikit.snippet.CardContainerData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date

class MenuTimingScheduleSelectionViewModel(val dataCurator: MenuItemDataCurator) : MenuBaseViewModel() {
    private val _rvDataList = MutableLiveData<List<ListItem>>()
    val rvDataList: MutableLiveData<List<ListItem>>
        get() = _rvDataList
    private val _anySelected = MutableLiveData<Boolean>()
    val anySelected: MutableLiveData<Boolean>
        get() = _anySelected
    var selectedTiming: TimingSelectOption? = null
    var customDate: Date = CalendarUtils.getCurrentDate()

    /** The list and the button state under the names the sheet observes. */
    val rvDataListSource: LiveData<List<ListItem>>
        get() = rvDataList
    val anySelectedSource: LiveData<Boolean>
        get() = anySelected

    /** Builds the list (see curateAndSetRvDataList). */
    fun curateRvDataList() = curateAndSetRvDataList()

    companion object

    /**
     * With the "custom" slug, the date is stored as customDate and passes only if it is strictly
     * later than now. Any other slug, or no selection at all, accepts every date.
     */
    fun isDateValid(date: Date): Boolean {
        if (selectedTiming?.slug == "custom") {
            customDate = date
            val today = Calendar.getInstance().time
            return date.after(today)
        } else return true
    }

    /**
     * Replaces each CardContainerData in the caller's list in place with a copy whose children
     * have only the row equal to cardItem marked as selected. Items of other types keep their
     * place unchanged.
     */
    fun updateSelection(rvDataList: ArrayList<ListItem>, cardItem: TextWithRightRadioModel) {
        var anySelected = false
        rvDataList.forEachIndexed { cardDataIndex, cardData ->
            val cardDataCovered = cardData as? CardContainerData ?: return@forEachIndexed
            val lastItems = cardDataCovered.childDataList.toMutableList()
            lastItems.forEachIndexed { lastItemIndex, lastItem ->
                val lastItemChecked = lastItem as? TextWithRightRadioModel ?: return@forEachIndexed
                // Uses equality, not identity, so the row that was tapped matches its entry in the
                // list even if it is a different instance.
                val isItemSelected = lastItemChecked == cardItem
                // Sets layoutConfigData again on the copy so the rebuilt row keeps its layout.
                val updatedLastItem = lastItemChecked.copy(isSelected = isItemSelected).apply { layoutConfigData = lastItemChecked.layoutConfigData }
                lastItems[lastItemIndex] = updatedLastItem
                // Stays false when cardItem is not in any card, which turns the anySelected state
                // off.
                anySelected = anySelected.or(isItemSelected)
            }
            // Sets the card's layout and background config again on its copy so the card keeps its
            // look.
            val updatedCardDataCovered = cardDataCovered.copy(childDataList = lastItems).apply {
                layoutConfigData = cardDataCovered.layoutConfigData
                bgConfigData = cardDataCovered.bgConfigData
            }
            rvDataList[cardDataIndex] = updatedCardDataCovered
        }
        _anySelected.value = anySelected
    }

    fun curateAndSetRvDataList() {
        // Each call starts a new load on viewModelScope and replaces the list when that load
        // returns.
        viewModelScope.launch {
            _rvDataList.value = dataCurator.loadItems()
        }
    }
}
