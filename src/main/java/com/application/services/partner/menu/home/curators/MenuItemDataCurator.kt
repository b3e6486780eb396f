package com.application.services.partner.menu.home.curators

import com.application.services.partner.data.model.TimingScheduleSelectionData
import com.application.services.partner.menu.home.ui.model.MenuOOSData
import com.application.services.uikit.snippet.DateSelectionListener
import com.application.services.uikit.snippet.DateTimeSelectorRVData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

import java.util.Date

/**
 * Builds the list data and headers for a menu item screen and keeps its out-of-stock schedule
 * selection.
 */
interface MenuItemDataCurator {

    fun buildTitleText(config: LayoutConfigData): TextData
    fun getOosData(): MenuOOSData

    suspend fun loadItems(): List<ListItem>
    fun buildSectionList(clickListener: ItemActionListener, clickListenerService: DateSelectionListener): ArrayList<ListItem>
    /**
     * time is an Int, and frequencyItem and date may be null.
     */
    fun updateSchedule(selection: MenuOOSData, frequencyItem: TimingScheduleSelectionData?, date: Date?, time: Int)
    fun getCardHeader(): DateTimeSelectorRVData
}
