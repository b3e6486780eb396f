/*
 * Builds the recycler-view rows for one menu item's detail screen from a MenuItemDetailsData. The
 * rows are, in order: a photo strip, a row of tags, the name and description, then either the
 * price or a bold prompt when no price is set, a divider, and a card for stock and recommendation.
 * The method wraps all of these in one card and returns it. When the item has more than one
 * variant, it also appends a variants header and a second card with the items built by
 * MultiPhotoCurator.buildItems.
 */
package com.application.services.partner.menu.home.curators

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan

import com.application.services.partner.R
import com.application.services.partner.menu.home.ui.model.MenuItemDetailsData
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.partner.utils.ListUtils
import com.application.services.partner.zmfeaturemenu.R as MenuR
import com.application.services.uikit.snippet.CardContainerData
import com.application.services.uikit.snippet.HorizontalItemsRVData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.snippet.TwoTextHorizontalData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class CurateRvDataListBlock(
    val curator: MultiPhotoCurator,
    private val model: MenuItemDetailsData
) {

    fun curateRvDataList(): ArrayList<ListItem> {

        // Assigned before any curator call in this method, so curator.helper.createPhotoItems and
        // curator.buildItems run after config holds this model.
        curator.config = model

        // Collects the summary rows. The list is not returned directly but becomes the contents of
        // the first card (see the CardContainerData below).
        val ProductSummaryVDataList = ArrayList<ListItem>()


        // The same instance serves as the layout for the tag row and for the title/description
        // row. The price row and the stock card take copies of it, so their overrides leave this
        // object unchanged.
        val dataMargins = LayoutConfigData.Presets.createBaseMargins().apply {
            marginEnd = R.dimen.sushi_spacing_femto
        }

        //Image data
        val imageList = curator.helper.createPhotoItems(
            model.images,
            LayoutConfigData(marginEnd = R.dimen.sushi_spacing_mini, marginTop = R.dimen.sushi_spacing_nano, marginBottom = R.dimen.sushi_spacing_nano),
            spanCount = 1,
            isEditable = model.isItemEditable
        ).takeIf { it.isNotEmpty() }

        // takeIf turns an empty photo list into null, so an item with no images gets no photo
        // strip at all.
        imageList?.let { ProductSummaryVDataList.add(HorizontalItemsRVData("images_data", imageList, isScrollable = true, hasFixedSize = true, isNestedScrollingEnabled = true, layoutConfigData = LayoutConfigData(marginStart = R.dimen.sushi_spacing_mini, marginTop = R.dimen.sushi_spacing_mini, marginBottom = R.dimen.sushi_spacing_mini, paddingEnd = R.dimen.sushi_spacing_macro))) }

        // Item tags data, each tag at wrap-content (-2) width
        val itemTags = arrayListOf<ListItem>()

        // The food-type icon is always the first entry, so the tag row is added with at least one
        // element even when itemLevelTags is null.
        itemTags.add(TitleData(icon = model.foodTypeIcon, layoutConfigData = LayoutConfigData(width = -2)))

        val tags = model.itemLevelTags
        tags?.forEach {
            itemTags.add(TitleData(title = it, layoutConfigData = LayoutConfigData(width = -2)))
        }
        ProductSummaryVDataList.add(HorizontalItemsRVData("item_tags_data", itemTags, layoutConfigData = dataMargins))

        //Item Title
        val itemTitle = TextData(text = ListUtils.nullToEmpty(model.name), textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_500), fontWeight = 600, layoutConfigData = LayoutConfigData(marginBottom = R.dimen.sushi_spacing_extra))

        //Subtitle + price
        val itemSubTitle = TextData(
            text = ListUtils.nullToEmpty(model.description),
            textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_400),
            color = AppContextHolder.getColor(R.color.textColorSecondary),
            fontWeight = 500
        )


        val detailsInstructHData = TwoTextHorizontalData(itemTitle, itemSubTitle)
        detailsInstructHData.layoutConfigData = dataMargins
        ProductSummaryVDataList.add(detailsInstructHData)


        //Price
        val cardBg = R.color.sushi_red_500

        val price = model.price
        val icon: TextData
        val spacedData: LayoutConfigData
        // A price that is null, empty or whitespace counts as missing and takes the else branch,
        // which shows a prompt instead of a price.
        if (!price.isNullOrBlank()) {
            icon = TextData(
                text = ListUtils.nullToEmpty(price),
                textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_200),
                color = AppContextHolder.getColor(R.color.textColorSecondary),
                fontWeight = 500,
                padding = 60
            )
            spacedData = dataMargins.copy(marginStart = R.dimen.sushi_spacing_mini, marginEnd = R.dimen.sushi_spacing_mini)
            ProductSummaryVDataList.add(TitleData(title = icon, layoutConfigData = spacedData))
        } else {
            val specialInstructionBuilder = SpannableStringBuilder()
            specialInstructionBuilder.append(" ")
            specialInstructionBuilder.append(AppContextHolder.getString(MenuR.string.add_description_to_get))
            specialInstructionBuilder.append(" ")
            val boldSpan = StyleSpan(Typeface.BOLD)
            // Recorded after the leading space, the first string and the trailing space. For
            // example, if add_description_to_get is 10 characters long, this is 12, and the bold
            // span covers only the more_orders text from index 12 to the end.
            val prevSpanLength = specialInstructionBuilder.length
            specialInstructionBuilder.append(AppContextHolder.getString(MenuR.string.more_orders))
            // SPAN_INCLUSIVE_EXCLUSIVE means text inserted at the start of the span would be bold
            // and text appended at its end would not.
            specialInstructionBuilder.setSpan(boldSpan, prevSpanLength, specialInstructionBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            icon = TextData(
                text = specialInstructionBuilder,
                textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_200),
                color = AppContextHolder.getColor(R.color.sushi_red_500),
                fontWeight = 500,
                icon = IconData(icon = AppContextHolder.getString(R.string.iconfont_info_filled), iconSize = AppContextHolder.getDimensionPixelSize(R.dimen.spacing_medium), iconColor = AppContextHolder.getColor(cardBg)),
            )
            // Unlike the price case, only the start margin is overridden here, so the prompt keeps
            // dataMargins' end margin.
            spacedData = dataMargins.copy(marginStart = R.dimen.sushi_spacing_mini)
            ProductSummaryVDataList.add(TitleData(title = icon, layoutConfigData = spacedData))
        }

        //Divider above the stock and recommend section
        ProductSummaryVDataList.add(SpaceVRModel(AppContextHolder.getColor(R.color.colorSecondaryVariant), AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_pico), paddingEnd = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_extra), isFullWidth = true))

        // Used only for the stock card's insetRadius. The first four of its eight entries are 0
        // and the last four are this value.
        val corners = AppContextHolder.getDimension(R.dimen.sushi_spacing_base)

        // Stock and recommend section
        val isInStock = model.isInStock
        val backgroundColor = AppContextHolder.getColor(R.color.colorPrimary)
        val availableBy = ListUtils.nullToEmpty(model.availableBy)
        // isInStock picks both the label and its colour (green or red). The end padding shrinks
        // when the item is out of stock, where the availableBy text follows the label.
        val stockText =
            TextData(
                text = AppContextHolder.getString(if (isInStock) R.string.in_stock_text else R.string.out_of_stock),
                textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_300),
                color = AppContextHolder.getColor(if (isInStock) R.color.sushi_green_500 else R.color.sushi_red_500),
                fontWeight = 500,
                layoutConfigData = LayoutConfigData(
                    marginBottom = R.dimen.sushi_spacing_extra,
                    paddingStart = R.dimen.sushi_spacing_base,
                    paddingEnd = if (isInStock) R.dimen.sushi_spacing_base else R.dimen.sushi_spacing_femto
                ),
            )
        // Only out-of-stock items get a bottom subtitle. A null availableBy becomes an empty
        // string rather than removing the subtitle.
        val availableBySubText = if (!isInStock) {
            TextData(
                text = availableBy,
                color = AppContextHolder.getColor(R.color.textColorSecondary),
                textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_100),
                fontWeight = 500,
                layoutConfigData = LayoutConfigData(marginStart = R.dimen.sushi_spacing_nano, marginEnd = R.dimen.sushi_spacing_base)
            )
        } else null
        val isRecommended = model.isRecommended
        var isRecommendedApplicable = model.isRecommendedApplicable
        val isEditable = model.isItemEditable
        // A non-editable item can never have the recommend control enabled, whatever the model
        // says.
        if (!isEditable) isRecommendedApplicable = false
        // After the override above this equals isRecommendedApplicable, and it is true only when
        // the item is editable and recommending applies. It controls only the icon colour: blue
        // when true, disabled otherwise.
        val isIconEnable = isRecommendedApplicable && isEditable
        val recommendedColor = if (isIconEnable) R.color.sushi_blue_500 else R.color.textColorDisabled
        // isRecommended picks the wording and the icon glyph, while isEditable alone picks the
        // text colour. So a recommended but non-editable item shows the enabled glyph in disabled
        // colours. The "action_type_recommend" action id is attached whatever the flags are.
        val recommendedSubTitle = TextData(
            text = AppContextHolder.getString(if (isRecommended) MenuR.string.recommended else MenuR.string.recommend),
            textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_300),
            color = AppContextHolder.getColor(if (isEditable) R.color.textColorPrimary else R.color.textColorDisabled),
            fontWeight = 500,
            icon = IconData(
                icon = AppContextHolder.getString(if (isRecommended) R.string.iconfont_recommended_enabled else R.string.iconfont_recommended_disabled),
                iconSize = AppContextHolder.getDimensionPixelSize(R.dimen.spacing_medium),
                iconColor = AppContextHolder.getColor(recommendedColor),
            ),
            drawablePadding = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_mini),
            actionId = "action_type_recommend",
            layoutConfigData = LayoutConfigData(paddingStart = R.dimen.sushi_spacing_base, paddingEnd = R.dimen.sushi_spacing_extra)
        )
        // Stock label, optional availability date and recommend control are combined into a single
        // row, so they share one background and one set of margins.
        val subTitleObj = TitleData(
            title = stockText,
            botSubTitle = availableBySubText,
            botLeftTitle = recommendedSubTitle,
        )
        // A copy is used so the femto/pico margins and the base vertical padding apply only to
        // this card, not to the rows still holding dataMargins.
        subTitleObj.layoutConfigData = dataMargins.copy(
            marginStart = R.dimen.sushi_spacing_femto, marginEnd = R.dimen.sushi_spacing_pico, marginTop = R.dimen.sushi_spacing_pico, marginBottom = R.dimen.sushi_spacing_pico, paddingTop = R.dimen.sushi_spacing_base, paddingBottom = R.dimen.sushi_spacing_base
        )
        subTitleObj.bgConfigData = BgConfigData(
            bgColor = backgroundColor,
            insetRadius = listOf(0f, 0f, 0f, 0f, corners, corners, corners, corners),
        )
        ProductSummaryVDataList.add(subTitleObj)


        //Item Properties and Variants - Addons
        val itemPropertiesVList = arrayListOf<ListItem>()
        model.properties?.forEach {
            itemPropertiesVList.add(TitleData(title = TextData(text = ListUtils.nullToEmpty(it.name))))
        }
        // Built before the variant count is checked, but used only when there is more than one
        // variant.
        val propertiesList = curator.buildItems(model.properties, model.variants)
        val itemVariantsAddonsVList = arrayListOf<ListItem>()

        val summaryCardBg = BgConfigData(
            borderColor = AppContextHolder.getColor(R.color.colorSecondaryVariant),
            bgColor = AppContextHolder.getColor(MenuR.color.timing_card_bg_color),
            cornerRadiusDimen = R.dimen.sushi_spacing_base
        )
        val summaryCardMargins = LayoutConfigData.Presets.createBaseMargins().apply {
            marginStart = R.dimen.sushi_spacing_femto
        }
        // Every summary row built above becomes the contents of this one card, which is always the
        // first element of the returned list.
        itemVariantsAddonsVList.add(CardContainerData(items = ProductSummaryVDataList, layoutConfigData = summaryCardMargins, bgConfigData = summaryCardBg))

        val variants = model.variants
        // Items with zero or one variant (or null variants) get no variants section, and the
        // method returns a single-element list.
        if (variants != null && variants.size > 1) {
            // Produces the variants_available string followed by the count in brackets; with three
            // variants it ends in " (3)".
            val variantsHeaderText = SpannableStringBuilder(AppContextHolder.getString(MenuR.string.variants_available))
                .append(" (${model.variants?.size ?: 0})")
            val variantsHeader = TextData(
                text = variantsHeaderText,
                textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_400),
                color = AppContextHolder.getColor(R.color.textColorSecondary),
                fontWeight = 600,
                icon = IconData(
                    iconSize = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_textsize_400),
                    iconColor = AppContextHolder.getColor(R.color.textColorSecondary),
                    icon = AppContextHolder.getString(R.string.iconfont_food_photo),
                ),
                drawablePadding = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
            )
            val headerMargins = LayoutConfigData.Presets.createBaseMargins().apply {
                marginStart = R.dimen.sushi_spacing_extra
                marginEnd = R.dimen.sushi_spacing_femto
            }
            itemVariantsAddonsVList.add(TitleData(title = variantsHeader, layoutConfigData = headerMargins))
            val variantsCardBg = BgConfigData(
                borderColor = AppContextHolder.getColor(R.color.colorSecondaryVariant),
                bgColor = AppContextHolder.getColor(MenuR.color.timing_card_bg_color),
                cornerRadiusDimen = R.dimen.sushi_spacing_base
            )
            // The second card holds the items from curator.buildItems, using plain base margins
            // and a background styled like the summary card's.
            itemVariantsAddonsVList.add(CardContainerData(items = propertiesList, layoutConfigData = LayoutConfigData.Presets.createBaseMargins(), bgConfigData = variantsCardBg))
        }

        // Holds one element (the summary card) or three (summary card, variants header, variants
        // card).
        return itemVariantsAddonsVList
    }


}
