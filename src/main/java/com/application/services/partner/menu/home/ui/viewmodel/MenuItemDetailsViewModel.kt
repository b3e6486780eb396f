package com.application.services.partner.menu.home.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.services.partner.menu.home.curators.CurateRvDataListBlock
import com.application.services.partner.menu.home.curators.MultiPhotoCurator
import com.application.services.partner.menu.home.ui.fragment.ValidationData
import com.application.services.partner.menu.home.ui.model.MenuItemDetailsData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Backs the item details sheet (MenuItemViewDetailsBottomSheetFragment): holds the item shown and
 * posts its rows (the item's summary card and its variants, built by CurateRvDataListBlock through
 * the photo curator) and whether the bottom actions show.
 */
class MenuItemDetailsViewModel(private val photoCurator: MultiPhotoCurator) : ViewModel() {

    /** The item the sheet shows; the recommend action reads it. */
    var itemDetails: MenuItemDetailsData? = null

    /** The item details under the name the save button listener reads. */
    val menuItemDetails: MenuItemDetailsData? get() = itemDetails

    private val curatedRVDataList = MutableLiveData<ArrayList<ListItem?>?>()
    val curatedRVDataListAlias: LiveData<ArrayList<ListItem?>?> = curatedRVDataList

    private val validationEvent = MutableLiveData<ValidationData>()
    val validationEventAlias: LiveData<ValidationData> = validationEvent

    /** Builds the item's rows off the main thread and posts them, then the bottom-actions state. */
    suspend fun curateRVDataList(menuItem: MenuItemDetailsData) {
        val rows = withContext(Dispatchers.Default) {
            ArrayList<ListItem?>(CurateRvDataListBlock(photoCurator, menuItem).curateRvDataList())
        }
        curatedRVDataList.value = rows
        validationEvent.value = ValidationData(showBottomActions = menuItem.isStockUpdateEnabled)
    }
}
