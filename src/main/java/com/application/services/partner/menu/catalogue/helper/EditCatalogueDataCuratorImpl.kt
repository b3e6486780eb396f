/*
 * Builds the rows of the screen that edits one catalogue menu item, keeps them in the shared
 * `items` list, and turns the edited rows back into network requests. loadMenuItems clears `items`
 * and the two nutrition lists, then appends each section in display order, using builder helpers
 * such as buildCustomisationSection, buildTaxInfo and buildNutritionItems. Later UI events reach
 * the override methods, which find a row in `items` by its type, change it or replace it, and
 * usually return its index so the caller can refresh that position. buildCatalogueRequest and
 * createUpdateRequest walk `items` in order, and each row type writes its part of a
 * CatalogueRequest; the hidden nutrition rows are added when that section is collapsed. The
 * private extension properties at the end of the file give model fields the names this code reads.
 */
package com.application.services.partner.menu.catalogue.helper

import com.application.services.partner.menu.catalogue.ui.model.AvailableEditData
import com.application.services.partner.R
import com.application.services.partner.data.model.menu.ItemProperty
import com.application.services.partner.menu.catalogue.ui.customview.FoodTypeView
import com.application.services.partner.menu.catalogue.ui.model.BasicInfoData
import com.application.services.partner.menu.catalogue.ui.model.CatalogueItemDetailRow
import com.application.services.partner.menu.catalogue.ui.model.DishInfoData
import com.application.services.partner.menu.catalogue.ui.model.FoodTypeData
import com.application.services.partner.menu.catalogue.ui.model.GstTagItemData
import com.application.services.partner.menu.catalogue.ui.model.ImagesRVData
import com.application.services.partner.menu.catalogue.ui.model.ItemCategoryData
import com.application.services.partner.menu.catalogue.ui.model.ItemGstTagData
import com.application.services.partner.menu.catalogue.ui.model.ItemTagSelectorData
import com.application.services.partner.menu.catalogue.ui.model.MenuItemInfoModel
import com.application.services.partner.menu.catalogue.ui.model.PriceServiceData
import com.application.services.partner.menu.catalogue.ui.model.TagGroupItem
import com.application.services.partner.menu.catalogue.ui.model.TagsItemRVData
import com.application.services.partner.menu.catalogue.ui.viewmodel.EditCatalogueViewModel
import com.application.services.partner.menu.catalogue.ui.viewrenderer.ViewRendererContext as BasicInfoVR
import com.application.services.partner.menu.catalogue.ui.viewrenderer.CatalogueActionsRenderer
import com.application.services.partner.menu.catalogue.ui.viewrenderer.CategoryDropDownRenderer as CatalogueHeaderVR
import com.application.services.partner.menu.catalogue.ui.viewrenderer.CatalogueImageDelegate
import com.application.services.partner.menu.catalogue.ui.viewrenderer.CatalogueMoreInfoDelegate
import com.application.services.partner.menu.catalogue.ui.viewrenderer.AddCustomisationsRvData as CatalogueRenderData
import com.application.services.partner.menu.catalogue.ui.viewrenderer.CatalogueSelectItemTagsRvData
import com.application.services.partner.menu.catalogue.ui.viewrenderer.CatalogueRenderData as CustomisationPropertyData
import com.application.services.partner.menu.catalogue.ui.viewrenderer.FilterHandler
import com.application.services.partner.menu.catalogue.ui.viewrenderer.GstTagRenderer
import com.application.services.partner.menu.catalogue.ui.viewrenderer.TagSectionDelegate as ItemTagSelectorVR
import com.application.services.partner.menu.catalogue.ui.viewrenderer.MenuOptionsRenderer
import com.application.services.partner.menu.catalogue.ui.viewrenderer.MoreInfoItem
import com.application.services.partner.menu.catalogue.ui.viewrenderer.PriceInfoRenderer
import com.application.services.partner.menu.catalogue.ui.viewrenderer.TagFilterRenderer
import com.application.services.partner.menu.catalogue.ui.viewrenderer.CustomisationsDelegate as TagSectionDelegate
import com.application.services.partner.menu.home.helper.MenuItemHelper
import com.application.services.partner.menu.home.helper.MenuFlagResolver as MenuConfigHolder
import com.application.services.partner.menu.home.helper.MenuOrderType
import com.application.services.partner.menu.home.helper.MenuServiceType
import com.application.services.partner.menu.home.helper.MultiPhotoDataCuratorHelper
import com.application.services.partner.menu.home.network.model.MeatTags
import com.application.services.partner.menu.home.network.model.InfoItem as NutritionInfoConfig
import com.application.services.partner.menu.home.network.model.PortionSize
import com.application.services.partner.menu.home.network.model.Price
import com.application.services.partner.menu.home.network.model.Property
import com.application.services.partner.menu.home.network.model.PropertyValue
import com.application.services.partner.menu.home.network.model.ServingNutritionInfoItem
import com.application.services.partner.menu.home.network.model.ServingNutritionInfoRequestData
import com.application.services.partner.menu.home.network.model.ServingNutritionalInfoData
import com.application.services.partner.menu.home.network.model.SuperTaxGroup
import com.application.services.partner.menu.home.network.model.TagItemDetails
import com.application.services.partner.menu.home.network.model.TaxGroups
import com.application.services.partner.menu.home.network.model.ValidationStrings
import com.application.services.partner.menu.home.network.model.Variant
import com.application.services.partner.menu.home.network.request.AddUpdateCategoryRequest
import com.application.services.partner.menu.home.network.request.CatalogueRequest
import com.application.services.partner.menu.home.network.request.CategoryRequest
import com.application.services.partner.menu.home.network.request.EntityRequest
import com.application.services.partner.menu.home.network.request.SubCategoryRequest
import com.application.services.partner.menu.home.network.request.UpdateCatalogueRequest
import com.application.services.partner.menu.home.network.request.UpdatedMediaRequest
import com.application.services.partner.menu.home.network.response.ItemPriorityTagData
import com.application.services.partner.menu.home.ui.model.ItemVariantPropertyValue
import com.application.services.partner.menu.home.ui.model.MeatTypeItemData
import com.application.services.partner.menu.home.ui.model.MeatTypeTagRVData
import com.application.services.partner.menu.home.ui.model.MenuCategoryRVData
import com.application.services.partner.menu.home.ui.model.MenuItemRVData
import com.application.services.partner.menu.home.ui.model.MultiVariantRVData as VariantGroupRVData
import com.application.services.partner.menu.home.ui.model.MenuItemGroup as VariantRVData
import com.application.services.partner.menu.home.ui.renderer.AddPhotoPlaceholderVR
import com.application.services.partner.menu.home.ui.renderer.EmptyListVR
import com.application.services.partner.menu.home.ui.renderer.MultiVariantStockRenderer
import com.application.services.partner.menu.home.ui.renderer.StockVariantRenderer
import com.application.services.partner.menu.home.ui.renderer.TimingRowRenderer
import com.application.services.partner.menu.utils.InputDataLimiter
import com.application.services.partner.menu.utils.MenuItemInfoValidator
import com.application.services.partner.menu.utils.getCategoryIds
import com.application.services.partner.menu.utils.getNonTakeawayServices
import com.application.services.partner.menu.utils.highlightPreparationTag
import com.application.services.partner.menu.utils.trimInput
import com.application.services.partner.ui.snippet.model.ZMBgConfig
import com.application.services.partner.ui.viewrenderers.SimpleStringModel
import com.application.services.partner.ui.viewrenderers.SimpleTextViewVR
import com.application.services.partner.ui.viewrenderers.TextWithRightCheckboxDelegate
import com.application.services.partner.ui.viewrenderers.TextWithRightCheckboxModel
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioModel
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioViewRenderer
import com.application.services.partner.utils.AppUtils2 as CommonUtils
import com.application.services.partner.utils.MeatTypeMapToken
import com.application.services.partner.utils.MenuDataUtils
import com.application.services.partner.utils.filterNonNullEntries
import com.application.services.partner.utils.PartnerSettings as PartnerPreferences
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.partner.zmfeaturemenu.R as FeatureR
import com.application.services.uikit.snippet.ButtonVR
import com.application.services.uikit.snippet.HorizontalItemsRVData
import com.application.services.uikit.snippet.ActionListVR as HorizontalListVR
import com.application.services.uikit.snippet.ImageVR
import com.application.services.uikit.snippet.InputValidator
import com.application.services.uikit.snippet.LineSeparatorVR
import com.application.services.uikit.snippet.TextInputWithRightTypeData
import com.application.services.uikit.snippet.TextInputWithRightTypeSelectorDelegate
import com.application.services.uikit.snippet.TwoTextHorizontalData
import com.application.services.uikit.snippet.TwoTextHorizontalVR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.InputSelectionItem
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import com.application.services.partner.data.model.menu.ItemPropertyValue
import com.application.services.partner.menu.catalogue.ui.model.ActionsRVData
import com.application.services.partner.menu.catalogue.ui.model.CatalogueItemModel
import com.application.services.partner.menu.catalogue.ui.model.CategoryData2
import com.application.services.partner.menu.home.helper.MenuFlagResolver
import com.application.services.partner.menu.home.helper.OrderType2
import com.application.services.partner.ui.viewrenderers.TwoTextIconModel
import com.application.services.uikit.snippet.LineSeparatorData
import com.application.services.uikit.utils.IconData
import com.google.android.play.core.splitinstall.l0
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.coroutineScope
import com.application.services.partner.menu.home.ui.model.PortionSizeData

/**
 * curator ka kaam hai — menu item ke liye UI items (list) banana, UI pe dikhana, aur jo user ne change kiya usko save/update karna.
 */
class EditCatalogueDataCuratorImpl(
    private val markdownParser: MarkdownParser,
    private val menuItemInfoValidator: MenuItemInfoValidator
) : CatalogueHelper {

    /** Item's tags, tag group ke naam se grouped. */
    var groupedTags: Map<String, List<TagItemDetails>>? = null

    /** Screen ke saare items (RecyclerView composition). */
    val items = ArrayList<ListItem>()

    /** Abhi kaun sa food type select hai, -1 jab kuch select nahi. */
    private var selectedFoodType: Int? = -1

    /** Pehle 3 nutrition rows jo hamesha dikhte hain. */
    private val visibleNutritionItems = ArrayList<ListItem>()

    /** Baaki nutrition rows jo VIEW_MORE ke peeche hidden hain. */
    private val hiddenNutritionItems = ArrayList<ListItem>()

    /** The names loadMenuItems and curateNewItem use for the two nutrition lists. */
    val visibleItems: ArrayList<ListItem> get() = visibleNutritionItems
    /**
     * Like visibleItems, this getter returns the live field and not a copy, so clearing
     * hiddenItems in loadMenuItems empties hiddenNutritionItems itself.
     */
    val hiddenItems: ArrayList<ListItem> get() = hiddenNutritionItems

    /**
     * The photo helper is created on first use, and only buildPhotoItems reads it.
     */
    private val photoHelper: MultiPhotoDataCuratorHelper by lazy { MultiPhotoDataCuratorHelper() }

    /**
     * Builds the "select item tags" row from the given tag groups. getSelectedTags collects every
     * selected tag across all TagGroupItem rows. The groups themselves are kept as well, so
     * countItemsToReview and markReviewedItems can later swap both. Every tag inside a group must
     * be a TagsItemRVData, because getSelectedTags casts each one and would throw otherwise.
     */
    fun buildTagsSection(data: MenuItemRVData, tagGroups: ArrayList<ListItem>): CatalogueSelectItemTagsRvData {
        val title = AppContextHolder.mContext.resources.getString(FeatureR.string.select_item_tags)
        val selectedTags = getSelectedTags(tagGroups)
        return CatalogueSelectItemTagsRvData(title, selectedTags, tagGroups, data.isEditable)
    }

    /**
     * Searches only the DELIVERY tag groups. It picks the first group whose first tag has group
     * slug "gst-classification" and makes one row per tag of that group. A row is selected when
     * the item's tagSlugs contain that tag's slug. For example, tags goods and services with
     * tagSlugs ["services"] give two rows, and only services is selected. The result is empty when
     * there are no tag groups, no delivery groups, or no such group.
     */
    internal fun buildGstTagItems(info: MenuItemInfoModel): List<GstTagItemData> {
        val list = ArrayList<GstTagItemData>()
        val tagGroups = info.secondaryInfo?.tagGroups
        if (tagGroups != null) {
            val groupsForService = MenuDataUtils.getTagGroupsForService(tagGroups, MenuOrderType.DELIVERY, null)
            if (groupsForService != null) {
                for (tags in groupsForService.values) {
                    val slug = tags.firstOrNull()?.group?.slug
                    if (slug != null && slug == "gst-classification") {
                        for (tag in tags) {
                            val isSelected = info.menuItem?.tagSlugs?.contains(tag.slug) == true
                            list.add(GstTagItemData(tag, isSelected))
                        }
                        // Only one GST classification group is used: after its rows are built, the
                        // remaining groups are not inspected.
                        break
                    }
                }
            }
        }
        // Returns a read-only copy, so later changes to the local list cannot reach the caller.
        return list.toList()
    }

    /**
     * Builds one tag selector component. It starts with an optional header row, then adds one
     * checkbox row per option when the type is "multi" and one radio row per option otherwise.
     * Each option row keeps the option as extraData and the option slug as its id, and
     * addItemTagsToRequest later reads those ids into the request's tags. The method suspends
     * because option texts go through markdownParser.
     */
    internal suspend fun buildItemTagSelector(componentId: String, tagData: ItemPriorityTagData): ItemTagSelectorData {
        val list = ArrayList<ListItem>()
        val header = tagData.header
        if (header != null) {
            val title = header.title?.let {
                it.toTextData().copy(
                    drawablePadding = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro),
                    tag = header,
                    bgConfigData = BgConfigData()
                )
            }
            val subtitle = header.subtitle?.let { it.toTextData().copy(tag = header) }
            val headerItem = TwoTextHorizontalData(title, subtitle, header)
            headerItem.layoutConfig = LayoutConfigData().apply {
                paddingTop = R.dimen.sushi_spacing_macro
                paddingBottom = R.dimen.sushi_spacing_macro
                paddingStart = R.dimen.sushi_spacing_mini
                paddingEnd = R.dimen.sushi_spacing_mini
                marginBottom = R.dimen.sushi_spacing_femto
                marginTop = R.dimen.sushi_spacing_extra
            }
            // A header without its own background gets an empty BgConfigData, so the row always
            // has a config object to render.
            val bgConfig = header.bg?.let { ZMBgConfig.toBgConfigData(it) } ?: BgConfigData()
            headerItem.bgConfigHolder.bgConfig = bgConfig
            list.add(headerItem)
        }
        val options = tagData.options
        if (options != null) {
            // `map` is used here only for its side effect of adding rows to `list`; its result is
            // discarded. Null options produce no row.
            options.map { option ->
                if (option != null) {
                    val title = option.title?.toMarkdownTextData(markdownParser)?.apply {
                        layoutConfig = LayoutConfigData(
                            paddingStart = R.dimen.sushi_spacing_micro,
                            paddingEnd = R.dimen.sushi_spacing_micro
                        )
                    }
                    val subtitle = option.subtitle?.toMarkdownTextData(markdownParser)
                        ?.copy(tag = "subtitle_click")
                        ?.apply {
                            layoutConfig = LayoutConfigData(
                                paddingStart = R.dimen.sushi_spacing_nano,
                                paddingEnd = R.dimen.sushi_spacing_micro
                            )
                        }
                    val optionLayoutConfig = LayoutConfigData().apply {
                        paddingTop = R.dimen.sushi_spacing_macro
                        paddingStart = R.dimen.sushi_spacing_macro
                        paddingEnd = R.dimen.sushi_spacing_macro
                        marginBottom = R.dimen.sushi_spacing_femto
                    }
                    val selectedColor = AppContextHolder.mContext.resources.getColor(
                        R.color.colorSecondaryVariant,
                        AppContextHolder.mContext.theme
                    )
                    // Disabled selectors get the bgColorDisabled colour and enabled ones stay
                    // transparent; an isEnabled of null counts as disabled, as it does for each
                    // option's isEnabled flag.
                    val bgColorRes = if (tagData.isEnabled == true) R.color.color_transparent else R.color.bgColorDisabled
                    val bgConfig = BgConfigData(
                        selectedColor,
                        AppContextHolder.mContext.resources.getColor(bgColorRes, AppContextHolder.mContext.theme)
                    )
                    // Only the exact type "multi" gives checkboxes; every other value, including
                    // null, gives single-choice radios. addItemTagsToRequest branches on the same
                    // string when reading selections back.
                    if (tagData.type == "multi") {
                        val checkbox = TextWithRightCheckboxModel(
                            option.slug,
                            title,
                            subtitle,
                            isSelected = option.isSelected == true,
                            extraData = option,
                            isEnabled = tagData.isEnabled == true
                        )
                        checkbox.layoutConfig = optionLayoutConfig
                        checkbox.bgConfig = bgConfig
                        list.add(checkbox)
                    } else {
                        val radio = TextWithRightRadioModel(
                            option.slug,
                            title,
                            subtitle,
                            isSelected = option.isSelected == true,
                            extraData = option,
                            isEnabled = tagData.isEnabled == true
                        )
                        radio.layoutConfig = optionLayoutConfig
                        radio.bgConfig = bgConfig
                        list.add(radio)
                    }
                } else {
                    null
                }
            }
        }
        val title = tagData.title?.let { config ->
            config.toTextData().apply {
                layoutConfig = LayoutConfigData().apply {
                    marginTop = R.dimen.sushi_spacing_extra
                    marginBottom = R.dimen.sushi_spacing_femto
                }
            }
        }
        val subtitle = tagData.subTitle?.let { config ->
            config.toTextData().apply {
                layoutConfig = LayoutConfigData().apply {
                    marginTop = R.dimen.sushi_spacing_mini
                }
            }
        }
        val itemTagSelector = ItemTagSelectorData(
            componentId,
            title,
            subtitle,
            list,
            tagData.isEnabled,
            tagData.type,
            tagData
        )
        // The whole selector gets a loose bottom margin, separating it from the separator row that
        // loadMenuItems appends after it.
        itemTagSelector.layoutConfig = LayoutConfigData(marginBottom = R.dimen.sushi_spacing_loose)
        return itemTagSelector
    }

    /**
     * Builds the photo tiles for the strip row. The width passed is the full display width in
     * pixels; multiplying by 1.0f and rounding gives the same integer. Tiles are editable only
     * when data is present and its isPhotoEditable flag is true; a null item gives non-editable
     * tiles built from no photos.
     */
    private fun buildPhotoItems(data: MenuItemRVData?): ArrayList<ListItem> {
        val photos = data?.photos
        val layoutConfig = LayoutConfigData.ofPadding(R.dimen.sushi_spacing_nano).apply {
            marginTop = R.dimen.sushi_spacing_femto
            marginBottom = R.dimen.sushi_spacing_mini
        }
        val displayMetrics = AppContextHolder.mContext.resources.displayMetrics
        return photoHelper.getPhotoItems(
            photos,
            layoutConfig,
            (displayMetrics.widthPixels * 1.0f).roundToInt(),
            BgConfigData(
                marginTop = R.dimen.sushi_spacing_femto,
                marginBottom = R.dimen.sushi_spacing_mini
            ),
            isEditable = if (data != null) data.isPhotoEditable == true else false
        )
    }

    /**
     * Builds the nutrition section: an optional header title and subtitle, the first three input
     * rows, a VIEW_MORE button when more rows exist, and then the numbered calculation tips. The
     * rows past the third are not returned; they are stored in hiddenNutritionItems so
     * buildPriceRows can insert them on expand and the request builders can still read them while
     * collapsed.
     */
    internal fun buildNutritionItems(data: MenuItemRVData, info: ServingNutritionalInfoData): ArrayList<ListItem> {
        val list = ArrayList<ListItem>()
        val header = info.header
        // The same weight, 600, is used again below for the tips title, so the two section titles
        // match.
        val titleFontWeight = 600
        if (header != null) {
            val title = SimpleStringModel(
                header.title ?: "",
                AppContextHolder.getDimension(R.dimen.sushi_textsize_500),
                AppContextHolder.getColor(R.color.textColorPrimaryVariant),
                textFontWeight = titleFontWeight,
            )
            title.setLayoutConfig(LayoutConfigData().apply {
                marginTop = R.dimen.sushi_spacing_extra
                marginBottom = R.dimen.sushi_spacing_mini
            })
            list.add(title)
            val subtitle = SimpleStringModel(
                header.subtitle ?: "",
                AppContextHolder.getDimension(R.dimen.sushi_textsize_300),
                AppContextHolder.getColor(R.color.textColorSecondaryVariant),
                textFontWeight = 500,
            )
            subtitle.setLayoutConfig(
                LayoutConfigData.ofPaddings(R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_femto).apply {
                    marginTop = R.dimen.sushi_spacing_femto
                }
            )
            list.add(subtitle)
        }
        // These locals point at the class fields, so the rows added here outlive the call. Callers
        // must clear both lists before building again, as loadMenuItems and curateItems do;
        // otherwise the rows would pile up on each rebuild.
        val hiddenItems = hiddenNutritionItems
        val visibleItems = visibleNutritionItems
        // Pehle 3 rows dikhte hain, baaki VIEW_MORE ke peeche
        data.nutritionInfo?.forEachIndexed { index, item ->
            val configs = info.configs
            if (configs != null) {
                // An entry whose slug has no matching config gets no row and is silently dropped.
                val config = configs.firstOrNull { it.slug == item.slug }
                if (config != null) {
                    val row = buildNutritionInput(item, config, data.isEditable, 4)
                    // `index` counts every nutritionInfo entry, including the ones dropped for
                    // having no config. For example, if entry 1 has no config, entries 0 and 2 are
                    // visible and entries 3 onward are hidden, so only two rows show.
                    if (index < 3) {
                        visibleItems.add(row)
                    } else {
                        hiddenItems.add(row)
                    }
                }
            }
        }
        // Only the visible rows go into the returned list; the hidden rows wait in
        // hiddenNutritionItems until the user expands the section.
        list.addAll(visibleItems)
        if (hiddenItems.isNotEmpty()) {
            val text = AppContextHolder.mContext.resources.getString(R.string.view_more)
            val color = AppContextHolder.mContext.resources.getColor(R.color.sushi_blue_500, AppContextHolder.mContext.theme)
            val textPadding = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
            // viewType 4 is stored as the button's extraData (see the ButtonData helper below).
            // toggleViewMoreButton, buildCatalogueRequest and createUpdateRequest find this button
            // by that value. The VIEW_MORE action type marks the section as collapsed.
            val viewMoreButton = ButtonData(
                text,
                textColor = color,
                maxLines = 1,
                textPadding = textPadding,
                isClickable = true,
                actionType = "VIEW_MORE",
                viewType = 4
            )
            viewMoreButton.layoutConfig = LayoutConfigData().apply {
                gravity = 17
                marginBottom = R.dimen.sushi_spacing_extra
            }
            list.add(viewMoreButton)
        }
        // The tips are numbered when they are turned into rows, so they read "1. …" and "2. …".
        val tips = arrayListOf(
            AppContextHolder.getString(FeatureR.string.nutritional_info_calorie_calculation_tip),
            AppContextHolder.getString(FeatureR.string.partial_info_would_not_be_shown_to_customer)
        )
        val tipsTitle = SimpleStringModel(
            AppContextHolder.getString(FeatureR.string.calculation_tips),
            AppContextHolder.getDimension(R.dimen.sushi_textsize_400),
            AppContextHolder.getColor(R.color.textColorPrimaryVariant),
            textFontWeight = titleFontWeight,
        )
        tipsTitle.setLayoutConfig(LayoutConfigData())
        list.add(tipsTitle)
        tips.forEachIndexed { index, tip ->
            val text = "${index + 1}. $tip"
            val color = AppContextHolder.mContext.resources.getColor(
                R.color.textColorPrimaryVariant,
                AppContextHolder.mContext.theme
            )
            val textSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_300)
            val tipItem = SimpleStringModel(
                text,
                textSize,
                color,
            )
            tipItem.setLayoutConfig(LayoutConfigData().apply {
                marginTop = R.dimen.sushi_spacing_femto
                // The last tip gets the loose bottom margin so the section ends with more space.
                // The check compares tip text, so two tips with identical text would both get it.
                marginBottom = if (tip == tips.last()) R.dimen.sushi_spacing_loose else R.dimen.sushi_spacing_base
            })
            list.add(tipItem)
        }
        return list
    }

    /**
     * Resolves the item's selected tax slugs against every super tax group. It returns a pair: the
     * first part is (the comma-joined names, or the generic "taxes" label when nothing matched,
     * together with an optional validation error), and the second part is copies of the matched
     * TaxGroups. loadMenuItems splits the result into the detail row's tax title, error text and
     * selected groups.
     */
    internal fun buildTaxInfo(
        superTaxGroups: List<SuperTaxGroup>?,
        selectedTaxSlugs: List<String>?,
        isGst5Only: Boolean,
        validations: List<ValidationStrings>?
    ): Pair<Pair<String, String?>, List<TaxGroups>> {
        val builder = StringBuilder()
        val selectedTaxGroups = ArrayList<TaxGroups>()
        var errorMessage: String? = null
        // An empty slug list is treated like null, so it falls into the isGst5Only branch below.
        val slugs = selectedTaxSlugs?.takeIf { it.isNotEmpty() }
        if (slugs != null) {
            for (slug in slugs) {
                if (superTaxGroups != null) {
                    for (superTaxGroup in superTaxGroups) {
                        val taxGroups = superTaxGroup.taxGroups
                        if (taxGroups != null) {
                            for (taxGroup in taxGroups) {
                                if (taxGroup.slug == slug) {
                                    // A separator is added before every name except the first. For
                                    // example, matches "GST 5%" and then "GST 18%" build "GST 5%,
                                    // GST 18%".
                                    if (!builder.isBlank()) {
                                        builder.append(", ")
                                    }
                                    builder.append(taxGroup.name)
                                    // A copy of the group goes into the result, so later edits to
                                    // the selected groups do not change the super group lists.
                                    selectedTaxGroups.add(taxGroup.copy())
                                    // When the item may only carry the "GST_D_P_5.00" group, any
                                    // other matched slug sets the GST5-only validation message.
                                    // That message stays set even if a later slug is the allowed
                                    // one.
                                    if (isGst5Only && taxGroup.slug != "GST_D_P_5.00") {
                                        errorMessage = getValidationMessage("GST_SERVICE_TAX_ONLY_GST5", validations)
                                    }
                                    // The break only leaves the current super group's list. The
                                    // other super groups are still searched, so a slug found in
                                    // two super groups is added twice.
                                    break
                                }
                            }
                        }
                    }
                }
            }
        } else if (isGst5Only) {
            // An item limited to GST 5% that has no tax selected at all also gets the GST5-only
            // message.
            errorMessage = getValidationMessage("GST_SERVICE_TAX_ONLY_GST5", validations)
        }
        // An empty builder yields the generic "taxes" string, so the title shown is never blank.
        val taxNames = if (!builder.trim().isBlank()) {
            builder.trim().toString()
        } else {
            AppContextHolder.mContext.resources.getString(FeatureR.string.taxes)
        }
        return Pair(Pair(taxNames, errorMessage), selectedTaxGroups)
    }

    /**
     * Builds the serving info section. It has the same header style as the nutrition section, but
     * every row is shown, with no VIEW_MORE split. Each row is an input with sectionId 5, which
     * the request builders route into servingInfoList.
     */
    internal fun buildServingInfoItems(data: MenuItemRVData, info: ServingNutritionalInfoData): ArrayList<ListItem> {
        val list = ArrayList<ListItem>()
        val header = info.header
        if (header != null) {
            val title = SimpleStringModel(
                header.title ?: "",
                AppContextHolder.getDimension(R.dimen.sushi_textsize_500),
                AppContextHolder.getColor(R.color.textColorPrimaryVariant),
                textFontWeight = 600,
            )
            title.setLayoutConfig(LayoutConfigData().apply {
                marginTop = R.dimen.sushi_spacing_extra
                marginBottom = R.dimen.sushi_spacing_mini
            })
            list.add(title)
            val subtitle = SimpleStringModel(
                header.subtitle ?: "",
                AppContextHolder.getDimension(R.dimen.sushi_textsize_300),
                AppContextHolder.getColor(R.color.textColorSecondaryVariant),
                textFontWeight = 500,
            )
            subtitle.setLayoutConfig(
                LayoutConfigData.ofPaddings(R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_femto).apply {
                    marginTop = R.dimen.sushi_spacing_femto
                }
            )
            list.add(subtitle)
        }
        data.servingNutritionInfo?.forEach { item ->
            val configs = info.configs
            if (configs != null) {
                val config = configs.firstOrNull { it.slug == item.slug }
                if (config != null) {
                    val row = buildNutritionInput(item, config, data.isEditable, 5)
                    // The row for the last entry gets a loose bottom margin in place of the
                    // default layout config, which ends the section. The match is by equality with
                    // the last entry, so an earlier entry equal to it would get the margin too.
                    if (data.servingNutritionInfo?.last() == item) {
                        row.layoutConfigData = LayoutConfigData().apply {
                            marginBottom = R.dimen.sushi_spacing_loose
                        }
                    }
                    list.add(row)
                }
            }
        }
        return list
    }

    /**
     * Builds one TagGroupItem per group in groupedTags and returns only the groups whose isVisible
     * is true. A tag is marked selected when its slug is in selectedSlugs. Nothing is returned
     * until loadMenuItems has set groupedTags; with groupedTags null the result is empty.
     */
    fun buildTagGroups(selectedSlugs: List<String>, data: MenuItemRVData, entityType: String?): ArrayList<ListItem> {
        val groups = ArrayList<ListItem>()
        val tagsByGroup = groupedTags
        if (tagsByGroup != null) {
            // Iterating over a `toMap()` snapshot keeps the loop independent of later changes to
            // groupedTags.
            for ((key, value) in tagsByGroup.toMap()) {
                // LinkedHashSet keeps the tags in server order.
                val tags = LinkedHashSet<ListItem>()
                // The exact slug "restaurant-recommended" is left out of the selectable tags.
                // createUpdateRequest adds that tag from DishInfoData's isRecommended flag
                // instead.
                for (details in value.filter { !it.slug.equals("restaurant-recommended", false) }) {
                    val isSelected = selectedSlugs.contains(details.slug)
                    tags.add(TagsItemRVData(details.name ?: "", details.slug ?: "", isSelected))
                }
                // Multi-select, slug and id for a group all come from its first tag's group; an
                // empty tag list leaves them null.
                val group = if (value.isNotEmpty()) value[0].group else null
                val isMultiSelect = group?.isMultiSelect
                val groupSlug = group?.slug
                val menuConfig = MenuConfigHolder.menuConfig
                // Visibility works like this: without a menu config, every group is hidden. With a
                // config that lists the group slug, the listed value decides, and a null value
                // means hidden. With a config that does not list the slug, the group is shown. For
                // example, tags {"spice": false} hides "spice" and shows "diet".
                val isVisible = if (menuConfig != null) {
                    val visibility = menuConfig.tags
                    val visible = if (visibility != null && visibility.containsKey(groupSlug)) {
                        visibility[groupSlug]
                    } else {
                        true
                    }
                    visible ?: false
                } else {
                    false
                }
                groups.add(
                    TagGroupItem(key, tags, isMultiSelect, isVisible, group?.id, data.itemId, data.name, entityType)
                )
            }
        }
        val visibleGroups = ArrayList<ListItem>()
        // Rows other than TagGroupItem are skipped here, and groups whose isVisible is null are
        // dropped as well.
        for (group in groups.filterIsInstance<TagGroupItem>()) {
            if (group.isVisible == true) {
                visibleGroups.add(group)
            }
        }
        return visibleGroups
    }

    /**
     * Returns true only when a selected GST row is the tag with slug "services". loadMenuItems
     * passes this result to buildTaxInfo as its isGst5Only flag.
     */
    fun hasServiceTagSelected(list: List<GstTagItemData>): Boolean {
        return list.any { it.isSelected && it.tagDetails.slug == "services" }
    }

    /**
     * Jin groups mein koi food type tag (veg, non veg, egg) hai unko map se hata deta hai.
     */
    internal fun removeFoodTypeGroups(map: LinkedHashMap<String, List<TagItemDetails>>?) {
        // Removes, in place, every group that holds at least one tag of food type VEG, NON_VEG or
        // EGG, because food type has its own row. Groups with empty tag lists are kept, and a null
        // map is ignored.
        if (map != null) {
            val foodTypeGroups = LinkedHashMap<String, List<TagItemDetails>>()
            for ((key, value) in map) {
                if (value.isEmpty()) continue
                for (details in value) {
                    val foodType = details.foodType
                    if (foodType == FoodTypeView.FoodType.VEG.type ||
                        foodType == FoodTypeView.FoodType.NON_VEG.type ||
                        foodType == FoodTypeView.FoodType.EGG.type
                    ) {
                        foodTypeGroups[key] = value
                        break
                    }
                }
            }
            // Keys are collected first and removed after the loop, because removing entries from a
            // LinkedHashMap while iterating over it throws ConcurrentModificationException.
            map.keys.removeAll(foodTypeGroups.keys)
        }
    }

    /**
     * Writes one nutrition or serving input into the request and also updates the row's
     * ServingNutritionInfoItem, so the item keeps the values that were sent. For a selection-only
     * row, the values are the selected options' values. For a text row, the value is the typed
     * text, or the item's previous value when the text is blank, and the unit is the first
     * selected option.
     */
    private fun addNutritionInfoToRequest(
        input: TextInputWithRightTypeData,
        info: ServingNutritionInfoItem,
        request: CatalogueRequest,
        viewType: Int?
    ) {
        val requestData = ServingNutritionInfoRequestData(slug = info.infoType)
        if (!input.showInputText) {
            val values = ArrayList<String>()
            // Here `map` is used only to collect the selected values; its list of Booleans is
            // discarded.
            input.inputTypeDataList?.filter { it.isSelected }?.map { values.add(it.value) }
            info.value = values
            requestData.values = values
        } else {
            // A blank entry keeps the previous value. For example, info.value ["250"] and an empty
            // field send ["250"]; typing "300" sends ["300"] and updates info.value.
            val text = input.newValue?.takeIf { it.isNotBlank() }
            if (text != null) {
                val values = arrayListOf(text)
                info.value = values
                requestData.values = values
            } else {
                // The previous values are copied, so the request does not share a list with the
                // item.
                requestData.values = info.value?.toMutableList()
            }
            val unit = input.inputTypeDataList?.firstOrNull { it.isSelected }?.value
            requestData.unit = unit
            info.unit = unit
        }
        // Rows with sectionId 5 go to servingInfoList and rows with sectionId 4 go to
        // nutritionInfoList. If the target list is null, nothing is added. Other section ids
        // change only `info`.
        if (viewType == 5) {
            val list = request.servingInfoList
            if (list != null) {
                // A slug already in the list is not added again. This lets addHiddenNutritionInfo
                // run after the main loop without duplicating rows that were already sent.
                list.indexOfFirst { it?.slug == requestData.slug }
                    .takeIf { it < 0 }
                    ?.let { list.add(requestData) }
                return
            }
        } else if (viewType == 4) {
            val list = request.nutritionInfoList
            if (list != null) {
                list.indexOfFirst { it?.slug == requestData.slug }
                    .takeIf { it < 0 }
                    ?.let { list.add(requestData) }
                return
            }
        }
    }

    /**
     * Copies the trimmed name and description into the request.
     */
    private fun applyBasicInfo(info: BasicInfoData, request: CatalogueRequest) {
        request.name = trimInput(info.name)
        // For a veg-preparation item, a missing description falls back to the tag_veg_preparation
        // text. The description is then passed through highlightPreparationTag and turned back
        // into a plain string before trimming.
        val description = if (info.hasVegPreparationTag == true) {
            val text = info.description
                ?: AppContextHolder.mContext.resources.getString(FeatureR.string.tag_veg_preparation)
            highlightPreparationTag(text).toString()
        } else {
            info.description
        }
        request.description = trimInput(description)
    }

    /**
     * A non-editable item resends its existing tag slugs unchanged. An editable item sends the tag
     * for its chosen food type. A NON_VEG item also sends the slug of each selected meat. Any
     * other food type, such as -1 for none, adds no tag. When request.tags or request.meatTags is
     * null, nothing is added.
     */
    private fun applyFoodType(foodTypeData: FoodTypeData, request: CatalogueRequest, data: MenuItemRVData) {
        if (!data.isEditable) {
            data.tagSlugs?.let { request.tags?.addAll(it) }
        } else {
            when (foodTypeData.foodType) {
                FoodTypeView.FoodType.VEG.type -> request.tags?.add(FoodTypeView.FoodType.VEG.tag)
                FoodTypeView.FoodType.NON_VEG.type -> {
                    request.tags?.add(FoodTypeView.FoodType.NON_VEG.tag)
                    foodTypeData.meats?.forEach { meat ->
                        if (meat.isSelected) {
                            meat.slug?.let { request.meatTags?.add(it) }
                        }
                    }
                }
                FoodTypeView.FoodType.EGG.type -> request.tags?.add(FoodTypeView.FoodType.EGG.tag)
            }
        }
    }

    private fun addSelectedTagsToRequest(tags: List<TagsItemRVData>?, request: CatalogueRequest) {
        tags?.filter { it.isSelected }?.forEach { tag ->
            request.tags?.add(tag.tagSlug)
        }
    }

    /**
     * Maps each non-takeaway service of the order type to a Triple of its display name, true, and
     * its second display value. DELIVERY is used when no service type is given, and the map keeps
     * the order that getNonTakeawayServices returns.
     */
    private fun buildServicePriceData(
        info: MenuItemInfoModel,
        serviceType: MenuOrderType?,
        isEditable: Boolean,
        isExpanded: Boolean
    ): PriceServiceData {
        val servicePrices = LinkedHashMap<String, Triple<String?, Boolean, String?>>()
        val type = serviceType ?: MenuOrderType.DELIVERY
        val secondaryInfo = info.secondaryInfo
        getNonTakeawayServices(secondaryInfo, type)?.forEach { key ->
            val details = MenuServiceType.findServiceDisplay(secondaryInfo, key)
            servicePrices[key] = Triple(details.first, true, details.second)
        }
        return PriceServiceData(servicePrices, isEditable, isExpanded)
    }

    /**
     * Builds the customisation section. When the item has properties, the result holds property
     * rows and variant rows. With exactly one property, each variant is a single row. With more
     * than one, variants are grouped by their first property's value and labelled by their second.
     * When the item has no properties, the result instead carries the plain Variant list used for
     * the request.
     */
    internal fun buildCustomisationSection(
        data: MenuItemRVData,
        entityType: String?,
        limiter: InputDataLimiter?
    ): CatalogueRenderData {
        val title = AppContextHolder.mContext.resources.getString(FeatureR.string.customizations)
        var subtitle = AppContextHolder.mContext.resources.getString(FeatureR.string.create_varaints)
        // Deep copy taaki section mein edit se item data change na ho
        val properties = data.properties?.map { property ->
            property?.let {
                // Each property is deep-copied by a Gson round trip, so editing the section cannot
                // change the item data. A property that fails to serialise or parse becomes null
                // and is skipped later through filterNotNull.
                try {
                    val gson = CommonUtils.getGson()
                    gson.fromJson(gson.toJson(it), ItemProperty::class.java)
                } catch (e: Exception) {
                    null
                }
            }
        }
        // Variants are copied the same way, and a failed copy becomes a null entry.
        val variants = data.variants?.map { variant ->
            variant?.let {
                try {
                    val gson = CommonUtils.getGson()
                    gson.fromJson(gson.toJson(it), VariantRVData::class.java)
                } catch (e: Exception) {
                    null
                }
            }
        }
        if (properties != null && properties.isNotEmpty()) {
            // With two or more properties, the "add variant" subtitle switches to the
            // create_varaints_max text.
            if (properties.size > 1) {
                subtitle = AppContextHolder.mContext.resources.getString(FeatureR.string.create_varaints_max)
            }
            val variantItems = ArrayList<ListItem>()
            val itemProperties = data.properties
            // The single-property check reads the original data.properties, not the copied list.
            if (itemProperties != null && itemProperties.size == 1) {
                variants?.takeIf { it.isNotEmpty() }?.let { variantList ->
                    variantList.forEachIndexed { index, variant ->
                        val position = index + 1
                        // A variant's label is the label of the first property's value whose slug
                        // equals the variant's first property value slug. It is null when nothing
                        // matches.
                        val value = properties.firstOrNull()?.values?.firstOrNull {
                            it.slug == variant?.propertyValues?.firstOrNull()?.valueSlug
                        }
                        // These assignments change the Gson copy only; the rows added below are
                        // new objects built from that copy.
                        variant?.isExpanded = false
                        variant?.label = value?.label
                        variant?.position = position
                        if (variant != null) {
                            // Positions start at 1, and the argument `position ==
                            // variantList.size` marks the last row. For example, three variants
                            // get positions 1, 2 and 3, and only the third is flagged last.
                            variantItems.add(
                                VariantRVData(
                                    variant.id,
                                    variant.prices,
                                    value?.label,
                                    variant.secondaryValue,
                                    false,
                                    variant.name,
                                    variant.isDefault,
                                    variant.propertyValues,
                                    variant.modifierGroups,
                                    variant.weight,
                                    variant.quantity,
                                    position,
                                    position == variantList.size,
                                    variant.tempReferenceId,
                                    variant.showDelete,
                                    variant.showEdit,
                                    variant.currencySymbol,
                                    variant.limiter
                                )
                            )
                        }
                    }
                }
            } else {
                val firstProperty = properties.firstOrNull()
                val secondProperty = properties.getOrNull(1)
                // Each variant is matched to a value of the first property and a value of the
                // second. For example, properties Size {S, L} and Crust {Thin, Thick} with
                // variants (S, Thin), (S, Thick) and (L, Thin) give group S with rows Thin and
                // Thick, and group L with row Thin.
                variants?.takeIf { it.isNotEmpty() }?.forEach { variant ->
                    val firstValue = findPropertyValue(firstProperty, variant?.propertyValues)
                    val secondValue = findPropertyValue(secondProperty, variant?.propertyValues)
                    val variantItem = VariantRVData(
                        variantId = variant?.variantId,
                        prices = variant?.prices,
                        variantName = getPropertyValueLabel(secondValue?.valueSlug ?: "", properties),
                        associatedPropertyValueId = secondValue?.valueSlug,
                        autoTurnOnText = variant?.autoTurnOnText,
                        inStock = variant?.inStock,
                        propertyValuesList = variant?.propertyValues,
                        modifierGroupsList = variant?.modifierGroups,
                        priceInputDataLimiter = limiter
                    )
                    val group = variantItems.filterIsInstance<VariantGroupRVData>()
                        .firstOrNull { it.valueSlug == firstValue?.valueSlug }
                    // `add` returns a non-null Boolean, so whenever a matching group exists the
                    // row is appended to it and the loop moves to the next variant. Only a value
                    // not seen before creates a new group.
                    if (group?.variants?.add(variantItem) != null) {
                        return@forEach
                    }
                    variantItems.add(
                        VariantGroupRVData(
                            firstValue?.valueSlug,
                            getPropertyValueLabel(firstValue?.valueSlug ?: "", properties),
                            associatedPropertyValueData = arrayListOf(variantItem)
                        )
                    )
                }
            }
            val propertyRows = ArrayList<ListItem>()
            val sectionProperties = ArrayList<ItemProperty>()
            for (property in properties.filterNotNull()) {
                // Value labels are joined with the default ", " separator. For example, values S
                // and L give "S, L", and a null label adds an empty piece.
                val valuesText = property.values?.joinToString { it.label.orEmpty() }
                propertyRows.add(
                    CustomisationPropertyData(property.propertyId, property.tempReferenceId, property.name, valuesText, properties.size <= 1)
                )
            }
            for (property in properties.filterNotNull()) {
                sectionProperties.add(property)
            }
            // In the single-property path the section's prices come from the first variant row. In
            // the grouped path there are no VariantRVData rows at top level, so prices are null.
            val firstVariant = variantItems.filterIsInstance<VariantRVData>().firstOrNull()
            return CatalogueRenderData(
                title = title,
                addVariantTitle = subtitle,
                displayUI = propertyRows,
                dataList = variantItems,
                catalogueName = data.name,
                itemPropertyList = sectionProperties,
                basePrice = data.price,
                catalogueId = data.itemId,
                prices = firstVariant?.prices,
                priceLimiter = limiter
            )
        }
        // Without properties, each copied variant becomes a request Variant that carries only its
        // own modifier group ids, property value slugs and prices.
        val variantList = ArrayList<Variant>()
        if (variants != null) {
            for (variant in variants.filterNotNull()) {
                // Each Variant gets only its own prices.
                val prices = ArrayList<Price>()
                val modifierGroups = ArrayList<Variant.ModifierGroup>()
                val propertyValues = ArrayList<Variant.PropertyValue>()
                variant.modifierGroups?.forEach { modifierGroups.add(Variant.ModifierGroup(it.id)) }
                variant.propertyValues?.forEach {
                    propertyValues.add(Variant.PropertyValue(it.valueSlug, it.propertySlug))
                }
                variant.prices?.forEach { itemPrice ->
                    val value = itemPrice.price?.takeIf { it.isNotBlank() }?.toDoubleOrNull()
                    prices.add(Price(serviceType = itemPrice.serviceType, price = value, isEnabled = itemPrice.isEnabled))
                }
                variantList.add(
                    Variant(
                        variantId = variant.variantId,
                        tempReferenceId = variant.tempReferenceId,
                        variantPropertyValuesList = propertyValues,
                        pricesList = prices,
                        variantModifierGroupsList = modifierGroups,
                        inStock = variant.inStock,
                        autoTurnOnTime = variant.autoTurnOnText
                    )
                )
            }
        }
        // The base prices for the simple section come from the first copied variant, which may be
        // null.
        val firstVariant = variants?.firstOrNull()
        return CatalogueRenderData(
            title = title,
            addVariantTitle = subtitle,
            catalogueName = data.name,
            basePrice = data.price,
            prices = firstVariant?.prices,
            defaultVariantList = variantList,
            priceLimiter = limiter
        )
    }

    /**
     * Returns the first of the variant's values whose slug matches one of the property's values,
     * searching in the property's value order. It returns null when the property, either list, or
     * any match is missing.
     */
    private fun findPropertyValue(
        property: ItemProperty?,
        values: List<ItemVariantPropertyValue>?
    ): ItemVariantPropertyValue? {
        if (property != null) {
            val propertyValues = property.values
            if (propertyValues != null) {
                for (value in propertyValues) {
                    if (values != null) {
                        for (variantValue in values) {
                            if (variantValue.valueSlug == value.slug) {
                                return variantValue
                            }
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * Collects the selected tags of every TagGroupItem in the list. Each tag is cast to
     * TagsItemRVData, and any other row type inside a group would throw. A null list gives an
     * empty result.
     */
    private fun getSelectedTags(tagGroups: List<ListItem>?): ArrayList<TagsItemRVData> {
        val selectedTags = ArrayList<TagsItemRVData>()
        tagGroups?.filterIsInstance<TagGroupItem>()?.forEach { group ->
            group.tags
                ?.map { it as TagsItemRVData }
                ?.filter { it.isSelected }
                ?.forEach { selectedTags.add(it) }
        }
        return selectedTags
    }

    /**
     * Converts the item's own properties into request Property objects with (slug, label) values.
     * It is used when no customisation section holds the edited properties.
     */
    private fun buildItemProperties(data: MenuItemRVData): ArrayList<Property> {
        val list = ArrayList<Property>()
        data.properties?.forEach { property ->
            val values = ArrayList<PropertyValue>()
            property.values?.forEach { value ->
                values.add(PropertyValue(value.slug, value.label))
            }
            list.add(Property(property.propertyId, property.tempReferenceId, property.name, values))
        }
        return list
    }

    /**
     * Same conversion for the section's edited properties, but each value also carries its
     * tempReferenceId, so values created in the editor can be told apart before they get server
     * ids.
     */
    private fun buildSectionProperties(section: CatalogueRenderData?): ArrayList<Property> {
        val list = ArrayList<Property>()
        section?.properties?.forEach { property ->
            val values = ArrayList<PropertyValue>()
            property.values?.forEach { value ->
                values.add(PropertyValue(value.slug, value.label, value.tempReferenceId))
            }
            list.add(Property(property.propertyId, property.tempReferenceId, property.name, values))
        }
        return list
    }

    /**
     * Finds the label of the first value with this slug across all properties. It returns "" when
     * no value matches or the matching value's label is null.
     */
    private fun getPropertyValueLabel(slug: String, properties: List<ItemProperty?>): String {
        val label = ""
        properties.takeIf { it.isNotEmpty() }?.forEach { property ->
            property?.values?.firstOrNull { it.slug == slug }?.let {
                return it.label ?: label
            }
        }
        return label
    }

    /**
     * Builds one nutrition or serving input row. A selection-only row shows just its options, with
     * the current values selected. A text row shows the current value, a unit label and unit
     * options, and validates the number typed. The ServingNutritionInfoItem is kept as extraData,
     * and viewType is stored as sectionId, which is how the request builders and splitByReviewed
     * find these rows later.
     */
    private fun buildNutritionInput(
        item: ServingNutritionInfoItem,
        config: NutritionInfoConfig,
        isEditable: Boolean,
        viewType: Int
    ): TextInputWithRightTypeData {
        val isSelectionOnly = config.isSelectionOnly == true
        val title = TextData(
            config.title ?: "",
            AppContextHolder.getDimension(R.dimen.sushi_textsize_400),
            AppContextHolder.getColor(R.color.textColorPrimary),
            fontWeight = 500
        )
        title.layoutConfig = LayoutConfigData(marginBottom = R.dimen.sushi_spacing_base)
        val subtitle = TextData(
            config.subtitle ?: "",
            AppContextHolder.getDimension(R.dimen.sushi_textsize_300),
            AppContextHolder.getColor(R.color.textColorSecondaryVariant)
        )
        subtitle.layoutConfig = LayoutConfigData(marginTop = R.dimen.sushi_spacing_mini)
        // Current values are joined with ", ". For example, ["12"] shows "12"; a selection-only
        // row shows no text.
        val defaultValue = if (!isSelectionOnly) item.value?.joinToString() else null
        val unitLabel = if (!isSelectionOnly) config.unitLabel else null
        val selectionItems = ArrayList<InputSelectionItem>()
        val options = config.options
        if (options != null) {
            for (option in options) {
                // Options without a label are left out.
                if (option == null || option.label.isNullOrBlank()) continue
                // A selection-only option is selected when the item's values include it. A unit
                // option is selected when it is the only option or equals the item's unit. For
                // example, units g and mg with item.unit "g" select g.
                val isSelected = if (isSelectionOnly) {
                    item.value?.contains(option.value) == true
                } else {
                    options.size == 1 || option.value == item.unit
                }
                // The "CHECKBOX" config type gives checkboxes; every other type gives radio
                // options.
                if (config.type == "CHECKBOX") {
                    selectionItems.add(
                        InputSelectionItem.CheckboxSelectionItem(option.label, option.value ?: "", isSelected = isSelected)
                    )
                    continue
                }
                selectionItems.add(
                    InputSelectionItem.RadioSelectionItem(option.label, option.value ?: "", isSelected = isSelected)
                )
            }
        }
        // A selection-only row shows the config's unit label as its placeholder; a text row shows
        // the config's hint.
        val placeholder = if (!isSelectionOnly) config.placeholder else config.unitLabel
        // Sirf text input ke liye: value 0 se 1000 ke beech honi chahiye
        val validator = object : InputValidator {
            // Returns an error string, or null when the input is acceptable. Blank input and
            // selection-only rows pass. Text that does not parse as a float gets
            // please_enter_valid_input. A number outside 0 to 1000, both ends included, gets
            // value_must_be_between. For example, "1000" passes, "1000.5" and "-1" fail the range,
            // and "abc" fails parsing.
            override fun convert(text: CharSequence?): String? {
                if (!isSelectionOnly && text != null && !text.isBlank()) {
                    val number = text.toString().toFloatOrNull()
                    if (number != null) {
                        if (!(number < 0f) && !(number > 1000f)) {
                            return null
                        }
                        return AppContextHolder.mContext.resources.getString(FeatureR.string.value_must_be_between)
                    }
                    return AppContextHolder.mContext.resources.getString(FeatureR.string.please_enter_valid_input)
                }
                return null
            }
        }
        val inputData = TextInputWithRightTypeData(
            null,
            title,
            subtitle,
            defaultValue,
            unitLabel,
            selectionItems,
            placeholder,
            isEditable,
            showInputText = !isSelectionOnly,
            extraData = item,
            sectionId = viewType,
            inputTextValidator = validator
        )
        inputData.layoutConfigData = LayoutConfigData()
        return inputData
    }

    /**
     * Returns the message of the first validation with this key, but only if that entry is
     * enabled. A missing list, a missing key, or a disabled entry gives null.
     */
    internal fun getValidationMessage(key: String, validations: List<ValidationStrings>?): String? {
        return validations?.firstOrNull { it.key == key }?.takeIf { it.isEnabled }?.message
    }

    /**
     * Builds request variants for an item without a customisation section. When the item has
     * properties, each price keeps its own parsed string. Otherwise every price takes the single
     * price from the detail row. Each price is enabled only if its service is checked in the
     * availability row.
     */
    private fun buildVariantsFromItem(
        data: MenuItemRVData,
        price: Double?,
        servicePriceData: AvailableEditData
    ): ArrayList<Variant> {
        val list = ArrayList<Variant>()
        val hasProperties = !data.properties.isNullOrEmpty()
        data.variants?.forEach { variant ->
            val prices = ArrayList<Price>()
            val modifierGroups = ArrayList<Variant.ModifierGroup>()
            val propertyValues = ArrayList<Variant.PropertyValue>()
            variant.prices?.forEach { itemPrice ->
                val value = if (hasProperties) itemPrice.price?.toDoubleOrNull() else price
                val service = servicePriceData.selectionMap[itemPrice.serviceType]
                // A service that is missing from the availability row is sent as disabled.
                val isEnabled = service != null && service.second
                prices.add(Price(serviceType = itemPrice.serviceType, price = value, isEnabled = isEnabled))
            }
            variant.modifierGroups?.forEach { modifierGroups.add(Variant.ModifierGroup(it.id)) }
            // Only the value slug is sent here, while buildVariantsFromSection also sends the
            // property slug.
            variant.propertyValues?.forEach { propertyValues.add(Variant.PropertyValue(it.valueSlug)) }
            list.add(
                Variant(
                    variantId = variant.variantId,
                    tempReferenceId = variant.tempReferenceId,
                    variantPropertyValuesList = propertyValues,
                    pricesList = prices,
                    weight = variant.weight,
                    mrp = variant.mrp,
                    variantModifierGroupsList = modifierGroups
                )
            )
        }
        // A new item has no variants yet: one default variant with a fresh UUID carries the price on
        // each service of the availability row, as buildVariantsFromSection does.
        if (data.variants.isNullOrEmpty()) {
            // Prices follow the availability map's order, one per service, each enabled as that
            // service is checked. For example, delivery checked and dine-in unchecked give two
            // prices at `price`, and only the first is enabled.
            val prices = servicePriceData.selectionMap.map { Price(serviceType = it.key, price = price, isEnabled = it.value.second) }
            list.add(Variant(tempReferenceId = CommonUtils.generateUuid(), pricesList = prices, inStock = true))
        }
        return list
    }

    /**
     * Builds request variants from the customisation section. With one property, each top-level
     * VariantRVData row becomes a Variant. With more than one, every row inside every
     * VariantGroupRVData does. With no properties, the section's stored variants are reused; if
     * there are none, a single new variant is built from the section's prices.
     */
    private fun buildVariantsFromSection(section: CatalogueRenderData?, price: Double?): List<Variant> {
        val list = ArrayList<Variant>()
        if (section != null && !section.properties.isNullOrEmpty()) {
            // With a single property the variant rows sit at top level, so only VariantRVData rows
            // are read and group rows are ignored.
            if (section.properties?.size == 1) {
                val variantItems = section.items?.filterIsInstance<VariantRVData>()
                val variants = ArrayList<Variant>()
                variantItems?.forEach { variant ->
                    val prices = ArrayList<Price>()
                    val modifierGroups = ArrayList<Variant.ModifierGroup>()
                    val propertyValues = ArrayList<Variant.PropertyValue>()
                    variant.prices?.forEach {
                        prices.add(Price(serviceType = it.serviceType, price = it.price?.toDoubleOrNull(), isEnabled = it.isEnabled))
                    }
                    variant.modifierGroups?.forEach { modifierGroups.add(Variant.ModifierGroup(it.id)) }
                    variant.propertyValues?.forEach {
                        propertyValues.add(Variant.PropertyValue(it.valueSlug, it.propertySlug))
                    }
                    variants.add(
                        Variant(
                            variantId = variant.variantId,
                            tempReferenceId = variant.tempReferenceId,
                            variantPropertyValuesList = propertyValues,
                            pricesList = prices,
                            variantModifierGroupsList = modifierGroups,
                            inStock = variant.inStock
                        )
                    )
                }
                list.addAll(variants)
                return list
            }
            // With more than one property the rows are nested inside groups. Weight and MRP are
            // sent only in this path.
            section.items?.filterIsInstance<VariantGroupRVData>()?.forEach { group ->
                group.variants?.forEach { variant ->
                    val prices = ArrayList<Price>()
                    val modifierGroups = ArrayList<Variant.ModifierGroup>()
                    val propertyValues = ArrayList<Variant.PropertyValue>()
                    variant.prices?.forEach {
                        prices.add(Price(serviceType = it.serviceType, price = it.price?.toDoubleOrNull(), isEnabled = it.isEnabled))
                    }
                    variant.modifierGroups?.forEach { modifierGroups.add(Variant.ModifierGroup(it.id)) }
                    variant.propertyValues?.forEach {
                        propertyValues.add(Variant.PropertyValue(it.valueSlug, it.propertySlug))
                    }
                    list.add(
                        Variant(
                            variantId = variant.variantId,
                            tempReferenceId = variant.tempReferenceId,
                            variantPropertyValuesList = propertyValues,
                            pricesList = prices,
                            weight = variant.weight,
                            mrp = variant.mrp,
                            variantModifierGroupsList = modifierGroups,
                            inStock = variant.inStock
                        )
                    )
                }
            }
            return list
        }
        val variants = section?.variants
        if (!variants.isNullOrEmpty()) {
            // The stored variants are reused and their first variant's prices are overwritten in
            // place with the detail row's price. A null price clears them.
            section?.variants?.firstOrNull()?.prices?.forEach { it.price = price }
            return variants
        }
        // The fallback variant has no server id, a fresh UUID as its temporary reference, and is
        // in stock. Its prices come from the section's base prices.
        val prices = ArrayList<Price>()
        section?.prices?.forEach {
            prices.add(Price(serviceType = it.serviceType, price = it.price?.toDoubleOrNull(), isEnabled = it.isEnabled))
        }
        list.add(
            Variant(
                variantId = null,
                tempReferenceId = CommonUtils.generateUuid(),
                variantPropertyValuesList = null,
                pricesList = prices,
                variantModifierGroupsList = null,
                inStock = true
            )
        )
        return list
    }

    /**
     * The item's service availability row: one entry per service of its menu type (takeaway left out),
     * with the service's name and icon and whether the item's price is offered on it. A customizable
     * item shows the services without checkboxes; a disabled item cannot change them.
     */
    fun buildAvailabilityData(
        catalogueModel: CatalogueItemModel?,
        orderType: OrderType2?,
        isCustomizable: Boolean,
        isDisabled: Boolean?
    ): AvailableEditData {
        val secondaryInfo = catalogueModel?.secondaryInfo
        // Only the first choice's prices decide which services are offered.
        val prices = catalogueModel?.menuItem?.choices?.firstOrNull()?.prices
        val selectionMap = LinkedHashMap<String, Triple<String, Boolean, String>>()
        getNonTakeawayServices(secondaryInfo, orderType ?: OrderType2.DELIVERY)?.forEach { service ->
            val display = MenuServiceType.findServiceDisplay(secondaryInfo, service)
            // A service counts as offered when some price for it is not explicitly hidden; a price
            // whose isVisible is null counts as offered. A service with no price is unchecked.
            val isOffered = prices?.any { it.service == service && it.isVisible != false } == true
            selectionMap[service] = Triple(display.first, isOffered, display.second.orEmpty())
        }
        // The third argument is true unless isDisabled is exactly false, so a null value counts as
        // disabled.
        return AvailableEditData(selectionMap, isCustomizable, isDisabled != false)
    }

    /**
     * True only for two or more properties. This decides, for example, whether the customisation
     * section is shown and which price hint is used.
     */
    fun hasMultipleProperties(data: MenuItemRVData): Boolean {
        val properties = data.properties
        if (properties != null && properties.size > 1) {
            return true
        }
        return false
    }

    /** Customised: the item carries add-ons, or the detail row holds a variants section (set by getVariantCount once variants are added). */
    private fun hasCustomisations(data: MenuItemRVData?): Boolean = data != null &&
        (data.hasCustomisations || items.filterIsInstance<CatalogueItemDetailRow>().firstOrNull()?.customisation != null)

    /**
     * Adds the selected options of a tag selector to the request's tags. A single-choice selector
     * adds only its first selected radio. Under the "mrp_tag_component" id, the "non-mrp-item"
     * choice adds nothing. A "multi" selector adds every checked option. Selectors whose extraData
     * is not an ItemPriorityTagData add nothing.
     */
    private fun addItemTagsToRequest(request: CatalogueRequest, selector: ItemTagSelectorData) {
        val source = selector.source ?: return
        val tagData = source as? ItemPriorityTagData ?: return
        if (tagData.type != "multi") {
            if (selector.componentId == "mrp_tag_component") {
                for (option in selector.options) {
                    val radio = (option as? TextWithRightRadioModel)?.takeIf { it.isSelected } ?: continue
                    radio.id?.takeIf { it != "non-mrp-item" }?.let { request.tags?.add(it) }
                    return
                }
                return
            }
            for (option in selector.options) {
                val radio = (option as? TextWithRightRadioModel)?.takeIf { it.isSelected } ?: continue
                radio.id?.let { request.tags?.add(it) }
                return
            }
            return
        }
        for (option in selector.options) {
            val checkbox = (option as? TextWithRightCheckboxModel)?.takeIf { it.isSelected } ?: continue
            checkbox.getId().let { request.tags?.add(it) }
        }
    }

    /**
     * Replaces the nutrition button, found by viewType 4, with a copy that shows "view more" or
     * "view less" and has the matching action type. The copy's layout holds only the gravity, so
     * the bottom margin set in buildNutritionItems is not carried over. Only the list passed in is
     * changed.
     */
    private fun toggleViewMoreButton(list: MutableList<ListItem>, showViewMore: Boolean) {
        val index = list.indexOfFirst { it is ButtonData && it.viewType == 4 }
        if (index >= 0) {
            val button = list[index] as? ButtonData
            if (button != null) {
                val textRes = if (showViewMore) R.string.view_more else R.string.view_less
                val text = AppContextHolder.mContext.resources.getString(textRes)
                val updated = button.copy(
                    text = text,
                    actionType = if (showViewMore) "VIEW_MORE" else "VIEW_LESS"
                )
                updated.layoutConfig = LayoutConfigData().apply {
                    gravity = 17
                }
                list[index] = updated
            }
        }
    }

    /**
     * Builds the more-info row from the item's serving info, prep time and portion size, each as a
     * label and a value. resolvePriceOption edits this row later, and the request builders read
     * its selected slugs.
     */
    internal fun buildMoreInfoSection(data: MenuItemRVData): MoreInfoItem {
        val title = AppContextHolder.mContext.resources.getString(FeatureR.string.more_info)
        return MoreInfoItem(
            title,
            data.servingInfoLabel,
            data.servingInfo,
            data.prepTimeLabel,
            data.prepTime,
            data.portionSize,
            data.isEditable,
            data.isMoreInfoEditable
        )
    }

    /**
     * Builds the create request for a new item by letting each row in `items` write its part, in
     * list order. It returns the request together with the category ids taken from the category
     * row, which createItemRequest sends separately. createVariantRequest uses only the request.
     */
    fun buildCatalogueRequest(data: MenuItemRVData): Pair<CatalogueRequest, List<String>?> {
        val request = CatalogueRequest()
        request.newItemId = data.itemId
        request.dishInfo = data.dishInfo
        val items = items
        var categoryIds: List<String>? = null
        for (item in items) {
            when (item) {
                is ItemCategoryData -> categoryIds = getCategoryIds(item.categories)
                is ImagesRVData -> request.media = arrayListOf(UpdatedMediaRequest(item.mediaId))
                is BasicInfoData -> applyBasicInfo(item, request)
                is FoodTypeData -> applyFoodType(item, request, data)
                is CatalogueItemDetailRow -> {
                    // Without customisations, the detail row supplies the properties and variants.
                    // first() throws if there is no AvailableEditData row.
                    if (!hasCustomisations(data)) {
                        request.properties = buildItemProperties(data)
                        request.variants = buildVariantsFromItem(
                            data,
                            item.price,
                            items.filterIsInstance<AvailableEditData>().first()
                        )
                    }
                }
                is MoreInfoItem -> {
                    // Empty slugs are not sent, so the request keeps its defaults.
                    item.selectedPrepTimeSlug?.takeIf { it.isNotEmpty() }?.let { request.prepTime = it }
                    item.selectedServingInfoSlug?.takeIf { it.isNotEmpty() }?.let { request.servingInfo = it }
                    // A portion size is sent only when both its quantity and its unit slug are
                    // present. For example, "250" with unit "g" is sent, while "250" with no unit
                    // is dropped.
                    if (!item.selectedPortionSize?.value.isNullOrEmpty() && !item.selectedPortionSize?.typeSlug.isNullOrEmpty()) {
                        request.portionSize = PortionSize(item.selectedPortionSize?.value, item.selectedPortionSize?.typeSlug)
                    }
                }
                is CatalogueSelectItemTagsRvData -> addSelectedTagsToRequest(item.selectedTags, request)
                is CatalogueRenderData -> {
                    // Both this branch and the detail-row branch check hasCustomisations, so
                    // exactly one of them writes properties and variants, and neither overwrites
                    // the other.
                    if (hasCustomisations(data)) {
                        val detailRow = items.filterIsInstance<CatalogueItemDetailRow>().firstOrNull()
                        request.properties = buildSectionProperties(item)
                        request.variants = buildVariantsFromSection(item, detailRow?.price)
                    }
                }
                is TextInputWithRightTypeData -> {
                    val viewType = item.sectionId
                    // Only rows with sectionId 5 (serving) or 4 (nutrition) that carry a
                    // ServingNutritionInfoItem are sent.
                    if (viewType == 5 || viewType == 4) {
                        val info = item.extraData as? ServingNutritionInfoItem
                        if (info != null) {
                            addNutritionInfoToRequest(item, info, request, item.sectionId)
                        }
                    }
                }
                is ItemTagSelectorData -> addItemTagsToRequest(request, item)
            }
        }
        // Hidden nutrition rows bhi request mein jaate hain jab tak wo collapse hain
        val viewMoreItem = items.firstOrNull { it is ButtonData && it.viewType == 4 }
        if (viewMoreItem != null) {
            val button = viewMoreItem as? ButtonData
            // VIEW_MORE means the section is collapsed and the hidden rows are not in `items`, so
            // they are added here. Rows added already are skipped by the slug check in
            // addNutritionInfoToRequest.
            if (button != null && button.actionType == "VIEW_MORE") {
                addHiddenNutritionInfo(request)
            }
        }
        return Pair(request, categoryIds)
    }

    /**
     * Returns the GST validation message for the current tag choice. With no selected tag it
     * returns the "GST_TAG_DISABLED" message. When the restaurant is not GST-registered and
     * "goods" is selected, it returns the "GST_UNREGISTERED_RES_GOODS_DISALLOWED" message.
     * Otherwise, and whenever a message is missing or disabled, it returns null.
     */
    override fun formatVariantLabel(
        tags: List<GstTagItemData>?,
        validations: List<ValidationStrings>?,
        isGstRegistered: Boolean
    ): String? {
        val selectedTag = tags?.firstOrNull { it.isSelected }
            ?: return getValidationMessage("GST_TAG_DISABLED", validations)
        var errorMessage: String? = null
        if (!isGstRegistered && selectedTag.tag.slug == "goods") {
            errorMessage = getValidationMessage("GST_UNREGISTERED_RES_GOODS_DISALLOWED", validations)
        }
        return errorMessage
    }

    /**
     * Puts the edited customisation section into `items` in place of the current one and links it
     * from the detail row, whose price becomes the section's price. This link is what
     * hasCustomisations reads. A null section removes the old row and clears the link. The return
     * value is the section's index, or null when no section row existed, in which case nothing is
     * inserted.
     */
    override fun getVariantCount(section: CatalogueRenderData?): Int? {
        val items = items
        val currentSection = items.filterIsInstance<CatalogueRenderData>().firstOrNull()
        val detailRow = items.filterIsInstance<CatalogueItemDetailRow>().firstOrNull()
        detailRow?.price = section?.price
        detailRow?.customisation = section
        val index = currentSection?.let { items.indexOf(it) }
        if (index != null && index != -1) {
            items.removeAt(index)
        }
        if (section != null && index != null) {
            items.add(index, section)
        }
        return index
    }

    /**
     * Food type change pe konsa alert dikhana hai: 1 veg select karne pe, 2 veg preparation tag ke saath non veg pe, warna -1.
     */
    override fun findPriceIndex(foodType: Int, foodTypeData: FoodTypeData?): Int? {
        val items = items
        val basicInfo = items.filterIsInstance<BasicInfoData>().firstOrNull()
        val currentFoodType = selectedFoodType
        // The "switched to veg" alert needs a previous food type: -1 skips this check. For
        // example, a previous NON_VEG choice with the row still NON_VEG and veg now chosen gives
        // 1. If the row already holds VEG, it gives no 1.
        if (currentFoodType == null || currentFoodType != -1) {
            val vegType = FoodTypeView.FoodType.VEG.type
            if (currentFoodType == null || currentFoodType != vegType) {
                if (foodTypeData?.foodType != vegType && foodType == vegType) {
                    return 1
                }
            }
        }
        // Otherwise, choosing any non-veg type while the veg-preparation tag is set gives 2.
        if (foodType != FoodTypeView.FoodType.VEG.type && basicInfo?.hasVegPreparationTag == true) {
            return 2
        }
        return -1
    }

    /**
     * Sends only the hidden rows with sectionId 4, the nutrition rows, since serving rows are
     * never hidden. Rows already in the request are skipped by the slug check.
     */
    fun addHiddenNutritionInfo(request: CatalogueRequest) {
        for (item in hiddenNutritionItems) {
            if (item is TextInputWithRightTypeData) {
                if (item.sectionId != 4) continue
                val info = item.extraData as? ServingNutritionInfoItem
                if (info != null) {
                    addNutritionInfoToRequest(item, info, request, item.sectionId)
                }
            }
        }
    }

    override fun getPriceRange(): Pair<String?, String>? {
        // reset the existing variants and make it as simple variant
        val items = items
        // Resets the customisation section to a simple item. Its rows, properties and variant
        // lists are cleared, the subtitle goes back to create_varaints, and one in-stock variant
        // carries the detail row's price on each service of the section's prices. The detail row
        // is unlinked, so hasCustomisations turns false unless the item has add-ons.
        val section = items.filterIsInstance<CatalogueRenderData>().firstOrNull()
        val detailRow = items.filterIsInstance<CatalogueItemDetailRow>().firstOrNull()
        if (section != null) {
            val price = detailRow?.price
            section.items?.clear()
            section.properties?.clear()
            section.propertyRows.clear()
            section.extraItems.clear()
            section.subtitle = AppContextHolder.mContext.resources.getString(FeatureR.string.create_varaints)
            val variants = ArrayList<Variant>()
            val prices = ArrayList<Price>()
            section.prices?.forEach {
                prices.add(Price(serviceType = it.serviceType, price = price, isEnabled = it.isEnabled))
            }
            variants.add(
                Variant(
                    variantId = null,
                    tempReferenceId = CommonUtils.generateUuid(),
                    variantPropertyValuesList = null,
                    pricesList = prices,
                    variantModifierGroupsList = null,
                    inStock = true
                )
            )
            section.variants = variants
            section.price = price
            // The isVariantsReset flag marks the section as having been reset to a single variant.
            section.isVariantsReset = true
            detailRow?.customisation = null
            // Returns the item name and the price as text. With no price on the detail row, the
            // second value is the string "null". When there is no section, the method returns null
            // and nothing changes.
            return Pair(section.name, price.toString())
        }
        return null
    }

    /**
     * Applies tags from a review step. It sets the food type found from the tags in both
     * selectedFoodType and the food type row, then selects the matching tags in the tags section.
     * In a single-select group, a matched tag deselects its siblings. Tags not in the list keep
     * their current state. The food type row must exist, because first() throws otherwise.
     */
    override fun toReviewedList(tags: List<String>?): ArrayList<ListItem> {
        val items = items
        var updated: Unit? = null
        if (tags != null && tags.takeIf { it.isNotEmpty() } != null) {
            val foodType = MenuItemHelper.getFoodTypeFromTags(tags)
            selectedFoodType = foodType
            items.filterIsInstance<FoodTypeData>().first().foodType = foodType
            val tagsSection = items.filterIsInstance<CatalogueSelectItemTagsRvData>().firstOrNull()
            if (tagsSection != null) {
                val groups = tagsSection.groups
                if (groups != null) {
                    groups.filterIsInstance<TagGroupItem>().forEach { group ->
                        group.tags?.forEach { tagItem ->
                            val tag = tagItem as TagsItemRVData
                            val slug = tag.tagSlug
                            if (tags.contains(slug)) {
                                if (group.isMultiSelect == true) {
                                    tag.isSelected = true
                                    // This return@forEach leaves only the inner lambda for the
                                    // current tag, so the loop goes on to the next tag of the
                                    // group.
                                    return@forEach
                                }
                                // Single select group mein baaki tags deselect
                                group.tags.orEmpty()
                                    .map { it as TagsItemRVData }
                                    .filter { it.slug != slug }
                                    .forEach { it.isSelected = false }
                                tag.isSelected = true
                            }
                        }
                    }
                    // The update counts as applied only when a tags section with groups exists.
                    updated = Unit
                }
            }
        }
        // When the tags are empty, or there is no tags section or group list, selectedFoodType
        // goes back to -1 even though the row's food type may just have been set.
        if (updated == null) {
            selectedFoodType = -1
        }
        return items
    }

    /**
     * Replaces the row whose unique id matches the given item, then returns `items` itself and not
     * a copy. An unknown id leaves the list unchanged. The work runs on Dispatchers.Default.
     */
    override suspend fun fetchMenuItem(item: ListItem): List<ListItem> =
        withContext(Dispatchers.Default) {
            val index = items.indexOfFirst { it.getUniqueId() == item.getUniqueId() }
            if (index >= 0) {
                items[index] = item
            }
            items
        }

    /**
     * Runs curateItems on Dispatchers.Default.
     */
    suspend fun curateData(info: MenuItemInfoModel): List<ListItem> =
        withContext(Dispatchers.Default) {
            curateItems(info)
        }

    /**
     * Clears all the row lists and builds only the more-info row. An item with no menuItem gets an
     * empty list.
     */
    private fun curateItems(info: MenuItemInfoModel): List<ListItem> {
        items.clear()
        hiddenNutritionItems.clear()
        visibleNutritionItems.clear()
        val menuItem = info.menuItem ?: return items
        items.add(buildMoreInfoSection(menuItem))
        return items
    }

    /**
     * Price change hone pe UI update (updated price ka info text dikhana).
     */
    override fun saveVariantPrice(
        serviceName: String,
        newPrice: Double?,
        oldPrice: Double?,
        note: String?,
        showPriceInfo: Boolean
    ): Int? {
        val items = items
        val detailRow = items.filterIsInstance<CatalogueItemDetailRow>().firstOrNull()
        // With showPriceInfo set, the price info rows under the detail row are rebuilt. The same
        // price clears them. A new non-null price shows an "updated price" line and, if given, the
        // note. A null new price that differs from the old leaves the existing rows in place.
        if (showPriceInfo) {
            detailRow?.updatedPrice = newPrice
            if (newPrice == oldPrice) {
                detailRow?.priceInfoItems = emptyList()
            } else if (newPrice != null) {
                // The price text is the Double's string form. For example, 250.0 shows as "250.0"
                // in the updated_price_value text together with the service name.
                val priceText = newPrice.toString().takeIf { it.isNotBlank() }
                if (priceText != null) {
                    val priceInfoItems = ArrayList<ListItem>()
                    val text = String.format(
                        AppContextHolder.getString(FeatureR.string.updated_price_value),
                        serviceName,
                        priceText
                    )
                    val fontWeight = 500
                    val label = SimpleStringModel(
                        text,
                        AppContextHolder.getDimension(R.dimen.sushi_textsize_300),
                        AppContextHolder.getColor(R.color.textColorPrimary),
                        textFontWeight = fontWeight,
                    )
                    label.setLayoutConfig(
                        LayoutConfigData(
                            paddingStart = R.dimen.sushi_spacing_base,
                            paddingEnd = R.dimen.sushi_spacing_micro,
                            paddingTop = R.dimen.sushi_spacing_base,
                            paddingBottom = R.dimen.sushi_spacing_base
                        )
                    )
                    priceInfoItems.add(label)
                    if (note != null) {
                        // A blank note adds no row.
                        val noteText = if (!note.isBlank()) note else null
                        if (noteText != null) {
                            val noteItem = SimpleStringModel(
                                noteText,
                                textColor = AppContextHolder.getColor(R.color.sushi_orange_500),
                                textFontWeight = fontWeight,
                            )
                            noteItem.setLayoutConfig(
                                LayoutConfigData(
                                    paddingStart = R.dimen.sushi_spacing_micro,
                                    paddingEnd = R.dimen.sushi_spacing_micro,
                                    paddingTop = R.dimen.sushi_spacing_base,
                                    paddingBottom = R.dimen.sushi_spacing_base
                                )
                            )
                            priceInfoItems.add(noteItem)
                        }
                    }
                    detailRow?.priceInfoItems = priceInfoItems
                }
            }
        } else {
            // Without showPriceInfo, the price is written directly as both the current and the
            // updated price.
            detailRow?.price = newPrice
            detailRow?.updatedPrice = newPrice
        }
        // Returns the detail row's index, or null when there is no detail row.
        return detailRow?.let { items.indexOf(it) }
    }

    /**
     * Expand pe hidden nutrition rows list mein add hote hain, collapse pe wapas hat jaate hain.
     */
    override fun buildPriceRows(
        data: MenuItemRVData,
        isExpanded: Boolean,
        list: List<ListItem>
    ): ArrayList<ListItem> {
        // The caller's list is copied, and `items` is changed in step with the copy. Positions are
        // computed on the copy and then used on both lists, so the two lists must hold the same
        // rows in the same order.
        val updatedList = ArrayList(list)
        val items = items
        val hiddenItems = hiddenNutritionItems
        if (isExpanded) {
            // On expand, hidden rows go right after the last visible nutrition row. With no such
            // row, lastIndex is -1 and they go to position 0.
            val lastIndex = updatedList.indexOfLast { it is TextInputWithRightTypeData && it.sectionId == 4 }
            val insertIndex = lastIndex + 1
            if (insertIndex >= 0) {
                // Only the copy's button changes to VIEW_LESS; the button object in `items` keeps
                // VIEW_MORE.
                toggleViewMoreButton(updatedList, false)
                items.addAll(insertIndex, hiddenItems)
                updatedList.addAll(insertIndex, hiddenItems)
            }
            return updatedList
        }
        // On collapse, the hidden block is found by the unique id of its first row. It is then
        // removed as a run of hiddenItems.size rows, so the block must still be contiguous. For
        // example, three hidden rows starting at index 12 remove indexes 12 through 14.
        var startIndex = -1
        for ((index, item) in updatedList.withIndex()) {
            if (item.getUniqueId() == hiddenItems.firstOrNull()?.getUniqueId()) {
                startIndex = index
                break
            }
        }
        val endIndex = hiddenItems.size + startIndex - 1
        // If the block is not found, or it would run past the end, nothing is removed, but the
        // button is still switched back.
        if (startIndex >= 0 && endIndex < updatedList.size) {
            removeIndexRange(items, startIndex..endIndex)
            removeIndexRange(updatedList, startIndex..endIndex)
        }
        toggleViewMoreButton(updatedList, true)
        return updatedList
    }

    /**
     * Removes the inclusive range from the list by rebuilding it from the rows outside the range.
     * It throws IndexOutOfBoundsException when the start is at or past the size, the end is past
     * the size, or the start is past the end.
     */
    private fun removeIndexRange(list: MutableList<ListItem>, range: IntRange) {
        val fromIndex = range.first
        val toIndex = range.last
        // A single-index range (from == to) removes exactly that one row.
        if (fromIndex >= list.size) {
            throw IndexOutOfBoundsException("fromIndex $fromIndex >= size ${list.size}")
        }
        if (toIndex > list.size) {
            throw IndexOutOfBoundsException("toIndex $toIndex > size ${list.size}")
        }
        if (fromIndex > toIndex) {
            throw IndexOutOfBoundsException("fromIndex $fromIndex > toIndex $toIndex")
        }
        val kept = list.filterIndexed { index, _ -> index < fromIndex || index > toIndex }
        list.clear()
        list.addAll(kept)
    }

    /**
     * Builds the update request for an existing item. It writes the same rows as
     * buildCatalogueRequest, plus dish info with the "restaurant-recommended" tag, the selected
     * tax groups from the detail row, and the selected GST tags. The request carries catalogueId
     * in place of newItemId. It is then wrapped with the category ids, the moderation request, the
     * menu version and the service key.
     */
    override fun createUpdateRequest(currentItem: MenuItemRVData): UpdateCatalogueRequest {
        val request = CatalogueRequest()
        request.catalogueId = currentItem.itemId
        val items = items
        var categoryIds: List<String>? = null
        for (item in items) {
            when (item) {
                is ItemCategoryData -> categoryIds = getCategoryIds(item.categories)
                is ImagesRVData -> request.media = arrayListOf(UpdatedMediaRequest(item.mediaId))
                is BasicInfoData -> applyBasicInfo(item, request)
                is DishInfoData -> {
                    // The recommended flag becomes the "restaurant-recommended" tag, which
                    // buildTagGroups keeps out of the selectable tags.
                    request.dishInfo = item.info
                    if (item.isRecommended == true) {
                        request.tags?.add("restaurant-recommended")
                    }
                }
                is FoodTypeData -> applyFoodType(item, request, currentItem)
                is CatalogueItemDetailRow -> {
                    if (!hasCustomisations(currentItem)) {
                        request.properties = buildItemProperties(currentItem)
                        request.variants = buildVariantsFromItem(
                            currentItem,
                            item.price,
                            items.filterIsInstance<AvailableEditData>().first()
                        )
                    }
                    // Tax groups are sent only when at least one is selected, so an empty
                    // selection leaves request.taxGroups unset.
                    val taxGroups = item.taxGroups
                    if (!taxGroups.isNullOrEmpty()) {
                        request.taxGroups = taxGroups.toList()
                    }
                }
                is MoreInfoItem -> {
                    item.selectedPrepTimeSlug?.takeIf { it.isNotEmpty() }?.let { request.prepTime = it }
                    item.selectedServingInfoSlug?.takeIf { it.isNotEmpty() }?.let { request.servingInfo = it }
                    if (!item.selectedPortionSize?.value.isNullOrEmpty() && !item.selectedPortionSize?.typeSlug.isNullOrEmpty()) {
                        val portionSize = item.selectedPortionSize
                        request.portionSize = PortionSize(portionSize?.value, portionSize?.typeSlug)
                    }
                }
                is CatalogueSelectItemTagsRvData -> addSelectedTagsToRequest(item.selectedTags, request)
                is CatalogueRenderData -> {
                    if (hasCustomisations(currentItem)) {
                        val detailRow = items.filterIsInstance<CatalogueItemDetailRow>().firstOrNull()
                        request.properties = buildSectionProperties(item)
                        request.variants = buildVariantsFromSection(item, detailRow?.price)
                    }
                }
                is ItemGstTagData -> {
                    // Each selected GST tag's slug is added to the request's tags, next to the
                    // food type and item tags.
                    item.tags?.forEach { tag ->
                        if (tag.isSelected) {
                            tag.tag.slug?.let { request.tags?.add(it) }
                        }
                    }
                }
                is TextInputWithRightTypeData -> {
                    val viewType = item.sectionId
                    if (viewType == 5 || viewType == 4) {
                        val info = item.extraData as? ServingNutritionInfoItem
                        if (info != null) {
                            addNutritionInfoToRequest(item, info, request, item.sectionId)
                        }
                    }
                }
                is ItemTagSelectorData -> addItemTagsToRequest(request, item)
            }
        }
        val viewMoreItem = items.firstOrNull { it is ButtonData && it.viewType == 4 }
        if (viewMoreItem != null) {
            val button = viewMoreItem as? ButtonData
            if (button != null && button.actionType == "VIEW_MORE") {
                addHiddenNutritionInfo(request)
            }
        }
        val categoryIdArray = categoryIds?.toTypedArray()
        // The menu version depends on the service type. SINGLE_SERVE reads the stored
        // "delivery_single_serve_version" string, with "" as the default. DELIVERY and every other
        // type read the general menu version.
        val menuVersion = when (currentItem.serviceType) {
            MenuOrderType.DELIVERY -> PartnerPreferences.getMenuVersion()
            MenuOrderType.SINGLE_SERVE -> PartnerPreferences.getString("delivery_single_serve_version", "")
            else -> PartnerPreferences.getMenuVersion()
        }
        return UpdateCatalogueRequest(
            request,
            categoryIdArray,
            currentItem.moderationRequest,
            menuVersion,
            MenuOrderType.getKey(currentItem.serviceType)
        )
    }

    /**
     * Wraps the create request for this item in a category request. It uses only the item's first
     * category and that category's first sub-category, with the item as the sub-category's single
     * "catalogue" entity.
     */
    override fun createVariantRequest(currentItem: MenuItemRVData, actionType: Int): AddUpdateCategoryRequest {
        val catalogueRequest = buildCatalogueRequest(currentItem).first
        val category: MenuCategoryRVData? = currentItem.categories?.getOrNull(0)
        val subCategory = category?.subCategories?.getOrNull(0)
        val entity = EntityRequest(currentItem.itemId, "CATALOGUE".lowercase())
        val subCategoryRequest = SubCategoryRequest(
            subCategoryId = subCategory?.id,
            name = subCategory?.name,
            entities = arrayListOf(entity)
        )
        // actionType 3 sends the category as categoryId, and 4 sends it as the second id. Any
        // other action type, or a missing category, leaves both null.
        val categoryId = if (actionType == 3 && category != null) category.id else null
        val bottomCategoryId = if (actionType == 4 && category != null) category.id else null
        val categoryRequest = CategoryRequest(
            categoryId,
            bottomCategoryId,
            category?.name,
            arrayListOf(subCategoryRequest)
        )
        val menuVersion = when (currentItem.serviceType) {
            MenuOrderType.DELIVERY -> PartnerPreferences.getMenuVersion()
            MenuOrderType.SINGLE_SERVE -> PartnerPreferences.getString("delivery_single_serve_version", "")
            else -> PartnerPreferences.getMenuVersion()
        }
        return AddUpdateCategoryRequest(
            arrayListOf(catalogueRequest),
            categoryRequest,
            menuVersion,
            MenuOrderType.getKey(currentItem.serviceType)
        )
    }

    /**
     * Stores new tag groups in the tags section, together with their selected tags as found by
     * getSelectedTags. It returns the section's index, or null when there is no tags section.
     */
    override fun countItemsToReview(tagGroups: List<ListItem>?): Int? {
        val items = items
        val tagsSection = items.filterIsInstance<CatalogueSelectItemTagsRvData>().firstOrNull()
        if (tagsSection != null) {
            tagsSection.selectedTags = getSelectedTags(tagGroups)
            tagsSection.groups = tagGroups
        }
        return tagsSection?.let { items.indexOf(it) }
    }

    /**
     * Replaces the food type row's meats with the selected meats from the given MeatTypeTagRVData
     * rows. It does not merge with the previous meats. It returns the row's index, or null when
     * there is no food type row.
     */
    override fun countItemsReviewed(list: List<ListItem>?): Int? {
        val items = items
        val foodTypeData = items.filterIsInstance<FoodTypeData>().firstOrNull()
        val selectedMeats = ArrayList<MeatTypeItemData>()
        list?.filterIsInstance<MeatTypeTagRVData>()?.forEach { tagData ->
            tagData.items?.forEach { meat ->
                if (meat.isSelected) {
                    selectedMeats.add(meat)
                }
            }
        }
        foodTypeData?.meats = selectedMeats
        return foodTypeData?.let { items.indexOf(it) }
    }

    /**
     * Returns the view renderers that bind each row type in `items` to its view. Type 1 and every
     * other type return the same renderers, in the same order. The tag selector and photo strip
     * renderers take their own inner renderer lists for the header, radio, checkbox, image and
     * add-photo rows they contain.
     */
    override fun buildRowsForState(viewModel: EditCatalogueViewModel, type: Int): ArrayList<ItemViewBinder<*, *>> {
        val validator = menuItemInfoValidator
        if (type == 1) {
            return arrayListOf(
                CatalogueImageDelegate(viewModel),
                CatalogueHeaderVR(viewModel),
                BasicInfoVR(viewModel, validator),
                LineSeparatorVR(),
                CatalogueActionsRenderer(viewModel),
                MenuOptionsRenderer(viewModel),
                TimingRowRenderer(null),
                FilterHandler(viewModel),
                EmptyListVR(),
                CatalogueMoreInfoDelegate(viewModel),
                TagSectionDelegate(viewModel),
                MultiVariantStockRenderer(viewModel),
                StockVariantRenderer(viewModel),
                PriceInfoRenderer(viewModel),
                GstTagRenderer(viewModel),
                TextInputWithRightTypeSelectorDelegate(viewModel),
                SimpleTextViewVR(),
                ButtonVR(viewModel),
                TagFilterRenderer(viewModel),
                HorizontalListVR(arrayListOf<ItemViewBinder<*, *>>(ImageVR(viewModel), AddPhotoPlaceholderVR(viewModel))),
                ItemTagSelectorVR(
                    viewModel,
                    arrayListOf<ItemViewBinder<*, *>>(
                        TwoTextHorizontalVR(viewModel),
                        TextWithRightRadioViewRenderer(viewModel),
                        TextWithRightCheckboxDelegate(viewModel)
                    )
                )
            )
        }
        return arrayListOf(
            CatalogueImageDelegate(viewModel),
            CatalogueHeaderVR(viewModel),
            BasicInfoVR(viewModel, validator),
            LineSeparatorVR(),
            CatalogueActionsRenderer(viewModel),
            MenuOptionsRenderer(viewModel),
            TimingRowRenderer(null),
            FilterHandler(viewModel),
            EmptyListVR(),
            CatalogueMoreInfoDelegate(viewModel),
            TagSectionDelegate(viewModel),
            MultiVariantStockRenderer(viewModel),
            StockVariantRenderer(viewModel),
            PriceInfoRenderer(viewModel),
            GstTagRenderer(viewModel),
            TextInputWithRightTypeSelectorDelegate(viewModel),
            SimpleTextViewVR(),
            ButtonVR(viewModel),
            TagFilterRenderer(viewModel),
            HorizontalListVR(arrayListOf<ItemViewBinder<*, *>>(ImageVR(viewModel), AddPhotoPlaceholderVR(viewModel))),
            ItemTagSelectorVR(
                viewModel,
                arrayListOf<ItemViewBinder<*, *>>(
                    TwoTextHorizontalVR(viewModel),
                    TextWithRightRadioViewRenderer(viewModel),
                    TextWithRightCheckboxDelegate(viewModel)
                )
            )
        )
    }

    /**
     * Rebuilds the photo strip row from the item's current photos. The extraData is kept, and the
     * rebuilt row is returned. It returns null when there is no strip row. The work runs on
     * Dispatchers.Default.
     */
    override suspend fun loadVariantItems(data: MenuItemRVData): ListItem? =
        withContext(Dispatchers.Default) {
            val index = items.indexOfFirst { it is HorizontalItemsRVData }
            if (index >= 0) {
                val photoItems = items[index] as? HorizontalItemsRVData
                if (photoItems != null) {
                    items[index] = photoItems.copy(
                        horizontalListItems = buildPhotoItems(data),
                        extraData = photoItems.extraData
                    )
                }
                items[index]
            } else {
                null
            }
        }

    /**
     * Marks each tag in the groups as selected exactly when selectedTags contains it, by equality.
     * It then stores both lists in the tags section and returns the groups.
     */
    override fun markReviewedItems(
        tagGroups: List<ListItem>?,
        selectedTags: List<TagsItemRVData>?
    ): List<ListItem>? {
        val items = items
        val tagsSection = items.filterIsInstance<CatalogueSelectItemTagsRvData>().firstOrNull()
        tagGroups?.filterIsInstance<TagGroupItem>()?.forEach { group ->
            group.tags?.filterIsInstance<TagsItemRVData>()?.forEach { tag ->
                tag.isSelected = selectedTags != null && selectedTags.contains(tag)
            }
        }
        if (tagsSection != null) {
            tagsSection.selectedTags = selectedTags
            tagsSection.groups = tagGroups
        }
        return tagGroups
    }

    /**
     * Runs curateItems on Dispatchers.Default; isMeatItem is not read.
     */
    suspend fun curateNewItemData(info: MenuItemInfoModel, isMeatItem: Boolean?): List<ListItem> =
        withContext(Dispatchers.Default) {
            curateItems(info)
        }

    /** The GST tag rows for an item opened from the catalogue model. */
    private fun collectGstTagItems(model: CatalogueItemModel): List<GstTagItemData> =
        buildGstTagItems(MenuItemInfoModel(model.menuItem, model.secondaryInfo))

    /**
     * Builds the create request with buildCatalogueRequest and wraps it with the category ids, the
     * menu version for the service type and the service key. There is no moderation request for a
     * new item.
     */
    override fun createItemRequest(currentItem: MenuItemRVData): UpdateCatalogueRequest {
        val (request, categoryIds) = buildCatalogueRequest(currentItem)
        val categoryIdArray = categoryIds?.toTypedArray()
        val menuVersion = when (currentItem.serviceType) {
            MenuOrderType.DELIVERY -> PartnerPreferences.getMenuVersion()
            MenuOrderType.SINGLE_SERVE -> PartnerPreferences.getString("delivery_single_serve_version", "")
            else -> PartnerPreferences.getMenuVersion()
        }
        return UpdateCatalogueRequest(
            request,
            categoryIdArray,
            null,
            menuVersion,
            MenuOrderType.getKey(currentItem.serviceType)
        )
    }

    /**
     * Adds the selected meat tags to the food type row's meats and returns `items`, or null when
     * no tags are given. The existing meats are kept.
     */
    override fun toPriceList(meatTags: List<MeatTags>?): ArrayList<ListItem>? {
        if (meatTags.isNullOrEmpty()) return null
        val items = items
        val foodTypeData = items.filterIsInstance<FoodTypeData>().firstOrNull()
        // A set is used so a meat already present is not listed twice when its MeatTypeItemData
        // values are equal.
        val selectedMeats = foodTypeData?.meats?.toMutableSet() ?: LinkedHashSet()
        for (meatTag in meatTags) {
            if (meatTag.isSelected) {
                val slug = meatTag.slug
                // Meat display names come from the stored JSON map under "menu_meat_tag_slug",
                // where each slug maps to a pair of names. With nothing stored, the default "{}"
                // parses to an empty map, and both names are null.
                val savedSlugMap = PartnerPreferences.getString("menu_meat_tag_slug", JsonObject().toString())
                val mapType = MeatTypeMapToken().type
                val slugMap: Map<String, Pair<String?, String?>> =
                    CommonUtils.getGson().fromJson(savedSlugMap, mapType)
                val names = slugMap[slug]
                selectedMeats.add(MeatTypeItemData(slug, names?.first, names?.second, true))
            }
        }
        foodTypeData?.meats = selectedMeats.toList()
        return items
    }

    /**
     * Copies the item's image state into the image row and returns that row's index. It returns
     * null when there is no item or no image row.
     */
    override fun countVariantsOf(data: MenuItemRVData?): Int? {
        if (data == null) return null
        for ((index, item) in items.withIndex()) {
            if (item is ImagesRVData) {
                item.mediaId = data.mediaId
                // A local image file, turned into a URI string, takes priority over the remote
                // imageUrl.
                item.imageUrl = data.localImageFile?.toURI()?.toString() ?: data.imageUrl
                item.status = data.imageStatus
                item.statusText = data.imageStatusText
                item.isRejected = !data.imageRejectionReason.isNullOrBlank()
                item.source = data.imageSource
                item.imageData = data.imageData
                return index
            }
        }
        return null
    }

    /**
     * Groups the selected meats by their group, giving one tag row per group in first-seen order.
     * Null input gives an empty list. The work runs on Dispatchers.Default.
     */
    override suspend fun loadRowItems(meatTypes: List<MeatTypeItemData>?): List<ListItem> =
        withContext(Dispatchers.Default) {
            meatTypes.orEmpty().filter { it.isSelected }.groupBy { it.group }.map { (group, meats) -> MeatTypeTagRVData(group, ArrayList(meats)) }
        }

    /**
     * Applies a picked option to the more-info row, using the slug to say which field is set. The
     * first value of the pair is the slug and the second is the label. It returns the row's index,
     * or null, together with whether the row now holds a complete value. An unknown slug changes
     * nothing and returns false.
     */
    override fun resolvePriceOption(valueWithLabel: Pair<String, String>, slug: String?): Pair<Int?, Boolean> {
        val items = items
        val section = items.filterIsInstance<MoreInfoItem>().firstOrNull()
        var isUpdated = false
        when (slug) {
            "menu_serving_info_slug" -> {
                section?.servingInfo = valueWithLabel.first
                section?.servingInfoLabel = valueWithLabel.second
                isUpdated = true
            }
            "menu_portion_size_slug" -> {
                // A portion size counts as complete only with a quantity. For example, choosing
                // the unit "g" for an existing "250" gives true. Choosing a unit when there is no
                // portion size yet creates one with an empty quantity and gives false.
                val portionSize = section?.portionSize
                if (portionSize != null) {
                    portionSize.unit = valueWithLabel.first
                    portionSize.unitLabel = valueWithLabel.second
                    section?.portionSize = portionSize
                    isUpdated = !portionSize.quantity.isNullOrEmpty()
                } else {
                    section?.portionSize = PortionSizeData("", valueWithLabel.first, valueWithLabel.second)
                }
            }
            "menu_prep_time_slug" -> {
                section?.prepTime = valueWithLabel.first
                section?.prepTimeLabel = valueWithLabel.second
                isUpdated = true
            }
        }
        if (section != null) {
            return Pair(items.indexOf(section), isUpdated)
        }
        return Pair(null, isUpdated)
    }

    /**
     * Collects each nutrition input's value and unit, keyed by info type, and checks the four
     * count fields with each row's own validator. formValid stays true only if isValid was true
     * and no checked field has an error. For example, calories "1200" makes it false. Rows whose
     * sectionId is not 4 are ignored.
     */
    override fun splitByReviewed(
        inputFields: List<TextInputWithRightTypeData>,
        isValid: Boolean
    ): Pair<Map<String?, Pair<Float, String?>>, Boolean> {
        var formValid = isValid
        val nutritionValues = LinkedHashMap<String?, Pair<Float, String?>>()
        for (input in inputFields) {
            if (input.sectionId != 4) continue
            val data = input.extraData ?: continue
            val info = data as? ServingNutritionInfoItem ?: continue
            // The value read is the new text, then the saved text, then 0 when neither parses.
            val value = input.newValue?.toFloatOrNull() ?: input.inputText?.toFloatOrNull() ?: 0f
            val unit = input.inputTypeDataList?.firstOrNull { it.isSelected }?.value
            nutritionValues[info.infoType] = Pair(value, unit)
            // The value is stored before this check, so an entry with a null info type is still
            // kept, under a null key, but is not validated.
            val key = info.infoType ?: continue
            when (key) {
                "carbohydrateCount", "nutritionInfoCalorieCount", "proteinCount", "fatCount" -> {
                    // Validation runs on the same text, with "0" when both are null.
                    val error = input.inputTextValidator?.convert(input.newValue ?: input.inputText ?: "0")
                    formValid = formValid and (error == null || error.isBlank())
                }
            }
        }
        // Hidden rows bhi check karne hain jab wo list mein nahi hain
        if (inputFields.none { it.sectionId == 4 && hiddenNutritionItems.contains(it) }) {
            // This branch runs when none of the given inputs is a hidden row, that is, when the
            // section is collapsed. The hidden rows then get the same reading and checks, and
            // their values overwrite any entry with the same key.
            for (item in hiddenNutritionItems) {
                if (item is TextInputWithRightTypeData) {
                    val data = item.extraData ?: continue
                    val info = data as? ServingNutritionInfoItem ?: continue
                    val value = item.newValue?.toFloatOrNull() ?: item.inputText?.toFloatOrNull() ?: 0f
                    val unit = item.inputTypeDataList?.firstOrNull { it.isSelected }?.value
                    nutritionValues[info.infoType] = Pair(value, unit)
                    val key = info.infoType ?: continue
                    when (key) {
                        "carbohydrateCount", "nutritionInfoCalorieCount", "proteinCount", "fatCount" -> {
                            val error = item.inputTextValidator?.convert(item.newValue ?: item.inputText ?: "0")
                            formValid = formValid and (error == null || error.isBlank())
                        }
                    }
                }
            }
        }
        return Pair(nutritionValues, formValid)
    }

    /**
     * Enables review only when the name is non-empty and valid, a detail row exists with a price,
     * and a food type has been chosen. A missing food type row does not block review, but food
     * type -1 does. A missing basic info row, or a detail row with a null price, gives false.
     */
    override fun isReviewEnabled(): Boolean {
        val items = items
        val basicInfo = items.filterIsInstance<BasicInfoData>().firstOrNull()
        val foodTypeData = items.filterIsInstance<FoodTypeData>().firstOrNull()
        val detailRow = items.filterIsInstance<CatalogueItemDetailRow>().firstOrNull()
        if (basicInfo != null) {
            val name = basicInfo.name
            if (name != null && name.isNotEmpty()) {
                if (MenuDataUtils.isValidName(name) == true && detailRow != null) {
                    val price = detailRow.price
                    if (price != null && price.toString().isNotEmpty()) {
                        if (foodTypeData != null && foodTypeData.foodType == -1) {
                            return false
                        }
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Puts a picked suggestion into the basic info row as a copy. The field "description" sets the
     * description, and any other field name sets the name. It returns `items`, or null when there
     * is no basic info row.
     */
    override fun getSuggestionList(selectedValue: String, fieldName: String?): List<ListItem>? {
        val index = items.indexOfFirst { it is BasicInfoData }
        val info = items.getOrNull(index) as? BasicInfoData ?: return null
        items[index] = if (fieldName == "description") {
            info.copy(catalogueDescription = selectedValue)
        } else {
            info.copy(catalogueName = selectedValue)
        }
        return items
    }

    /**
     * Sets the category row's categories and returns its index, or null when there is no category
     * row.
     */
    override fun countOptionGroups(categories: List<MenuCategoryRVData>): Int? {
        val items = items
        val categoryData = items.filterIsInstance<ItemCategoryData>().firstOrNull()
        categoryData?.categories = categories
        return categoryData?.let { items.indexOf(it) }
    }

    /**
     * Passes this curator to curateNewItem, which builds the rows for a new item.
     */
    override suspend fun fetchItemsForMenu(catalogueItem: CatalogueItemModel?, forceCategory: Boolean?): List<ListItem>? =
        curateNewItem(catalogueItem, this, forceCategory)

    /**
     * Rebuilds every row for editing an existing item, in the order they appear on screen. Each
     * override method later finds its row by type, and the two request builders read them in this
     * order.
     */
    override suspend fun loadMenuItems(catalogueModel: CatalogueItemModel?): ArrayList<ListItem> = coroutineScope {
        val menuItem = catalogueModel?.menuItem
        // `items` and both nutrition lists are emptied first, because the builders below only
        // append to them.
        items.clear()
        visibleItems.clear()
        hiddenItems.clear()
        // With no model or menu item the screen stays empty; the lists have already been cleared.
        if (catalogueModel == null || menuItem == null) {
            return@coroutineScope items
        }

        // One separator object is reused between sections.
        val separator = LineSeparatorData(separatorType = 6)
        // The photo strip comes first; loadVariantItems later finds it by its type to refresh the
        // tiles.
        items += HorizontalItemsRVData(
            null,
            buildPhotoItems(menuItem),
            showItemCountIndicator = true,
        ).apply {
            this.layoutConfigData = LayoutConfigData(
                marginBottom = R.dimen.sushi_spacing_mini
            )
        }

        items += CategoryData2(menuItem.groups, menuItem.isDisabled).apply {
        }

        val secondary = catalogueModel.secondaryInfo
        val currency = secondary?.restaurantInfo?.currency
        val customisationLimiter = secondary?.limitValidations?.variantLimit?.limiter
        // The customisation section is built here because both the detail row and the section row
        // below use it. The currency is passed as the second argument.
        val customisationsData = buildCustomisationSection(menuItem, currency, customisationLimiter)
        val limitValidations = secondary?.limitValidations
        items += BasicInfoData(
            menuItem.shortName,
            menuItem.description ?: "",
            menuItem.id,
            menuItem.isVeg,
            catalogueModel.restaurantId,
            menuItem.price,
            secondary?.restaurantInfo?.currency,
            hasMultipleProperties(menuItem),
            secondary?.variantPriceInfo,
            menuItem.isDisabled,
            menuItem.isDisabled,
            limitValidations?.nameLimit?.limiter,
            limitValidations?.descriptionLimit?.limiter
        )

        items += FoodTypeData(
            menuItem.foodType,
            menuItem.meatTypes,
            menuItem.isDisabled
        )

        // The GST tag rows are built once and used twice: for the GST row and for the GST5-only
        // check in buildTaxInfo.
        val reviewGstTagItems = collectGstTagItems(catalogueModel)
        val nonEmptyGstTagItems = reviewGstTagItems.takeIf { it.isNotEmpty() }
        if (nonEmptyGstTagItems != null) {
            // This flag is the restaurant's GST registration status. It is passed to
            // formatVariantLabel as isGstRegistered.
            val taxTipEnabled = secondary?.restaurantInfo?.gstStatus?.showTaxInfo == true
            items += separator
            // The GST row is editable when its first tag's group code is "EDIT". Its error text
            // comes from formatVariantLabel, and its missing-tag text from the "GST_TAG_MISSING"
            // message. With no GST rows, the row and its separator are skipped.
            items += ItemGstTagData(
                AppContextHolder.mContext.resources.getString(com.application.services.partner.zmfeaturemenu.R.string.gst_tag_title),
                nonEmptyGstTagItems,
                nonEmptyGstTagItems.firstOrNull()?.tagDetails?.group?.code == "EDIT",
                formatVariantLabel(nonEmptyGstTagItems, secondary?.errors, taxTipEnabled),
                getTaxErrorMessage("GST_TAG_MISSING", secondary?.errors),
                taxTipEnabled
            )
        }

        items += separator
        // The tax title pair is (names, error) and taxInfo holds the selected tax groups. With no
        // GST rows, hasServiceTagSelected is false, so no GST5-only rule applies.
        val (itemTaxTitle, taxInfo) = buildTaxInfo(
            secondary?.tax?.superTaxGroups,
            catalogueModel.menuItem.taxGroupId,
            hasServiceTagSelected(reviewGstTagItems),
            secondary?.errors
        )

        // The price hint is chosen by property count. No properties use priceInfo, two or more use
        // variantPriceInfo, and exactly one property has no hint.
        val priceInfo = if (!menuItem.hasProperties) {
            secondary?.priceInfo
        } else if (hasMultipleProperties(menuItem)) {
            secondary?.variantPriceInfo
        } else {
            null
        }
        // The price field is disabled only for exactly one property. For example, 0 properties
        // give enabled, 1 gives disabled and 2 gives enabled.
        val isPriceDisabled = menuItem.hasProperties && !hasMultipleProperties(menuItem)
        val variants = menuItem.variants
        // Items with two or more properties show no moderation rows.
        val approvalDetail = if (hasMultipleProperties(menuItem)) {
            emptyList()
        } else {
            val moderationItems = ArrayList<ListItem>()
            // Price moderation status is only shown for an item with a single variant
            val moderationInfo = variants?.takeIf { it.size == 1 }
                ?.firstOrNull()?.prices?.firstOrNull()?.moderationInfo
            if (moderationInfo != null) {
                // The moderation message is built from the price_mod_msg format, filled with the
                // old price and then the new price.
                var message = String.format(
                    AppContextHolder.getString(com.application.services.partner.zmfeaturemenu.R.string.price_mod_msg),
                    moderationInfo.oldPrice,
                    moderationInfo.newPrice
                )
                // An on-hold price appends the upload_menu_photo text to the message.
                if (moderationInfo.status == "STATUS_ON_HOLD") {
                    message = l0.spannableOf(message)
                        .append(AppContextHolder.getString(com.application.services.partner.zmfeaturemenu.R.string.upload_menu_photo))
                        .toString()
                }
                // Prices in review show in orange, and every other status shows in red.
                val textColor = if (moderationInfo.status == "STATUS_IN_REVIEW") {
                    AppContextHolder.getColor(R.color.sushi_orange_500)
                } else {
                    AppContextHolder.getColor(R.color.sushi_red_600)
                }
                val textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_300)
                // Range of the appended upload hint inside the message
                val uploadHintRange = if (moderationInfo.status == "STATUS_ON_HOLD") {
                    val uploadHint = AppContextHolder.getString(com.application.services.partner.zmfeaturemenu.R.string.upload_menu_photo)
                    // The clickable range covers the appended hint. For example, a 40-character
                    // message that ends in a 12-character hint gives (28, 40).
                    Pair(message.length - uploadHint.length, message.length)
                } else {
                    null
                }
                val moderationMessage = SimpleStringModel(
                    message,
                    textSize,
                    textColor,
                    textFontWeight = 500,
                    clickableTextIndices = uploadHintRange
                )
                moderationMessage.applyLayoutConfig(
                    LayoutConfigData(
                        marginTop = R.dimen.sushi_spacing_base,
                        marginBottom = R.dimen.sushi_spacing_base,
                        marginStart = R.dimen.sushi_spacing_femto,
                        marginEnd = R.dimen.sushi_spacing_base
                    )
                )
                moderationItems.add(moderationMessage)

                // A price in review also shows the review message, but only when secondary info
                // exists and carries one.
                if (moderationInfo.status == "STATUS_IN_REVIEW" && secondary != null) {
                    val reviewMessage = secondary.tipBanner?.reviewMessage
                    if (reviewMessage != null) {
                        // Bold parts of the review message are spanned, the rest is appended as is
                        val builder = SpannableStringBuilder()
                        for (part in reviewMessage) {
                            if (part.style == "bold") {
                                val span = StyleSpan(Typeface.BOLD)
                                val start = builder.length
                                builder.append(part.text)
                                // Parts styled "bold" get a bold span over just their text; other
                                // parts are appended without a span.
                                builder.setSpan(span, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                continue
                            }
                            builder.append(part.text)
                        }
                        val reviewColor = AppContextHolder.mContext.resources.getColor(
                            R.color.textColorPrimary,
                            AppContextHolder.mContext.theme
                        )
                        val reviewTextSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_300)
                        val reviewText = SimpleStringModel(
                            builder,
                            reviewTextSize,
                            reviewColor,
                            textFontWeight = 500,
                        )
                        reviewText.applyLayoutConfig(
                            LayoutConfigData(
                                marginTop = R.dimen.sushi_spacing_femto,
                                marginBottom = R.dimen.sushi_spacing_base,
                                marginStart = R.dimen.sushi_spacing_femto,
                                marginEnd = R.dimen.sushi_spacing_base
                            )
                        )
                        moderationItems.add(reviewText)
                    }
                }

                // A rejection adds an error-icon row with the first reason, or empty text when no
                // reason is given.
                val rejectionDetail = moderationInfo.rejectionDetail
                if (rejectionDetail != null) {
                    val reason = rejectionDetail.reasons?.firstOrNull() ?: ""
                    val reasonText = SimpleStringModel(
                        reason,
                        textColor = AppContextHolder.getColor(R.color.textColorPrimaryVariant),
                    )
                    reasonText.applyLayoutConfig(
                        LayoutConfigData(marginStart = R.dimen.sushi_spacing_macro)
                    )
                    val iconSize = AppContextHolder.getDimensionPixelSize(R.dimen.spacing_primary_large)
                    val iconColor = AppContextHolder.getColor(R.color.textColorPrimaryVariant)
                    val iconCode = AppContextHolder.getString(R.string.iconfont_error)
                    val iconData = IconData(null, iconSize, iconColor, iconCode)
                    val rejectionRow = TwoTextIconModel(
                        reasonText,
                        leftIcon = iconData
                    )
                    rejectionRow.layoutConfigData = LayoutConfigData(
                        R.dimen.sushi_spacing_femto,
                        R.dimen.sushi_spacing_macro,
                        R.dimen.sushi_spacing_femto,
                        R.dimen.sushi_spacing_base,
                        R.dimen.sushi_spacing_base,
                        R.dimen.sushi_spacing_base
                    )
                    rejectionRow.bgConfigData = BgConfigData(
                        AppContextHolder.getColor(R.color.color_transparent),
                        AppContextHolder.getColor(R.color.info_banner_bg_color),
                        R.dimen.sushi_spacing_pico,
                        R.dimen.sushi_spacing_macro
                    )
                    moderationItems.add(rejectionRow)
                }
            }
            moderationItems
        }

        // The detail row holds the price, price hint, moderation rows, tax choices and tax error.
        // The customisation section is attached only when the item has properties.
        // getVariantCount, getPriceRange and saveVariantPrice later change this row's price and
        // section link.
        items += CatalogueItemDetailRow(
            menuItem.id,
            menuItem.name,
            secondary?.tipBanner?.tooltipData?.tooltip,
            secondary?.tipBanner?.tooltipData?.tooltipColor,
            secondary?.tipBanner?.tooltipData?.tooltipIcon,
            AppContextHolder.getString(com.application.services.partner.zmfeaturemenu.R.string.item_price),
            menuItem.price,
            null,
            secondary?.restaurantInfo?.currency,
            priceInfo,
            !isPriceDisabled,
            approvalDetail,
            menuItem.isEditable,
            customisationsData.takeIf { menuItem.hasProperties },
            secondary?.tax?.superTaxGroups,
            taxInfo,
            itemTaxTitle.first,
            catalogueModel.menuItem.taxInclusive,
            itemTaxTitle.second
        )
        items += separator
        // Each non-null entry of the catalogue config becomes a tag selector whose component id is
        // the entry's key, followed by a separator. A key of "mrp_tag_component" gets the MRP
        // handling in addItemTagsToRequest.
        val propertyGroups = catalogueModel.menuData?.addNewCatalogue?.filterNonNullEntries()
        if (propertyGroups != null) {
            for ((key, value) in propertyGroups) {
                items += buildItemTagSelector(key, value)
                items += separator
            }
        }

        // Builds the availability row with one checkbox per non-takeaway service.
        // buildVariantsFromItem reads it when the request is built, and first() there throws if
        // this row is missing.
        items += buildAvailabilityData(
            catalogueModel,
            menuItem.orderType,
            hasMultipleProperties(catalogueModel.menuItem),
            menuItem.isDisabled
        )
        items += separator
        // The last argument is true only when MenuFlagResolver.resolveFlag returns true for the
        // item's order type, with DELIVERY as the default.
        items += ActionsRVData(
            menuItem.inStock ?: false,
            menuItem.isRecommended ?: false,
            menuItem.nextAvailableAt,
            MenuFlagResolver.resolveFlag(menuItem.orderType ?: OrderType2.DELIVERY, 1) == true
        )
        items += separator
        // The customisation section row appears only for items with at most one property.
        // getVariantCount and getPriceRange find it by its type.
        if (shouldShowCustomisations(menuItem) && customisationsData != null) {
            items += customisationsData
            items += separator
        }

        val secondaryInfo = catalogueModel.secondaryInfo
        val tagsByOrderType = secondaryInfo?.tagsByOrderType
        val selectedTags = if (secondaryInfo != null && tagsByOrderType != null && tagsByOrderType.size > 0) {
            // The tags for this item's order type are copied into a mutable map. The copy is
            // stored in groupedTags and handed to removeFoodTypeGroups, which expects a mutable map. If
            // the order type has no tags, null is passed.
            val tags: Map<String, List<TagItemDetails>>? = secondaryInfo.tagsByOrderType[menuItem.orderType]?.toMutableMap()
            // groupedTags gets the same map object that removeFoodTypeGroups then edits. The food
            // type groups are therefore already gone when buildTagGroups reads groupedTags on the
            // next line. toMutableMap returns a LinkedHashMap, which makes the cast succeed. An
            // order type with no tags passes null to both.
            groupedTags = tags
            removeFoodTypeGroups(tags as? LinkedHashMap<String, List<TagItemDetails>>)
            buildTagGroups(menuItem.tagIds ?: ArrayList(), menuItem, catalogueModel.restaurantId)
        } else {
            null
        }

        val servingInfo = secondaryInfo?.servingInfo
        // When serving info is present, it expands into several rows. The more-info row is
        // always added.
        if (servingInfo != null) {
            // Serving info rows, when present, come right before the more-info row.
            items.addAll(buildServingInfoItems(menuItem, servingInfo))
        }
        items += buildMoreInfoSection(menuItem)

        // The nutrition section is shown only when the remote config flag
        // "should_show_menu_item_nutritional_info" is true at build time and the secondary info
        // carries nutrition data. Building it fills the visible and hidden nutrition lists.
        if (FirebaseRemoteConfig.getInstance().getBoolean("should_show_menu_item_nutritional_info") && secondaryInfo != null) {
            val nutritionalInfo = secondaryInfo.nutritionalInfo
            if (nutritionalInfo != null) {
                items += separator
                items.addAll(buildNutritionItems(menuItem, nutritionalInfo))
            }
        }

        // The item tags section comes last. Without tag groups it gets an empty list, so it still
        // shows, with no tags.
        val itemTagsData = buildTagsSection(menuItem, selectedTags ?: ArrayList())
        items += separator
        items += itemTagsData
        items
    }
}

/**
 * Turns an ItemPropertyValue into the string form of its value field.
 */
internal object ItemValueStringMapper : (ItemPropertyValue) -> String {
    override fun invoke(value: ItemPropertyValue): String {
        return value.value.toString()
    }
}

// The names this curator reads, over the fields the models declare. Where a model's toString
// keeps its first names they decide (TagData(leftText, rightText, clickActionData, background),
// Option(id, title, subTitle, slug = value, isSelected = selected)); a variant row is the
// SingleVariantRVData row (MenuItemGroup), its fields taken in the order the rows are built.
private val ItemPriorityTagData.header: com.application.services.partner.menu.home.network.response.TagData2?
    get() = infoMessage
private val ItemPriorityTagData.type: String? get() = selectionType
private val com.application.services.partner.menu.home.network.response.TagData2.title: com.application.services.partner.ui.snippet.model.ZMTextConfig? get() = leftText
private val com.application.services.partner.menu.home.network.response.TagData2.subtitle: com.application.services.partner.ui.snippet.model.ZMTextConfig? get() = rightText
private val com.application.services.partner.menu.home.network.response.TagData2.bg: ZMBgConfig? get() = background
private val com.application.services.partner.menu.home.network.response.Option2.slug: String? get() = valueText
private val com.application.services.partner.menu.home.network.response.Option2.isSelected: Boolean? get() = selected
private val com.application.services.partner.menu.home.network.response.Option2.subtitle: com.application.services.partner.ui.snippet.model.ZMTextConfig? get() = subTitleText
/**
 * Runs toTextData with the given parser. It suspends, so buildItemTagSelector must suspend as
 * well.
 */
private suspend fun com.application.services.partner.ui.snippet.model.ZMTextConfig.toMarkdownTextData(parser: MarkdownParser?): TextData = toTextData(parser)

private fun SimpleStringModel.setLayoutConfig(config: LayoutConfigData) {
    layoutConfig = config
}
/**
 * Gives a layout config with the same padding on all four sides.
 */
private fun LayoutConfigData.Presets.ofPadding(padding: Int): LayoutConfigData = createUniformPaddings(padding)
/**
 * Gives a layout config where `horizontal` pads start and end and `vertical` pads top and bottom.
 */
private fun LayoutConfigData.Presets.ofPaddings(horizontal: Int, vertical: Int): LayoutConfigData =
    LayoutConfigData(paddingTop = vertical, paddingBottom = vertical, paddingStart = horizontal, paddingEnd = horizontal)

private val ServingNutritionalInfoData.configs: List<NutritionInfoConfig>? get() = infoList
private val com.application.services.partner.menu.home.network.model.Header2.title: String? get() = text
private val com.application.services.partner.menu.home.network.model.Header2.subtitle: String? get() = subText
private val NutritionInfoConfig.slug: String? get() = type
private val NutritionInfoConfig.isSelectionOnly: Boolean? get() = isInputValueOptionSelect
private val NutritionInfoConfig.subtitle: String? get() = subTitle
private val NutritionInfoConfig.unitLabel: String? get() = infoTypeHint
private val NutritionInfoConfig.options: List<com.application.services.partner.menu.home.network.model.InfoTypeData?>?
    get() = infoTypeList
private val NutritionInfoConfig.placeholder: String? get() = hint
private val com.application.services.partner.menu.home.network.model.InfoTypeData.label: String? get() = displayText
private val com.application.services.partner.menu.home.network.model.InfoTypeData.value: String? get() = slug
private val ServingNutritionInfoItem.slug: String? get() = infoType

private val ItemProperty.slug: String? get() = propertyId
private val ItemProperty.values: List<ItemPropertyValue>? get() = propertyValueList
private val ItemPropertyValue.slug: String? get() = propertyValueId
private val ItemPropertyValue.label: String? get() = value
private val ItemVariantPropertyValue.valueSlug: String? get() = propertyValueId
private val ItemVariantPropertyValue.propertySlug: String? get() = tempReferenceId
private val com.application.services.partner.menu.home.ui.model.ItemModifierGroup.id: String? get() = modifierGroupId
private val VariantGroupRVData.valueSlug: String? get() = propertyValueId
/**
 * Reads the group's rows only when they are held in an ArrayList; any other list type gives null,
 * so nothing can be added to that group.
 */
private val VariantGroupRVData.variants: ArrayList<VariantRVData>?
    get() = associatedPropertyValueData as? ArrayList<VariantRVData>
private var VariantRVData.label: String?
    get() = variantName
    set(value) {
        variantName = value
    }
private val VariantRVData.secondaryValue: String? get() = associatedPropertyValueId
private val VariantRVData.name: String? get() = autoTurnOnText
private val VariantRVData.isDefault: Boolean? get() = inStock
private val VariantRVData.modifierGroups: List<com.application.services.partner.menu.home.ui.model.ItemModifierGroup>?
    get() = modifierGroupsList
private val VariantRVData.quantity: Double? get() = mrp
private val VariantRVData.showDelete: Boolean get() = shouldEnablePriceEditing
private val VariantRVData.showEdit: Boolean get() = shouldEnableAddMoreVariant
private val VariantRVData.limiter: InputDataLimiter? get() = priceInputDataLimiter
private val com.application.services.partner.menu.home.ui.model.ItemPrice.serviceType: String? get() = service
private val com.application.services.partner.menu.home.ui.model.ItemPrice.isEnabled: Boolean? get() = isVisible
private val com.application.services.partner.menu.home.ui.model.ItemPrice.moderationInfo:
    com.application.services.partner.menu.home.network.model.PriceModerationInfo? get() = priceModerationInfo

// The customisation section is the AddCustomisationsRvData row (the one the detail row keeps as
// variantData): its property rows are displayUI, its variant rows dataList.
private var CatalogueRenderData.subtitle: String?
    get() = addVariantTitle
    set(value) {
        addVariantTitle = value
    }
/**
 * When the property rows are not an ArrayList, they are copied into one and written back. Clearing
 * or adding through this property then changes the section itself.
 */
private val CatalogueRenderData.propertyRows: MutableList<ListItem>
    get() = displayUI as? ArrayList<ListItem> ?: ArrayList(displayUI).also { displayUI = it }
/**
 * Same write-back for the variant rows; a null list stays null.
 */
private val CatalogueRenderData.items: MutableList<ListItem>?
    get() = dataList?.let { list -> list as? ArrayList<ListItem> ?: ArrayList(list).also { dataList = it } }
private val CatalogueRenderData.name: String? get() = catalogueName
/**
 * Same write-back for the properties, so getPriceRange's clear empties the section's own list.
 */
private val CatalogueRenderData.properties: MutableList<ItemProperty>?
    get() = itemPropertyList?.let { list -> list as? ArrayList<ItemProperty> ?: ArrayList(list).also { itemPropertyList = it } }
private var CatalogueRenderData.price: Double?
    get() = basePrice
    set(value) {
        basePrice = value
    }
private var CatalogueRenderData.variants: List<Variant>
    get() = defaultVariantList
    set(value) {
        defaultVariantList = value
    }
private var CatalogueItemDetailRow.customisation: CatalogueRenderData?
    get() = variantData
    set(value) {
        variantData = value
    }
private var CatalogueItemDetailRow.priceInfoItems: List<ListItem>?
    get() = infoList
    set(value) {
        infoList = value
    }
private val CatalogueItemDetailRow.taxGroups: List<TaxGroups>? get() = selectedTaxGroups
private var CatalogueSelectItemTagsRvData.selectedTags: List<TagsItemRVData>?
    get() = selectedItemTags
    set(value) {
        selectedItemTags = value
    }
private var CatalogueSelectItemTagsRvData.groups: List<ListItem>?
    get() = itemTagsRvData
    set(value) {
        itemTagsRvData = value
    }
private val TagsItemRVData.slug: String get() = tagSlug
private val GstTagItemData.tag: TagItemDetails get() = tagDetails
private var FoodTypeData.meats: List<MeatTypeItemData>?
    get() = selectedMeatTypes
    set(value) {
        selectedMeatTypes = value
    }
private val BasicInfoData.name: String? get() = catalogueName
private val BasicInfoData.description: String? get() = catalogueDescription
private val BasicInfoData.hasVegPreparationTag: Boolean? get() = isVegPreparation
private val MeatTypeTagRVData.items: List<MeatTypeItemData>? get() = meatTagList
private val MeatTypeItemData.slug: String? get() = meatSlug
private val MeatTags.isSelected: Boolean get() = confidence

// The secondary info under the names the editor builds from (by type: the restaurant info, the
// validation messages, the taxes, the input limits, the serving and nutrition sections).
private val com.application.services.partner.menu.home.ui.model.MenuSecondaryInfo.restaurantInfo:
    com.application.services.partner.menu.home.network.model.RestaurantInfo? get() = optionGroup
private val com.application.services.partner.menu.home.ui.model.MenuSecondaryInfo.errors: List<ValidationStrings>?
    get() = addOns
private val com.application.services.partner.menu.home.ui.model.MenuSecondaryInfo.tax:
    com.application.services.partner.menu.home.network.model.Tax? get() = availability
private val com.application.services.partner.menu.home.ui.model.MenuSecondaryInfo.limitValidations:
    com.application.services.partner.menu.home.network.response.LimitValidationsData? get() = catalogue
private val com.application.services.partner.menu.home.ui.model.MenuSecondaryInfo.servingInfo: ServingNutritionalInfoData?
    get() = startTiming
private val com.application.services.partner.menu.home.ui.model.MenuSecondaryInfo.nutritionalInfo: ServingNutritionalInfoData?
    get() = endTiming
private val com.application.services.partner.menu.home.ui.model.MenuSecondaryInfo.tagsByOrderType:
    Map<OrderType2, Map<String, List<TagItemDetails>>> get() = variantPriceMap
private val com.application.services.partner.menu.home.network.model.RestaurantInfo.currency: String? get() = currencySymbol
private val com.application.services.partner.menu.home.network.model.RestaurantInfo.gstStatus:
    com.application.services.partner.menu.home.network.model.GstStatusInfo? get() = gstStatusInfo
private val com.application.services.partner.menu.home.network.model.GstStatusInfo.showTaxInfo: Boolean get() = isGstRegistered
private val com.application.services.partner.menu.home.network.response.LimitValidationsData.nameLimit:
    com.application.services.partner.menu.home.network.response.InputDataLimit? get() = itemNameLimit
private val com.application.services.partner.menu.home.network.response.LimitValidationsData.descriptionLimit:
    com.application.services.partner.menu.home.network.response.InputDataLimit? get() = itemDescriptionLimit
private val com.application.services.partner.menu.home.network.response.LimitValidationsData.variantLimit:
    com.application.services.partner.menu.home.network.response.InputDataLimit? get() = priceLimit
/**
 * Each read calls toInputDataLimiter again, building the limiter afresh.
 */
private val com.application.services.partner.menu.home.network.response.InputDataLimit.limiter: InputDataLimiter
    get() = toInputDataLimiter()
private val MenuItemRVData.id: String get() = itemId
private val MenuItemRVData.orderType: OrderType2? get() = kind
private val MenuItemRVData.meatTypes: List<MeatTypeItemData>? get() = optionGroups
/**
 * An item has properties when its list is non-null and non-empty.
 */
private val MenuItemRVData.hasProperties: Boolean get() = !properties.isNullOrEmpty()
private var com.application.services.uikit.utils.LayoutConfigurable.layoutConfig: LayoutConfigData
    get() = layoutConfigData
    set(value) {
        layoutConfigData = value
    }
private val ValidationStrings.key: String? get() = name
private val ValidationStrings.message: String? get() = error
private val MenuItemRVData.serviceType: OrderType2? get() = kind
private val MenuItemRVData.categories: List<MenuCategoryRVData>? get() = sections
private val MenuItemRVData.portionSize: PortionSizeData? get() = nutrition
private val MenuCategoryRVData.id: String get() = categoryId
private val MenuCategoryRVData.name: String? get() = categoryName
private val MenuCategoryRVData.subCategories: List<com.application.services.partner.menu.home.ui.model.MenuSubCategoryRVData>?
    get() = subCategoryData
private val com.application.services.partner.menu.home.ui.model.MenuSubCategoryRVData.id: String get() = subCategoryId
private val com.application.services.partner.menu.home.ui.model.MenuSubCategoryRVData.name: String? get() = subCategoryName

// The more-info row: each choice keeps its slug (the request value) and its label.
private var MoreInfoItem.servingInfo: String?
    get() = selectedServingInfoSlug
    set(value) {
        selectedServingInfoSlug = value
    }
private var MoreInfoItem.servingInfoLabel: String?
    get() = selectedServingInfo
    set(value) {
        selectedServingInfo = value
    }
private var MoreInfoItem.prepTime: String?
    get() = selectedPrepTimeSlug
    set(value) {
        selectedPrepTimeSlug = value
    }
private var MoreInfoItem.prepTimeLabel: String?
    get() = selectedPrepTime
    set(value) {
        selectedPrepTime = value
    }
private var MoreInfoItem.portionSize: PortionSizeData?
    get() = selectedPortionSize
    set(value) {
        selectedPortionSize = value
    }
private val PortionSizeData.quantity: String? get() = value
private var PortionSizeData.unit: String?
    get() = typeSlug
    set(value) {
        typeSlug = value
    }
private var PortionSizeData.unitLabel: String?
    get() = displayString
    set(value) {
        displayString = value
    }
private val ItemTagSelectorData.source: Any? get() = extraData
private val ItemTagSelectorData.componentId: String? get() = id
private val ItemTagSelectorData.options: List<ListItem> get() = rvDataList
private val Variant.prices: List<Price>? get() = pricesList
private val com.application.services.partner.menu.home.network.model.PriceModerationInfo.status: String?
    get() = moderationStatus
private val com.application.services.partner.menu.home.network.model.PriceModerationInfo.rejectionDetail:
    com.application.services.partner.menu.home.network.model.PriceRejectionDetail? get() = rejectionDetails
private val com.application.services.partner.menu.home.network.model.PriceRejectionDetail.reasons: List<String>?
    get() = comments
private fun SimpleStringModel.applyLayoutConfig(config: LayoutConfigData) {
    layoutConfig = config
}

// The edit builder's names for what the add builder (CurateNewItemCoroutine) and the view models read under the
// models' own names: the categories, the veg flag and notes passed in the same places, the stock, recommended and
// next-available values the stock and recommendation flows write (isBest, isOpen, title), and the secondary info's
// labels and moderation banner.
private val MenuItemRVData.groups: List<MenuCategoryRVData>? get() = sections
private val MenuItemRVData.isVeg: Boolean? get() = spicy
private val MenuItemRVData.taxGroupId: List<String>? get() = notes
private val MenuItemRVData.inStock: Boolean? get() = isBest
private val MenuItemRVData.isRecommended: Boolean? get() = isOpen
private val MenuItemRVData.nextAvailableAt: String? get() = title
private val com.application.services.partner.menu.home.ui.model.MenuSecondaryInfo.priceInfo: String? get() = itemLabel
private val com.application.services.partner.menu.home.ui.model.MenuSecondaryInfo.variantPriceInfo: String?
    get() = categoryLabel
private val com.application.services.partner.menu.home.ui.model.MenuSecondaryInfo.tipBanner:
    com.application.services.partner.menu.home.network.response.VariantModerationInfoData? get() = headerData
private val com.application.services.partner.menu.home.network.response.VariantModerationInfoData.tooltipData:
    com.application.services.partner.menu.home.network.response.TipBanner? get() = tipBanner
private val com.application.services.partner.menu.home.network.response.VariantModerationInfoData.reviewMessage:
    List<com.application.services.partner.menu.home.network.model.StylisedText>? get() = priceReviewTime
private val com.application.services.partner.menu.home.network.response.TipBanner.tooltip: String? get() = title
private val com.application.services.partner.menu.home.network.response.TipBanner.tooltipColor: String? get() = subTitle
private val com.application.services.partner.menu.home.network.response.TipBanner.tooltipIcon: String? get() = imageUrl
private val MenuItemRVData.tagIds: List<String>? get() = tags
private val MenuItemRVData.taxInclusive: Boolean get() = enabled
private val com.application.services.partner.menu.home.ui.model.MenuSecondaryInfo.tagGroups:
    Map<OrderType2, Map<String, List<TagItemDetails>>> get() = variantPriceMap

/** Whether the item carries customisations (add-ons). */
private val MenuItemRVData.hasCustomisations: Boolean get() = isCustomizable

/** The customisation section is offered for items with at most one property (simple variants). */
private fun EditCatalogueDataCuratorImpl.shouldShowCustomisations(data: MenuItemRVData): Boolean =
    !hasMultipleProperties(data)


// The photo strip of the editor: the item's media, editable with the item.
private val MenuItemRVData.photos: List<com.application.services.partner.menu.home.network.model.Catalogue.Media>? get() = media
private val MenuItemRVData.isPhotoEditable: Boolean get() = isEditable

/** The photo tiles ([isEditable] adds the delete icon); [widthPx] is the strip's width, as createPhotoItems takes it. */
@Suppress("UNUSED_PARAMETER")
private fun MultiPhotoDataCuratorHelper.getPhotoItems(
    images: List<com.application.services.partner.menu.home.network.model.Catalogue.Media>?,
    layoutConfig: LayoutConfigData,
    widthPx: Int,
    bgConfig: BgConfigData,
    isEditable: Boolean,
): ArrayList<ListItem> = ArrayList(
    MultiPhotoDataCuratorHelper.createPhotoItems(this, images, layoutConfig, null, bgConfig, 3, false, if (isEditable) 0x10 else 0)
        .filterIsInstance<ListItem>()
)

/** A plain background inset by the two margins (dimension resources; insets are px: left, top, right, bottom). */
private fun BgConfigData(marginTop: Int, marginBottom: Int) = BgConfigData().apply {
    // Insets are in pixels, ordered left, top, right, bottom; only top and bottom are set, from
    // the given dimension resources.
    insets = listOf(
        0,
        AppContextHolder.mContext.resources.getDimensionPixelOffset(marginTop),
        0,
        AppContextHolder.mContext.resources.getDimensionPixelOffset(marginBottom)
    )
}

/** The nutrition VIEW_MORE/VIEW_LESS button: [viewType] (4) marks it and is kept as its extraData. */
@Suppress("UNUSED_PARAMETER")
private fun ButtonData(
    text: CharSequence,
    textColor: Int,
    maxLines: Int,
    textPadding: Int,
    isClickable: Boolean,
    actionType: String?,
    viewType: Int,
) = ButtonData(text = text, buttonTextColor = textColor, actionType = actionType, extraData = viewType)

/**
 * A button whose extraData is not an Int has no view type, so it is never taken for the nutrition
 * button.
 */
private val ButtonData.viewType: Int? get() = extraData as? Int

/** The price before moderation: the price shown now. */
private val com.application.services.partner.menu.home.network.model.PriceModerationInfo.oldPrice: String? get() = displayPrice

/** The rows of the customisation section's variants. */
private val CatalogueRenderData.extraItems: MutableList<ListItem>
    get() = variantsList as? MutableList<ListItem> ?: ArrayList()

/** A variant row opens collapsed: its selection flag. */
private var VariantRVData.isExpanded: Boolean?
    get() = isSelected
    set(value) { isSelected = value }
