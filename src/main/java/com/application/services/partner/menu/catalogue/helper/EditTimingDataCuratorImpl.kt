package com.application.services.partner.menu.catalogue.helper

import com.application.services.partner.R
import com.application.services.partner.menu.catalogue.ui.model.ActiveSlotRVData
import com.application.services.partner.menu.catalogue.ui.model.ApplySameRVData
import com.application.services.partner.menu.catalogue.ui.model.RepeatsOnRVData
import com.application.services.partner.menu.catalogue.ui.viewrenderer.ActiveSlotsRenderer
import com.application.services.partner.menu.catalogue.ui.viewrenderer.ApplySameRulesRenderer
import com.application.services.partner.menu.catalogue.ui.viewrenderer.MenuWeekDaySelectorModel
import com.application.services.partner.menu.catalogue.ui.viewrenderer.MenuWeekDaySelectorVR
import com.application.services.partner.menu.catalogue.ui.viewrenderer.RepeatsOnWeekdaysDelegate
import com.application.services.partner.menu.home.helper.MenuServiceType
import com.application.services.partner.menu.home.ui.model.MenuCategoryRVData
import com.application.services.partner.menu.home.ui.model.MenuSecondaryInfo
import com.application.services.partner.menu.home.ui.model.MenuTimingsRVData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

/**
 * The edit-timings screen's sections: one per service type (the screen's tabs), each holding the
 * slot row (three time ranges), the "repeats on" row (weekdays Monday first, date range) and the
 * "apply same" row. Edits stay in [tagMap] while the user switches tabs, until they are saved.
 */
class EditTimingDataCuratorImpl : CatalogueItemCurator {

    override val tagMap: LinkedHashMap<String, Any> = LinkedHashMap()

    override fun buildListRows(listener: PriceVariantListener): ArrayList<ListItem> {
        val rows = ArrayList<ListItem>()
        for (section in tagMap.values) {
            (section as? List<*>)?.filterIsInstance<ListItem>()?.let { rows.addAll(it) }
        }
        return rows
    }

    @Suppress("UNCHECKED_CAST")
    override fun buildRenderers(listener: PriceVariantListener): List<ItemViewBinder<*, *>> = listOf(
        ActiveSlotsRenderer(listener),
        RepeatsOnWeekdaysDelegate(
            listOf(MenuWeekDaySelectorVR() as ItemViewBinder<ListItem, ViewBindingViewHolder<ListItem>>)
        ),
        ApplySameRulesRenderer(listener),
    )

    override fun replaceRows(old: List<ListItem>, new: List<ListItem>) {
        val key = tagMap.entries.firstOrNull { it.value === old }?.key ?: return
        tagMap[key] = new.map { copyRow(it, key) }.toMutableList()
    }

    override fun buildItemRows(
        category: MenuCategoryRVData,
        catalogueId: String,
        sectionName: String,
        secondaryInfo: MenuSecondaryInfo
    ): ArrayList<ListItem> = ArrayList(addTiming(category, sectionName, secondaryInfo))

    override fun buildTagRows(
        category: MenuCategoryRVData,
        catalogueId: String,
        secondaryInfo: MenuSecondaryInfo
    ): ArrayList<ListItem> = ArrayList(editTiming(category, catalogueId, "", secondaryInfo))

    /** Builds every section from the menu's timings and returns the rows of [timingName]. */
    override fun addTiming(menu: MenuCategoryRVData?, timingName: String, info: MenuSecondaryInfo): List<ListItem> {
        tagMap.clear()
        menu?.timingsRVData?.forEach { timing ->
            val key = timing.serviceTypeName ?: timingName
            if (!tagMap.containsKey(key)) tagMap[key] = buildSection(menu, key, timing, info)
        }
        return sectionOf(menu, timingName, info)
    }

    /** The rows of [timingId] (the tab just selected); the sections already edited are kept. */
    override fun editTiming(
        menu: MenuCategoryRVData?,
        timingId: String,
        timingName: String,
        info: MenuSecondaryInfo
    ): List<ListItem> {
        if (tagMap.isEmpty()) addTiming(menu, timingName, info)
        return sectionOf(menu, timingId, info)
    }

    @Suppress("UNCHECKED_CAST")
    private fun sectionOf(menu: MenuCategoryRVData?, key: String, info: MenuSecondaryInfo): List<ListItem> {
        return tagMap.getOrPut(key) { buildSection(menu, key, null, info) } as List<ListItem>
    }

    private fun buildSection(
        menu: MenuCategoryRVData?,
        key: String,
        timing: MenuTimingsRVData?,
        info: MenuSecondaryInfo
    ): MutableList<ListItem> {
        val display = MenuServiceType.findServiceDisplay(info, key)
        val shortWeek = AppContextHolder.mContext.resources.getStringArray(R.array.weekdays)
        // Monday first, Sunday last, as SaveTimingsRequest takes them.
        val selected = listOf(
            timing?.monday, timing?.tuesday, timing?.wednesday, timing?.thursday,
            timing?.friday, timing?.saturday, timing?.sunday
        )
        val weekdays = ArrayList<ListItem>()
        for (day in 0 until 7) {
            weekdays.add(MenuWeekDaySelectorModel(shortWeek[(day + 1) % 7], selected[day] == true, key))
        }
        val rows = mutableListOf<ListItem>(
            ActiveSlotRVData(
                categoryId = menu?.categoryId,
                fromTime1 = timing?.firstSlotStart,
                toTime1 = timing?.firstSlotEnd,
                fromTime2 = timing?.secondSlotStart,
                toTime2 = timing?.secondSlotEnd,
                fromTime3 = timing?.thirdSlotStart,
                toTime3 = timing?.thirdSlotEnd,
                serviceType = key,
                serviceTypeDisplayText = timing?.serviceName ?: display.first,
                serviceTypeDisplayIcon = timing?.serviceTypeDisplayIcon ?: display.second
            ),
            RepeatsOnRVData(weekdays, timing?.availableFrom, timing?.availableTill, menu?.categoryName)
        )
        // "Apply same" offers the other services' timings (the view model copies the section whose
        // shortcut's display text is the ticked title).
        info.serviceData?.shortcuts?.firstOrNull { !it.slug.isNullOrEmpty() && it.slug != key && tagMap.containsKey(it.slug) }
            ?.let { rows.add(ApplySameRVData(it.displayText.orEmpty(), false, key)) }
        return rows
    }

    private fun copyRow(row: ListItem, key: String): ListItem = when (row) {
        is ActiveSlotRVData -> row.copy(serviceType = key)
        is RepeatsOnRVData -> row.copy(
            weekdaysList = row.weekdaysList?.map {
                if (it is MenuWeekDaySelectorModel) it.copy(serviceType = key) else it
            }?.toMutableList()
        )
        is ApplySameRVData -> row.copy(isChecked = false, serviceType = key)
        else -> row
    }
}
