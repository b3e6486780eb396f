/*
 * Turns the chosen filter, filter groups and selected media into filter chips and gallery rows by
 * handing them, together with this curator, to a lambda object. Only the rows that are ListItem
 * are kept. The companion object builds the selected or unselected status icon used for gallery
 * items.
 */
package com.application.services.partner.menu.zomatogallery

import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData

class ZomatoGalleryCurator {
    /** The filter chips and the gallery rows for [selectedFilter] (see CurateZomatoGalleryLambda). */
    fun curate(
        selectedFilter: String,
        filterGroups: List<ZomatoGalleryFilterGroup>,
        selectedMedia: ZomatoGalleryMedia?,
        showIcons: Boolean
    ): Pair<List<ButtonData>, List<ListItem>> {
        // The lambda object is built and invoked at once, and the pair it returns is split into
        // chips and rows.
        val (filters, rows) = CurateZomatoGalleryLambda(selectedFilter, filterGroups, selectedMedia, showIcons, this)()
        // Rows that are not ListItem are dropped without notice, and the remaining rows keep their
        // order.
        return filters to rows.filterIsInstance<ListItem>()
    }

    companion object {
        /**
         * With JvmStatic, Java callers can call this on the class itself instead of going through
         * Companion.
         */
        @JvmStatic
        fun createStatusIcon(isSelected: Boolean): IconData {
            // A selected item shows a blue filled tick, and an unselected one shows an empty
            // circle in the primary colour.
            return IconData(
                iconChar = AppContextHolder.getString(if (isSelected) R.string.iconfont_tick_circle_fill else R.string.iconfont_circle_empty),
                iconSize = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_textsize_500),
                iconColor = AppContextHolder.getColor(if (isSelected) R.color.sushi_blue_500 else R.color.colorPrimary)
            ).apply {
                layoutConfigData = LayoutConfigData.Presets.createMarginsAndPaddings(
                    R.dimen.sushi_spacing_mini,
                    R.dimen.sushi_spacing_pico
                ).apply {
                    // This replaces the preset's pico top padding, so the selected tick sits
                    // slightly higher.
                    paddingTop = if (isSelected) R.dimen.sushi_spacing_femto else R.dimen.sushi_spacing_pico
                }
                // The fill is the primary colour when selected and the tertiary variant when not,
                // always with a primary stroke. The same inset is applied on all four sides.
                bgConfigData = BgConfigData(
                    bckColor = AppContextHolder.getColor(if (!isSelected) R.color.colorTertiaryVariant else R.color.colorPrimary),
                    strokeColor = AppContextHolder.getColor(R.color.colorPrimary),
                    cornerRadius = R.dimen.sushi_spacing_pico,
                    insets = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_alone).let { listOf(it, it, it, it) }
                )
            }
        }
    }
}
