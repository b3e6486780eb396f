/*
 * Builds the ordered list of UI snippet data for the customer-delight item selection page from a
 * DelightCustomerResponse. The list holds the banner snippets first, then one horizontal carousel
 * of image-with-radio cards for the recommended items, then an optional title for the more-items
 * entry. As an extension on DelightSelectionViewModel it reads that model's bannerCurator and
 * markdownParser, and it writes its orderId when a recommended item arrives preselected.
 */
package com.application.services.partner.order.ui.fragments.customerdelight

import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import android.widget.ImageView
import com.application.services.partner.R
import com.application.services.partner.order.models.delightcustomer.DelightCustomerResponse
import com.application.services.uikit.snippet.HorizontalItemsRVData
import com.application.services.uikit.snippet.ImageWithRadioData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.layoutConfigData

suspend fun DelightSelectionViewModel.curateItemSelectionPage(selectionModel: DelightCustomerResponse) : List<Any> {
    val list:MutableList<Any> = mutableListOf()

    val bannerData = bannerCurator.buildSnippetList(selectionModel.topBanner?.uiObject, layoutConfigData {
        paddingTop = (R.dimen.sushi_spacing_macro)
        paddingBottom = (R.dimen.sushi_spacing_macro)
        paddingStart = (R.dimen.sushi_spacing_base)
        paddingEnd = (R.dimen.sushi_spacing_base)
    })
    // The curator may return null entries, so they are dropped before adding.
    list.addAll(bannerData.filterNotNull())

    // The carousel is added whenever the items list exists, even if every entry is null and the
    // carousel ends up empty.
    if(selectionModel.recommendedItems != null && selectionModel.recommendedItems.items != null){
        val recommendedItems = selectionModel.recommendedItems
        val recommendedList = mutableListOf<com.application.services.uikit.utils.recyclerview.data.list.ListItem>()
        for(i in recommendedItems.items.indices) {
            // Null entries are skipped, but the index still advances, so the first-card margin
            // below applies only to the entry at index 0.
            recommendedItems.items[i] ?: continue
            if(recommendedItems.items[i]?.isSelected == true){
                // Each selected item overwrites orderId, so with several selected the last one
                // wins. With none selected, orderId keeps its previous value.
                orderId = recommendedItems.items[i]?.itemId
            }
            val title = recommendedItems.items[i]?.title?.toTextData(markdownParser)
            val imageWithRadioData = ImageWithRadioData(
                id = recommendedItems.items[i]?.itemId,
                topImage = recommendedItems.items[i]?.image?.toImageData()?.copy(shouldApplyBgConfig = false, scaleType = ImageView.ScaleType.CENTER_CROP,
                    imageResDrawable = null, imageHeight = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.ncv_image_height), bgConfigData = null, extraData = layoutConfigData { setMargins(R.dimen.sushi_spacing_pico) }),
                title = title?.apply {
                    layoutConfigData = layoutConfigData {
                        marginTop = (R.dimen.sushi_spacing_mini)
                        marginStart = (R.dimen.sushi_spacing_macro)
                        marginEnd = (R.dimen.sushi_spacing_macro)
                    }
                },
                subtitle = recommendedItems.items[i]?.subtitle?.toTextData(markdownParser)?.apply {
                    layoutConfigData = layoutConfigData {
                        marginTop = (R.dimen.sushi_spacing_micro)
                        marginStart = (R.dimen.sushi_spacing_macro)
                        marginEnd = (R.dimen.sushi_spacing_macro)
                    }
                },
                isSelected = recommendedItems.items[i]?.isSelected ?: false,
                width = if(recommendedItems.visibleItems == 1.0f){
                    ViewGroup.LayoutParams.MATCH_PARENT
                } else {
                    ((AppContextHolder.mContext.resources.displayMetrics.widthPixels/(recommendedItems.visibleItems ?: 1.0f)) - AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)).toInt()
                },
                    layoutConfigData = layoutConfigData {
                        paddingBottom = R.dimen.sushi_spacing_base
                },
                rootLayoutConfigData = layoutConfigData {
                    // Only the first card gets a start margin, so the carousel is inset on the
                    // left while every card keeps an end margin.
                    if(i == 0) marginStart = R.dimen.sushi_spacing_base
                    marginEnd = R.dimen.sushi_spacing_base
                    marginBottom = R.dimen.sushi_spacing_pico
                    setPaddings(R.dimen.sushi_spacing_nano)
                },
                bgConfigData = BgConfigData(
                    bckColor = AppContextHolder.mContext.resources.getColor(R.color.colorSecondaryVariant, AppContextHolder.mContext.theme),
                    cornerRadius = R.dimen.sushi_spacing_nano
                ),
                contentDescription = title?.text?.toString()
            )
            recommendedList.add(imageWithRadioData)
        }
        val horizontalListingData = HorizontalItemsRVData(
            idValue = "type_gift_selection",
            horizontalListItems = recommendedList
        )
        list.add(horizontalListingData)
    }

    // The more-items title is shown only when its value is non-blank, which also excludes null.
    if(selectionModel.moreRecommendedItem != null && selectionModel.moreRecommendedItem.title != null){
        val moreItemsTitle = selectionModel.moreRecommendedItem.title
        if(moreItemsTitle.value != null && moreItemsTitle.value.isNullOrBlank().not()){
            // LinkMovementMethod makes links in the parsed markdown text clickable.
            val title = moreItemsTitle.toTextData(markdownParser)?.copy(movementMethod = LinkMovementMethod.getInstance())
            if(title != null){
                val showMoreItemsTitle = TitleData(
                    title = title,
                    id = if(selectionModel.moreRecommendedItem.items.isNullOrEmpty().not()) "show_more_items" else null,
                    layoutConfigData = layoutConfigData {
                        setPaddings(R.dimen.sushi_spacing_base)
                    }
                )
                list.add(showMoreItemsTitle)
            }
        }
    }

    // Callers receive sections in the order banner, carousel, title, with any absent section
    // simply missing.
    return list
}
