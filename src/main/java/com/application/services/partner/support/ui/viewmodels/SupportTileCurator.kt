/*
 * Turns a server-described list of support tiles into a flat list of recycler items for the
 * support screen. getTileData walks the tiles in order and switches on each tile's type string. It
 * casts the tile's data to the model that type expects, adds layout and colours, and appends the
 * result. The small builders and parseSupportText handle shared cases. Layout comes from the
 * tile's own config when present, otherwise from a default, and colours and sizes are read through
 * AppContextHolder, so an application context must already be set. Unknown types are dropped, and
 * so, for most types, is data of the wrong class.
 */
package com.application.services.partner.support.ui.viewmodels

import com.application.services.partner.R
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.data.model.order.AppMessage
import com.application.services.partner.data.model.order.AppMessageType
import com.application.services.partner.support.model.responses.AccordionTile
import com.application.services.partner.support.model.responses.CarouselTile
import com.application.services.partner.support.model.responses.DateTimePickerTile
import com.application.services.partner.support.model.responses.SupportMetaTile
import com.application.services.partner.support.model.responses.SupportOption
import com.application.services.partner.support.model.responses.SupportText
import com.application.services.partner.support.model.responses.TicketTile
import com.application.services.partner.support.ui.viewrenderers.AppointmentItem
import com.application.services.partner.support.ui.viewrenderers.ExpandableTimelineTileData
import com.application.services.partner.support.ui.viewrenderers.RatingTileData
import com.application.services.partner.support.ui.viewrenderers.SupportCarouselData
import com.application.services.partner.support.ui.viewrenderers.SupportContainerData
import com.application.services.partner.support.ui.viewrenderers.SupportOptionData
import com.application.services.partner.support.ui.viewrenderers.SupportRiderDetailsData
import com.application.services.partner.support.ui.viewrenderers.SupportTileActionData
import com.application.services.partner.support.ui.viewrenderers.TextBannerTileData
import com.application.services.partner.ui.snippet.model.ButtonConfig
import com.application.services.partner.ui.snippet.model.ImageConfig
import com.application.services.partner.ui.snippet.model.SpacingConfigData
import com.application.services.partner.ui.viewrenderers.SearchBarData
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.customviews.SpaceView
import com.application.services.uikit.snippet.CardContainerData
import com.application.services.uikit.snippet.ClickableSnippet
import com.application.services.uikit.snippet.ImageSnippetData
import com.application.services.uikit.snippet.StepItemRVData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.expandcollapse.DummyViewData2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds no state of its own besides markdownParser, which is used only by buildIconText, so one
 * instance can serve repeated builds.
 */
class SupportTileCurator(val markdownParser: MarkdownParser) {

    companion object {}

    /**
     * Runs the cast on Dispatchers.Default and yields null when data is not a SupportText, so
     * callers must be in a coroutine and must handle null.
     */
    private suspend fun parseSupportText(data: Any?): SupportText? = withContext(Dispatchers.Default) {
        data as? SupportText
    }

    /**
     * Returns null for non-SupportText data. Unlike most tiles, a missing config falls back to an
     * empty LayoutConfigData, not to defaultLayoutConfig's margins.
     */
    suspend fun buildBulletList(data: Any?, config: SpacingConfigData?): SupportText? {
        return parseSupportText(data)?.copy(
            showBulletPoint = true,
            layoutConfigData = config?.toLayoutConfig() ?: LayoutConfigData()
        )
    }

    /**
     * Builds a title row with an icon in front of a markdown-parsed message. Yields null when data
     * is not an AppMessage. The icon colour comes from AppMessageType.resolveTypeColor, given the
     * icon type and a red default. Its size is sushi_spacing_loose in pixels, and a small top
     * margin lines it up with the text.
     */
    suspend fun buildIconText(data: Any?, config: SpacingConfigData?): TitleData? {
        val appMessage = data as? AppMessage ?: return null
        val message = markdownParser.parse(appMessage.message, 1)
        val text = TextData(message).apply {
            layoutConfigData = LayoutConfigData(marginStart = R.dimen.sushi_spacing_macro)
        }
        val icon = appMessage.icon
        val iconType = appMessage.iconType
        val defaultColor = AppContextHolder.mContext.resources.getColor(R.color.sushi_red_600, AppContextHolder.mContext.theme)
        val iconColor = AppMessageType.resolveTypeColor(defaultColor, iconType)
        val iconSize = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_loose)
        val iconData = IconData(icon, iconSize, iconColor).apply {
            layoutConfigData = LayoutConfigData(marginTop = R.dimen.sushi_spacing_micro)
        }
        return TitleData(title = text, startIconFontData = iconData).apply {
            // A null config gets defaultLayoutConfig, not an empty LayoutConfigData as in
            // buildBulletList.
            layoutConfigData = config?.toLayoutConfig() ?: defaultLayoutConfig()
        }
    }

    /**
     * Keeps the input order. Most types add at most one item, but grid_view adds one per option
     * and the separator types always add a SpaceView, whatever the data. An empty input list
     * returns an empty list.
     */
    suspend fun getTileData(list: List<SupportMetaTile>): List<ListItem> {
        val items = ArrayList<ListItem>()
        for (tile in list) {
            when (tile.type) {
                "banner_text" -> {
                    parseSupportText(tile.data)?.let { items.add(TextBannerTileData(it)) }
                }
                "thick_separator" -> {
                    items.add(createSpaceView(true, tile.config?.toLayoutConfig()))
                }
                "accordion" -> {
                    val tileConfig = tile.config
                    val accordionTile = tile.data as? AccordionTile
                    // A null accordionList still produces a container, just with no children.
                    val container = if (accordionTile != null) {
                        val title = accordionTile.title
                        val expandMultiple = accordionTile.expandMultiple
                        val accordionItems = ArrayList<ListItem>()
                        val accordionList = accordionTile.accordionList
                        // Each entry adds a clickable header snippet and a DummyViewData2 built
                        // from the same header text, then a thin space unless it is the last
                        // entry. Three entries give 3 + 3 + 2 = 8 items.
                        accordionList?.forEachIndexed { index, item ->
                            val header = ListUtils2.nullToEmpty(item.header)
                            val children = ArrayList<ListItem>()
                            val description = TextData(
                                ListUtils2.nullToEmpty(item.description),
                                textColor = AppContextHolder.getColor(R.color.textColorSecondaryVariant)
                            ).apply {
                                // Less space below the description when an action button follows it
                                layoutConfigData = LayoutConfigData(
                                    marginBottom = if (item.actionButton == null) R.dimen.sushi_spacing_macro else R.dimen.sushi_spacing_femto,
                                    marginStart = R.dimen.sushi_spacing_base,
                                    marginEnd = R.dimen.sushi_spacing_base
                                )
                            }
                            children.add(TitleData(title = description))
                            // Entries without an action button get only the description text as a
                            // child.
                            item.actionButton?.let { button ->
                                val isFeedback = button.actionType == "feedback"
                                // A null enabled flag counts as disabled, because only true passes
                                // this check.
                                val isEnabled = button.enabled == true
                                val baseIcon = IconData(
                                    null,
                                    AppContextHolder.getDimension(R.dimen.sushi_textsize_300).toInt(),
                                    AppContextHolder.getColor(R.color.sushi_blue_500),
                                    null
                                )
                                val buttonText = ListUtils2.nullToEmpty(button.value)
                                // Feedback buttons show a tick once done and an arrow while still available
                                val prefixIcon = if (isFeedback && !isEnabled) {
                                    baseIcon.copy(parsedIconChar = AppContextHolder.getString(R.string.iconfont_double_tick))
                                } else {
                                    null
                                }
                                // Buttons of any other actionType get neither icon. For feedback
                                // buttons, exactly one of the two icons is set.
                                val suffixIcon = if (isFeedback && isEnabled) {
                                    baseIcon.copy(parsedIconChar = AppContextHolder.getString(R.string.iconfont_right_arrow_filled_small))
                                } else {
                                    null
                                }
                                // The button is always enabled here, even when the server flag is
                                // false, and the whole source button rides along as extraData.
                                val buttonData = ButtonData(
                                    text = buttonText,
                                    textFontWeight = 500,
                                    isEnabled = true,
                                    extraData = button,
                                    startIconData = prefixIcon,
                                    endIconData = suffixIcon
                                )
                                buttonData.layoutConfigData = LayoutConfigData(
                                    marginStart = R.dimen.sushi_spacing_base,
                                    marginEnd = R.dimen.sushi_spacing_base
                                ).apply { layoutGravity = 16 }
                                children.add(buttonData)
                            }
                            val headerText = TextData(header).apply {
                                layoutConfigData = LayoutConfigData(marginStart = R.dimen.sushi_spacing_base)
                            }
                            val accordionItem = ClickableSnippet(header, true, false, false, children, headerText, null).apply {
                                layoutConfig = LayoutConfigData(
                                    marginTop = if (index == 0) R.dimen.sushi_spacing_macro else R.dimen.sushi_spacing_femto,
                                    gravity = 17
                                )
                            }
                            accordionItems.add(accordionItem)
                            accordionItems.add(DummyViewData2(header))
                            if (index != accordionList.lastIndex) {
                                accordionItems.add(createSpaceView(false, null))
                            }
                        }
                        SupportContainerData(title, accordionItems, expandMultiple).apply {
                            // A tile config replaces the whole default. Only the default path adds
                            // pico padding on top, start and bottom, which is safe because
                            // defaultLayoutConfig returns a new object each call.
                            configHolder.layoutConfig = tileConfig?.toLayoutConfig() ?: defaultLayoutConfig().apply {
                                paddingTop = R.dimen.sushi_spacing_pico
                                paddingStart = R.dimen.sushi_spacing_pico
                                paddingBottom = R.dimen.sushi_spacing_pico
                            }
                        }
                    } else {
                        null
                    }
                    container?.let { items.add(it) }
                }
                "date_time_picker" -> {
                    val tileConfig = tile.config
                    val pickerTile = tile.data as? DateTimePickerTile
                    val appointmentItem = pickerTile?.let {
                        // The picker title fills both of the first two arguments, and the whole
                        // picker tile is passed through as well.
                        AppointmentItem(it.title, it.title, null, null, null, it).apply {
                            // Without a tile config, the item's own configHolder layout is applied
                            // again, so it keeps whatever it already had.
                            applyLayoutConfig(tileConfig?.toLayoutConfig() ?: configHolder.layoutConfig)
                        }
                    }
                    appointmentItem?.let { items.add(it) }
                }
                "icon_text" -> {
                    buildIconText(tile.data, tile.config)?.let { items.add(it) }
                }
                "button" -> {
                    val tileConfig = tile.config
                    val buttonConfig = tile.data as? ButtonConfig
                    val buttonData = buttonConfig?.let {
                        // Forced to enabled whatever the server config says.
                        it.toButtonData().copy(isEnabled = true).apply {
                            // Gravity and width are set on the copy after the config is chosen, so
                            // a tile config cannot change them.
                            layoutConfigData = (tileConfig?.toLayoutConfig() ?: defaultLayoutConfig()).copy(gravity = 17, width = -1)
                        }
                    }
                    buttonData?.let { items.add(it) }
                }
                "bullet_list" -> {
                    buildBulletList(tile.data, tile.config)?.let { items.add(it) }
                }
                "rating" -> {
                    val tileConfig = tile.config
                    // apply works on the tile's own data object, so its layoutConfigData is
                    // overwritten on every build.
                    val ratingData = (tile.data as? RatingTileData)?.apply {
                        layoutConfigData = tileConfig?.toLayoutConfig() ?: defaultLayoutConfig()
                    }
                    ratingData?.let { items.add(it) }
                }
                "ticket" -> {
                    (tile.data as? TicketTile)?.let { items.add(it) }
                }
                "search_bar" -> {
                    val tileConfig = tile.config
                    val searchBarData = (tile.data as? SearchBarData)?.apply {
                        layoutConfig = tileConfig?.toLayoutConfig() ?: defaultLayoutConfig()
                    }
                    searchBarData?.let { items.add(it) }
                }
                "rider_details" -> {
                    (tile.data as? SupportRiderDetailsData)?.let { items.add(it) }
                }
                "account_manager" -> {
                    // Ignores the tile's data and reads the stored restaurant instead. Nothing is
                    // added when there is no restaurant or it has no amDetails.
                    val restaurant: Restaurant? = PartnerSettings.getRestaurant()
                    restaurant?.amDetails?.let { items.add(it) }
                }
                "option_tile" -> {
                    val tileConfig = tile.config
                    val options = tile.data as? List<*>
                    val cardContainer = if (options != null) {
                        // Each element is hard-cast, so a list holding anything other than
                        // SupportOption throws ClassCastException instead of being skipped.
                        val optionItems = options.mapIndexed { index, option ->
                            option as SupportOption
                            // The fifth argument is true for every option except the last. With
                            // three options it runs true, true, false.
                            SupportOptionData(option.text, true, option, option.icon, index != options.lastIndex, option.subtitle)
                        }
                        CardContainerData(childDataList = optionItems).apply {
                            layoutConfigData = tileConfig?.toLayoutConfig() ?: defaultLayoutConfig()
                            val primaryColor = AppContextHolder.mContext.resources.getColor(R.color.colorPrimary, AppContextHolder.mContext.theme)
                            val secondaryColor = AppContextHolder.mContext.resources.getColor(R.color.colorSecondaryVariant, AppContextHolder.mContext.theme)
                            // The card background is built from the secondary and primary theme
                            // colours with a macro corner radius.
                            bgConfigData = BgConfigData(secondaryColor, primaryColor, cornerRadius = R.dimen.sushi_spacing_macro)
                        }
                    } else {
                        null
                    }
                    cardContainer?.let { items.add(it) }
                }
                "expandable_timeline" -> {
                    val tileConfig = tile.config
                    val timelineData = tile.data as? ExpandableTimelineTileData
                    if (timelineData != null) {
                        // A null timelines list gives an empty step list, not a missing tile.
                        val steps: List<StepItemRVData> = timelineData.timelines?.let { units ->
                            units.mapIndexed { index, unit ->
                                val stepText = TextData(
                                    ListUtils2.nullToEmpty(unit.text),
                                    textColor = AppContextHolder.getColor(R.color.textColorSecondary),
                                    fontWeight = 500
                                ).apply {
                                    layoutConfigData = LayoutConfigData(
                                        marginTop = R.dimen.sushi_spacing_base,
                                        marginBottom = R.dimen.sushi_spacing_base,
                                        paddingStart = R.dimen.sushi_spacing_base,
                                        paddingEnd = R.dimen.sushi_spacing_base
                                    )
                                }
                                val iconSize = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_textsize_500)
                                // Successful steps get a green filled tick, and all others a red
                                // cross.
                                val iconCode = AppContextHolder.getString(
                                    if (unit.isSuccess) R.string.iconfont_tick_circle_fill else R.string.iconfont_filled_cross
                                )
                                val iconColor = AppContextHolder.getColor(
                                    if (unit.isSuccess) R.color.sushi_green_500 else R.color.sushi_red_500
                                )
                                val stepIcon = IconData(null, iconSize, iconColor, iconCode)
                                // The second flag is false only for the first step and the third
                                // only for the last. A single-step timeline gets false for both.
                                StepItemRVData(
                                    stepText,
                                    index != 0,
                                    index != units.lastIndex,
                                    true,
                                    stepIcon,
                                    AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_mini),
                                    AppContextHolder.getColor(R.color.colorSecondaryVariant)
                                ).apply {
                                    layoutConfigData = LayoutConfigData()
                                    bgConfigData = BgConfigData(
                                        AppContextHolder.getColor(R.color.colorSecondaryVariant),
                                        AppContextHolder.getColor(R.color.colorPrimary),
                                        R.dimen.sushi_spacing_mini
                                    )
                                }
                            }
                        } ?: emptyList()
                        // These writes change the tile's own data object. isExpanded is reset to
                        // false on every build, so rebuilding collapses the timeline.
                        timelineData.timelineList = steps
                        timelineData.isExpanded = false
                        // The fallback uses vertical macro padding and horizontal base padding
                        // rather than defaultLayoutConfig's values.
                        timelineData.layoutConfigData = tileConfig?.toLayoutConfig() ?: LayoutConfigData(
                            paddingTop = R.dimen.sushi_spacing_macro,
                            paddingBottom = R.dimen.sushi_spacing_macro,
                            paddingStart = R.dimen.sushi_spacing_base,
                            paddingEnd = R.dimen.sushi_spacing_base
                        )
                    }
                    timelineData?.let { items.add(it) }
                }
                "carousel" -> {
                    val tileConfig = tile.config
                    val carouselTile = tile.data as? CarouselTile
                    val carouselData = carouselTile?.let {
                        // A null carousel list becomes an empty list. Without a tile config, the
                        // item's existing layout is kept.
                        SupportCarouselData(it.title, it.getCarouselList() ?: emptyList()).apply {
                            configHolder.layoutConfig = tileConfig?.toLayoutConfig() ?: configHolder.layoutConfig
                        }
                    }
                    carouselData?.let { items.add(it) }
                }
                "chat", "raise_ticket" -> {
                    (tile.data as? SupportTileActionData)?.let {
                        // Records on the data object which of the two types produced it, since
                        // both share one model class.
                        it.extraData = tile.type
                        items.add(it)
                    }
                }
                "text" -> {
                    parseSupportText(tile.data)?.let { items.add(it) }
                }
                "image" -> {
                    val tileConfig = tile.config
                    val imageConfig = tile.data as? ImageConfig
                    val imageData = imageConfig?.let {
                        ImageSnippetData(it.imageUrl).apply {
                            // The layout is replaced only when the tile has a config. Otherwise
                            // ImageSnippetData keeps its own.
                            tileConfig?.toLayoutConfig()?.let { config -> layoutConfigData = config }
                        }
                    }
                    imageData?.let { items.add(it) }
                }
                "grid_view" -> {
                    // Options go straight into the result list, one item each, with no surrounding
                    // container.
                    val options = tile.data as? List<*>
                    if (options != null) {
                        val optionItems = options.mapIndexed { index, option ->
                            option as SupportOption
                            // Unlike option_tile, the fifth argument is false for every cell.
                            SupportOptionData(option.text, true, option, option.icon, false, option.subtitle).apply {
                                // Two columns: the left cell gets the wider start margin, the right one the wider end margin
                                val isLeftColumn = index % 2 == 0
                                layoutConfigData = LayoutConfigData(
                                    R.dimen.sushi_spacing_mini,
                                    R.dimen.sushi_spacing_mini,
                                    if (isLeftColumn) R.dimen.sushi_spacing_base else R.dimen.sushi_spacing_mini,
                                    if (isLeftColumn) R.dimen.sushi_spacing_mini else R.dimen.sushi_spacing_base
                                )
                            }
                        }
                        items.addAll(optionItems)
                    }
                }
                "separator" -> {
                    // The thin variant. Any tile config is passed along to createSpaceView.
                    items.add(createSpaceView(false, tile.config?.toLayoutConfig()))
                }
                else -> Unit
            }
        }
        return items
    }

    /**
     * Macro, macro, base, base in LayoutConfigData's positional order. A new object is returned
     * each call, so callers may change it.
     */
    private fun defaultLayoutConfig(): LayoutConfigData {
        return LayoutConfigData(
            R.dimen.sushi_spacing_macro,
            R.dimen.sushi_spacing_macro,
            R.dimen.sushi_spacing_base,
            R.dimen.sushi_spacing_base
        )
    }

    /**
     * isThick chooses both the height and the horizontal margin resource.
     */
    private fun createSpaceView(isThick: Boolean, spaceConfig: LayoutConfigData?): SpaceView {
        // Thick uses spacing_normal height with femto side margins. Thin uses
        // separator_thick_height with base side margins. Both are read in pixels from the
        // application context's resources.
        val height = AppContextHolder.mContext.resources.getDimensionPixelSize(
            if (isThick) R.dimen.spacing_normal else R.dimen.separator_thick_height
        )
        val marginHorizontal = AppContextHolder.mContext.resources.getDimensionPixelSize(
            if (isThick) R.dimen.sushi_spacing_femto else R.dimen.sushi_spacing_base
        )
        return SpaceView(
            height = height,
            marginStart = marginHorizontal,
            marginEnd = marginHorizontal
        )
    }
}
