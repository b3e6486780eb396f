/*
 * Defines what a menu-item curator provides: title text, out-of-stock data, loaded list items,
 * section binders, a date-time selector header, and a schedule update. The four default methods
 * only forward to abstract members under other names, so an implementer supplies the six abstract
 * methods and the aliases behave identically.
 */
package com.application.services.partner.menu.home.curators

import com.application.services.partner.data.model.TimingScheduleSelectionData
import com.application.services.partner.menu.home.ui.model.MenuOOSData
import com.application.services.uikit.snippet.DateSelectionListener
import com.application.services.uikit.snippet.DateTimeSelectorRVData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

import java.util.Date

interface MenuItemDataCurator {

    fun buildTitleText(config: LayoutConfigData): TextData
    fun getOosData(): MenuOOSData

    /**
     * Declared suspend, so it can only be called from a coroutine or another suspend function.
     */
    suspend fun loadItems(): List<ListItem>
    fun buildSectionList(clickListener: ItemActionListener, clickListenerService: DateSelectionListener): ArrayList<ItemViewBinder<*, *>>
    /**
     * time is an Int, and selection and frequencyItem may be null.
     */
    fun updateSchedule(selection: MenuOOSData?, frequencyItem: TimingScheduleSelectionData?, date: Date, time: Int)
    fun getCardHeader(): DateTimeSelectorRVData?

    /** The sheet's names for the members above. */
    fun stockData(): MenuOOSData = getOosData()

    /**
     * Does no setup of its own; the arguments are passed unchanged to updateSchedule.
     */
    fun initialize(selection: MenuOOSData?, frequencyItem: TimingScheduleSelectionData?, date: Date, time: Int) =
        updateSchedule(selection, frequencyItem, date, time)

    fun buildList(clickListener: ItemActionListener, clickListenerService: DateSelectionListener): ArrayList<ItemViewBinder<*, *>> =
        buildSectionList(clickListener, clickListenerService)

    fun dateTimeSelectorData(): DateTimeSelectorRVData? = getCardHeader()
}
