package com.application.services.partner.offer.ui.offerconfigv2.usecases

import android.os.Bundle
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.snippet.model.clickaction.OpenMenuItemSelectionAction
import com.application.services.uikit.snippet.FormElementSelectorData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Applies the menu item sheet's result to the selector row of [IdentityConfig.id]: the picked ids
 * go into the row's selection action (so the sheet reopens with them) and its value, and the
 * picked names become its text.
 */
class MenuItemsSelectionUseCase {

    fun menuItemsSelectionWork(uiList: List<ListItem>, bundle: Bundle, identityConfig: IdentityConfig?): List<ListItem> {
        val id = identityConfig?.id ?: return uiList
        val itemIds = bundle.getStringArrayList("selected_item_ids")
        val variantIds = bundle.getStringArrayList("selected_variant_ids")
        val categoryIds = bundle.getStringArrayList("selected_category_ids")
        val names = bundle.getStringArrayList("selected_item_names").orEmpty() +
            bundle.getStringArrayList("selected_category_names").orEmpty()
        return uiList.map { item ->
            if (item is FormElementSelectorData && (item.extraData as? IdentityConfig)?.id == id) {
                (item.clickAction?.getData() as? OpenMenuItemSelectionAction)?.apply {
                    selectedItemIds = itemIds
                    selectedVariantIds = variantIds
                    selectedCategoryIds = categoryIds
                    collectionName = bundle.getString("collection_name")
                }
                item.copyWith(
                    text = names.joinToString(", ").takeIf { it.isNotBlank() } ?: item.displayText,
                    subText = itemIds?.joinToString(",") ?: item.value
                )
            } else {
                item
            }
        }
    }
}
