package com.application.services.partner.menu.catalogue.helper

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import com.application.services.partner.R
import com.application.services.partner.data.model.menu.ItemPropertyValue
import com.application.services.partner.menu.catalogue.ui.model.ActionsRVData
import com.application.services.partner.menu.catalogue.ui.model.BasicInfoData
import com.application.services.partner.menu.catalogue.ui.model.CatalogueItemDetailRow
import com.application.services.partner.menu.catalogue.ui.model.CatalogueItemModel
import com.application.services.partner.menu.catalogue.ui.model.CategoryData2
import com.application.services.partner.menu.catalogue.ui.model.FoodTypeData
import com.application.services.partner.menu.catalogue.ui.model.ItemGstTagData
import com.application.services.partner.menu.home.helper.MenuFlagResolver
import com.application.services.partner.menu.home.helper.OrderType2
import com.application.services.partner.menu.home.network.model.TagItemDetails
import com.application.services.partner.ui.viewrenderers.SimpleStringModel
import com.application.services.partner.ui.viewrenderers.TwoTextIconModel
import com.application.services.uikit.snippet.HorizontalItemsRVData
import com.application.services.uikit.snippet.LineSeparatorData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.android.play.core.splitinstall.l0
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.coroutineScope

internal class EditCatalogueDataCuratorImpl {

    private val items = ArrayList<ListItem>()
    private val visibleItems = ArrayList<ListItem>()
    private val hiddenItems = ArrayList<ListItem>()
    private var groupedTags: Map<String, List<TagItemDetails>>? = null

    /**
     * Rebuilds the whole editor list for one catalogue item on every call. The three backing lists
     * are cleared first, so the returned list reflects only this call. The result is the same
     * ArrayList instance each time, so a caller holding an earlier result sees it change on the
     * next call.
     */
    suspend fun curateData(catalogueModel: CatalogueItemModel?): ArrayList<ListItem> = coroutineScope {
        val menuItem = catalogueModel?.menuItem
        items.clear()
        visibleItems.clear()
        hiddenItems.clear()
        // With no model or no menu item, the result is the empty, just-cleared list rather than
        // null.
        if (catalogueModel == null || menuItem == null) {
            return@coroutineScope items
        }

        // One separator instance is reused between every section, so the list holds the same
        // object at several positions.
        val separator = LineSeparatorData(separatorType = 6)
        items += HorizontalItemsRVData(
            null,
            buildPhotoItems(menuItem),
            indicatorCount = true,
            peekEnabled = true,
            peekSpace = true,
        ).apply {
            this.layoutConfigData = LayoutConfigData(
                marginBottomResId = R.dimen.sushi_spacing_mini
            )
        }

        items += CategoryData2(menuItem.groups, menuItem.isDisabled).apply {
            this.categoryId = menuItem.categoryId
            this.subCategoryId = menuItem.subCategoryId
        }

        val secondary = catalogueModel.secondaryInfo
        val currency = secondary?.restaurantInfo?.currency
        val customisationLimiter = secondary?.limitValidations?.variantLimit?.limiter
        val customisationsData = buildCustomisationsData(menuItem, currency, customisationLimiter)
        val limitValidations = secondary?.limitValidations
        items += BasicInfoData(
            menuItem.name,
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

        // The GST tag items are collected once and used twice: for the GST section below and,
        // reviewed, for the tax summary, which is built even when this list is empty.
        val reviewGstTagItems = collectGstTagItems(catalogueModel)
        val nonEmptyGstTagItems = reviewGstTagItems.takeIf { it.isNotEmpty() }
        if (nonEmptyGstTagItems != null) {
            // The tax tip shows only when the restaurant's GST status explicitly says true. A
            // missing status counts as false.
            val taxTipEnabled = secondary?.restaurantInfo?.gstStatus?.showTaxInfo == true
            items += separator
            items += ItemGstTagData(
                AppContextHolder.mContext.resources.getString(com.application.services.partner.zmfeaturemenu.R.string.gst_tag_title),
                nonEmptyGstTagItems,
                nonEmptyGstTagItems.firstOrNull()?.tagDetails?.group?.type == "EDIT",
                formatVariantLabel(nonEmptyGstTagItems, secondary?.errors, taxTipEnabled),
                getTaxErrorMessage("GST_TAG_MISSING", secondary?.errors),
                taxTipEnabled
            )
        }

        items += separator
        val (itemTaxTitle, taxInfo) = buildTaxSummary(
            secondary?.tax?.superTaxGroups,
            catalogueModel.menuItem.taxGroupId,
            reviewGstTagItems.toReviewed(),
            secondary?.errors
        )

        // The price source depends on the properties. An item without properties uses the plain
        // price info, an item with several properties uses the variant price info, and an item
        // with exactly one property gets no price info. That last case also disables the price
        // field.
        val priceInfo = if (!menuItem.hasProperties) {
            secondary?.priceInfo
        } else if (hasMultipleProperties(menuItem)) {
            secondary?.variantPriceInfo
        } else {
            null
        }
        val isPriceDisabled = menuItem.hasProperties && !hasMultipleProperties(menuItem)
        val variants = menuItem.variants
        // Moderation rows are skipped for multi-property items. For other items they appear only
        // when there is exactly one variant and its first price carries moderation info.
        val approvalDetail = if (hasMultipleProperties(menuItem)) {
            emptyList()
        } else {
            val moderationItems = ArrayList<ListItem>()
            // Price moderation status is only shown for an item with a single variant
            val moderationInfo = variants?.takeIf { it.size == 1 }
                ?.firstOrNull()?.prices?.firstOrNull()?.moderationInfo
            if (moderationInfo != null) {
                var message = String.format(
                    AppContextHolder.getString(com.application.services.partner.zmfeaturemenu.R.string.price_mod_msg),
                    moderationInfo.oldPrice,
                    moderationInfo.newPrice
                )
                // For an on-hold price the upload hint is appended to the message. The clickable
                // range computed below depends on the hint being the final text.
                if (moderationInfo.status == "STATUS_ON_HOLD") {
                    message = l0.Q0(message)
                        .append(AppContextHolder.getString(com.application.services.partner.zmfeaturemenu.R.string.upload_menu_photo))
                        .toString()
                }
                // In-review moderation is shown in orange. Every other status, including on hold,
                // is shown in red.
                val textColor = if (moderationInfo.status == "STATUS_IN_REVIEW") {
                    AppContextHolder.getColor(R.color.sushi_orange_500)
                } else {
                    AppContextHolder.getColor(R.color.sushi_red_600)
                }
                val textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_300)
                // Range of the appended upload hint inside the message
                val uploadHintRange = if (moderationInfo.status == "STATUS_ON_HOLD") {
                    val uploadHint = AppContextHolder.getString(com.application.services.partner.zmfeaturemenu.R.string.upload_menu_photo)
                    Pair(message.length - uploadHint.length, message.length)
                } else {
                    null
                }
                val moderationMessage = SimpleStringModel(
                    message,
                    textSize,
                    textColor,
                    fontWeight = 500,
                    matchParentWidth = true,
                    clickableSpanRange = uploadHintRange
                )
                moderationMessage.applyLayoutConfig(
                    LayoutConfigData(
                        marginTopResId = R.dimen.sushi_spacing_base,
                        marginBottomResId = R.dimen.sushi_spacing_base,
                        marginStartResId = R.dimen.sushi_spacing_femto,
                        marginEndResId = R.dimen.sushi_spacing_base
                    )
                )
                moderationItems.add(moderationMessage)

                // The extra review text from the tip banner is added only for in-review prices.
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
                                // The span is inclusive-exclusive, so text inserted at the start
                                // of a bold part is also bold, but text appended right after it is
                                // not.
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
                            fontWeight = 500,
                            matchParentWidth = true
                        )
                        reviewText.applyLayoutConfig(
                            LayoutConfigData(
                                marginTopResId = R.dimen.sushi_spacing_femto,
                                marginBottomResId = R.dimen.sushi_spacing_base,
                                marginStartResId = R.dimen.sushi_spacing_femto,
                                marginEndResId = R.dimen.sushi_spacing_base
                            )
                        )
                        moderationItems.add(reviewText)
                    }
                }

                val rejectionDetail = moderationInfo.rejectionDetail
                if (rejectionDetail != null) {
                    // Only the first rejection reason is shown. If there are no reasons, the row
                    // still appears with an empty text.
                    val reason = rejectionDetail.reasons?.firstOrNull() ?: ""
                    val reasonText = SimpleStringModel(
                        reason,
                        textColor = AppContextHolder.getColor(R.color.textColorPrimaryVariant),
                        matchParentWidth = true,
                        isItalic = true
                    )
                    reasonText.applyLayoutConfig(
                        LayoutConfigData(marginStartResId = R.dimen.sushi_spacing_macro)
                    )
                    val iconSize = AppContextHolder.getDimensionPixelSize(R.dimen.spacing_primary_large)
                    val iconColor = AppContextHolder.getColor(R.color.textColorPrimaryVariant)
                    val iconCode = AppContextHolder.getString(R.string.iconfont_error)
                    val iconData = IconData(null, iconSize, iconColor, iconCode)
                    val rejectionRow = TwoTextIconModel(
                        reasonText,
                        iconData = iconData,
                        showIcon = true,
                        showTitle = true,
                        fillWidth = true
                    )
                    rejectionRow.layoutConfigHolder.data = LayoutConfigData(
                        R.dimen.sushi_spacing_femto,
                        R.dimen.sushi_spacing_macro,
                        R.dimen.sushi_spacing_femto,
                        R.dimen.sushi_spacing_base,
                        R.dimen.sushi_spacing_base,
                        R.dimen.sushi_spacing_base
                    )
                    rejectionRow.bgConfigHolder.data = BgConfigData(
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
            isPriceDisabled,
            approvalDetail,
            menuItem.isEditable,
            customisationsData,
            secondary?.tax?.superTaxGroups,
            taxInfo,
            itemTaxTitle.first,
            catalogueModel.menuItem.taxInclusive,
            itemTaxTitle.second
        )
        items += separator
        val propertyGroups = menuItem.propertyGroups
        if (propertyGroups != null) {
            // Each property group gets its own section, followed by a separator, in the map's
            // iteration order.
            for ((key, value) in propertyGroups) {
                items += buildCatalogueItems(key, value)
                items += separator
            }
        }

        items += buildAvailabilityData(
            catalogueModel,
            menuItem.orderType,
            hasMultipleProperties(catalogueModel.menuItem),
            menuItem.isDisabled
        )
        items += separator
        items += ActionsRVData(
            menuItem.inStock ?: false,
            menuItem.isRecommended ?: false,
            menuItem.nextAvailableAt,
            MenuFlagResolver.isFlagEnabled(menuItem.orderType ?: OrderType2.DELIVERY, 1)
        )
        items += separator
        // Customisations are added only when both the visibility check passes and data was built.
        // The same data object is also passed to the detail row above.
        if (shouldShowCustomisations(menuItem) && customisationsData != null) {
            items += customisationsData
            items += separator
        }

        val secondaryInfo = catalogueModel.secondaryInfo
        val tagsByOrderType = secondaryInfo?.tagsByOrderType
        // Selected tags are built only when there is a non-empty tags-by-order-type map. A null
        // result here is still passed to buildItemTagsData.
        val selectedTags = if (secondaryInfo != null && tagsByOrderType != null && tagsByOrderType.size > 0) {
            // The tags for this item's order type are copied into a mutable map. The copy is
            // stored in groupedTags and handed to setSelectedTags, which expects a mutable map. If
            // the order type has no tags, null is passed.
            val tags: Map<String, List<TagItemDetails>>? = secondaryInfo.tagsByOrderType[menuItem.orderType]?.toMutableMap()
            groupedTags = tags
            setSelectedTags(tags as? MutableMap<String, List<TagItemDetails>>)
            buildSelectedTags(menuItem.tagIds ?: ArrayList(), menuItem, catalogueModel.restaurantId)
        } else {
            null
        }

        val servingInfo = secondaryInfo?.servingInfo
        // When serving info is present, it expands into several rows. Otherwise a single default
        // serving row is added.
        if (servingInfo != null) {
            items.addAll(buildServingInfoItems(menuItem, servingInfo))
        } else {
            items += buildServingInfoItem(menuItem)
        }

        // Nutritional info needs both the remote-config flag and data in the secondary info. Its
        // separator is added only when the section is shown.
        if (FirebaseRemoteConfig.getInstance().getBoolean("should_show_menu_item_nutritional_info") && secondaryInfo != null) {
            val nutritionalInfo = secondaryInfo.nutritionalInfo
            if (nutritionalInfo != null) {
                items += separator
                items.addAll(buildNutritionalInfoItems(menuItem, nutritionalInfo))
            }
        }

        val itemTagsData = buildItemTagsData(menuItem, selectedTags)
        items += separator
        items += itemTagsData
        items
    }
}

/**
 * Turns a property value into its display string using the value's own toString.
 */
internal object ItemValueStringMapper : (ItemPropertyValue) -> String {
    override fun invoke(value: ItemPropertyValue): String {
        return value.value.toString()
    }
}
