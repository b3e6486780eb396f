/*
 * Builds the two lists a gallery screen shows from filter groups: a row of filter chips, and a
 * content list of group headers and image tiles. Chips are built first: an "ALL" chip, then one
 * chip per usable group, each styled by whether its key matches the selected filter. Content is
 * then built group by group. It keeps only the groups the selected filter covers, drops media
 * without a display id, and marks the tile whose id matches the selected media. All text, colours
 * and sizes are read through the shared app context, and both lists are returned together as a
 * pair.
 */
package com.application.services.partner.menu.zomatogallery

import android.widget.ImageView
import com.application.services.partner.R
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.zmfeaturemenu.R as FeatureMenuR
import com.application.services.uikit.customviews.SpaceView
import com.application.services.uikit.snippet.ImageSnippetData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData

internal class CurateZomatoGalleryLambda (private val selectedFilter: String,
                                          private val filterGroups: List<ZomatoGalleryFilterGroup>,
                                          private val selectedMedia: ZomatoGalleryMedia?,
                                          private val showIcons: Boolean,
                                          private val curator: ZomatoGalleryCurator){

    /**
     * Returns the chips first and the content second. The content list mixes header data, image
     * tile data and spacers, which is why its element type is Any.
     */
    operator fun invoke(): Pair<List<ButtonData>, List<Any>> {

        val color1 = R.color.sushi_blue_500
        val color2 = R.color.textColorSecondaryVariant
        // The ALL chip always comes first and uses the fixed key "ALL", which the content pass
        // also treats as show-everything; each pair holds the label, then the filter key.
        val filterList = mutableListOf(Pair(AppContextHolder.mContext.resources.getString(R.string.tab_all), "ALL"))
        // Groups containing any media without a display id get no filter chip
        filterList.addAll(filterGroups.mapNotNull { filterGroup ->
            if (filterGroup.media.isNullOrEmpty() || filterGroup.media.find { it.displayId == null } != null) {
                return@mapNotNull null
            }
            // The label is the group text followed by the count from the data. For example, text
            // "Food" with count 12 gives "Food (12)". The count is not recomputed from the media
            // list.
            val title = "${ListUtils2.nullToEmpty(filterGroup.filterText)} (${filterGroup.count})"
            val galleryType = ListUtils2.nullToEmpty(filterGroup.filterType)
            title to galleryType
        })

        val buttonDataList = mutableListOf<ButtonData>()
        for (filter in filterList) {
            // Selection is by key, so only the chip whose key equals the selected filter gets the
            // highlight colour and button type 0. The key also rides along in extraData, next to
            // the filter action type.
            val isSelected = filter.second == selectedFilter
            buttonDataList.add(ButtonData(
                text = filter.first,
                buttonTextColor = AppContextHolder.mContext.resources.getColor(
                    if (isSelected) color1 else color2,
                    AppContextHolder.mContext.theme
                ),
                buttonType = if (isSelected) 0 else 1,
                cornerRadius = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.corner_radius),
                isEnabled = true,
                actionType = "z_gallery_filter",
                extraData = filter.second,
                absoluteWidth = -2
            ).apply {
                layoutConfigData = LayoutConfigData(
                    R.dimen.sushi_spacing_extra,
                    R.dimen.sushi_spacing_macro,
                    R.dimen.sushi_spacing_base,
                    paddingStart = R.dimen.sushi_spacing_base,
                    paddingEnd = R.dimen.sushi_spacing_base,
                    gravity = 17
                )
            })
        }

        // Under ALL, every non-empty group is shown, each cut short and followed by a spacer; any
        // other key shows a single group in full.
        val showMore = selectedFilter == "ALL"
        val contentDataList = mutableListOf<Any>()
        for (filterGroup in filterGroups) {
            if (filterGroup.media.isNullOrEmpty()) {
                continue
            }
            // Unlike the chip pass, a group that has some id-less media is still shown here, just
            // without those items.
            if (showMore || selectedFilter == filterGroup.filterType) {
                val snippetDataList = filterGroup.media.mapIndexedNotNull { index, media ->
                    if (media.displayId == null) {
                        return@mapIndexedNotNull null
                    }
                    // Tiles always have a non-null id here, so with no selected media nothing is
                    // marked.
                    val isSelected = media.displayId == selectedMedia?.displayId
                    // Images are laid out in three columns; outer columns get the wider side spacing
                    val column = index % 3
                    // The index comes from the full media list, skipped items included. For
                    // example, indices 0, 1, 2 and 3 give columns 0, 1, 2 and 0.
                    ImageSnippetData(
                        media.url,
                        0,
                        0,
                        "1:1",
                        ImageView.ScaleType.CENTER_CROP,
                        cornerRadius = AppContextHolder.mContext.resources.getDimension(R.dimen.corner_radius),
                        extraData = media,
                        elevation = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_spacing_pico),
                        cardLayoutConfigData = LayoutConfigData(
                            R.dimen.sushi_spacing_mini,
                            R.dimen.sushi_spacing_mini,
                            if (column == 0) R.dimen.sushi_spacing_base else R.dimen.sushi_spacing_mini,
                            if (column == 2) R.dimen.sushi_spacing_base else R.dimen.sushi_spacing_mini
                        ),
                        topRightIconData = if (showIcons) curator.getSelectionIcon(isSelected) else null,
                        layoutSectionCount = 3,
                        id = media.displayId
                    )
                }
                // A group whose media all lacked ids yields no tiles, and so it gets no header
                // either.
                if (snippetDataList.isNotEmpty()) {
                    val filterType = filterGroup.filterType
                    val title = ListUtils2.nullToEmpty(filterGroup.filterText)
                    // The header reuses the group's filter type as its id and shows the plain
                    // group text, without the count the chip adds.
                    contentDataList.add(TitleData(
                        id = filterType,
                        title = TextData(
                            text = title,
                            textColor = AppContextHolder.getColor(R.color.textColorSecondaryVariant),
                            fontWeight = 500,
                            letterSpacing = 0.25f,
                            allCaps = true
                        ),
                        layoutConfigData = LayoutConfigData.Presets.createBaseMargins()
                    ))
                    // With all filters shown, each group is cut to nine images plus a "view more" row
                    contentDataList.addAll(snippetDataList.take(if (showMore) 9 else snippetDataList.size))
                    // For example, 14 tiles under ALL show 9 tiles plus a row offering 5 more.
                    // That row carries the group's filter type as its id and the same filter
                    // action type the chips use.
                    if (showMore && snippetDataList.size > 9) {
                        contentDataList.add(TitleData(
                            id = filterGroup.filterType,
                            actionText = TextData(
                                text = AppContextHolder.getStringFormatted(FeatureMenuR.string.view_x_more_images, snippetDataList.size - 9),
                                textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_400),
                                textColor = AppContextHolder.getColor(R.color.sushi_blue_500),
                                fontWeight = 500,
                                endIconData = IconData(
                                    null,
                                    AppContextHolder.getDimensionPixelSize(R.dimen.sushi_textsize_300),
                                    AppContextHolder.getColor(R.color.sushi_blue_500),
                                    AppContextHolder.getString(R.string.iconfont_circle_filled_right_arrow)
                                ),
                                drawablePadding = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
                            ),
                            type = "z_gallery_filter",
                            layoutConfigData = LayoutConfigData.Presets.createBasePaddings()
                        ))
                    }
                    // Spacers are added only in ALL mode, so in single-filter mode nothing follows
                    // the group's tiles.
                    if (showMore) {
                        contentDataList.add(SpaceView(
                            height = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_micro),
                            marginStart = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                        ))
                    }
                }
            }
        }

        // Only the spacer after the final group is dropped, so the list does not end in blank
        // space; spacers between groups stay.
        if (contentDataList.lastOrNull() is SpaceView) {
            contentDataList.removeLast()
        }
        return buttonDataList to contentDataList
    }

}

/** The tick shown on a gallery tile: filled when the tile is the selected one. */
private fun ZomatoGalleryCurator.getSelectionIcon(isSelected: Boolean): IconData =
    ZomatoGalleryCurator.createStatusIcon(isSelected)

