/*
 * Finds every category, for the item's order kind, that has a subcategory holding the given item,
 * and returns copies of those categories with each subcategory flagged as selected or not. A first
 * pass walks all categories and subcategories, keeping matching categories by reference and
 * recording the ids of the subcategories that hold the item. A second pass rebuilds each kept
 * category from withCategoryId and withSubCategoryId copies, carrying over names, editability and
 * service role.
 */
package com.application.services.partner.menu.home.ui.viewmodel

import com.application.services.partner.menu.home.helper.OrderType2
import com.application.services.partner.menu.home.ui.model.MenuCategoryRVData
import com.application.services.partner.menu.home.ui.model.MenuItemRVData
import com.application.services.partner.menu.home.ui.model.MenuSubCategoryRVData

suspend fun RestaurantMenuViewModel.getAllApplicableCategories(itemId: MenuItemRVData): List<MenuCategoryRVData?>? {
    val keep: MutableList<MenuCategoryRVData> = ArrayList()
    val keepIds: MutableList<String?> = ArrayList()
    // An item with no kind is looked up among the delivery categories.
    val kind = itemId.kind ?: OrderType2.DELIVERY
    val categories = getCategoryItems(kind)
    for (category in categories) {
        val subCategories = category.subCategoryData
        if (subCategories != null) {
            for (subCategory in subCategories) {
                val menuItems = subCategory.menuItems
                if (menuItems != null) {
                    val items: List<MenuItemRVData> = ArrayList(menuItems)
                    val filtered =
                        items.filter { menuItemRVData -> menuItemRVData.itemId == itemId.itemId }
                    // A category is added once, however many of its subcategories hold the item;
                    // the id of each subcategory that holds it is recorded.
                    if (filtered.size > 0) {
                        // Categories are compared by reference, so two distinct but equal category
                        // objects are both kept.
                        if (keep.none { it === category }) {
                            keep.add(category)
                        }
                        // The same id can be recorded more than once, and a null id can be
                        // recorded too.
                        keepIds.add(subCategory.subCategoryId)
                    }
                }
            }
        }
    }
    val retList: MutableList<MenuCategoryRVData?> = ArrayList()
    for (category in keep) {
        val list: MutableList<MenuSubCategoryRVData> = ArrayList()
        val subCategories = category.subCategoryData
        if (subCategories != null) {
            val subList: MutableList<MenuSubCategoryRVData?>? =
                subCategories.let { subCategories ->
                    MutableList(subCategories.size) { i ->
                        subCategories[i].withSubCategoryId(
                            subCategories[i].subCategoryId
                        ).apply {
                            isEditable = subCategories[i].isEditable
                            // Selection is decided by id alone, so if subcategory "s1" holds the
                            // item, any subcategory with id "s1" in another kept category is also
                            // marked selected; a recorded null id marks every subcategory whose id
                            // is null.
                            isSelected = keepIds.contains(this.subCategoryId)
                            subCategoryName = subCategories[i].subCategoryName
                        }
                    }
                }
            subList?.let {
                for (i in subList) {
                    if (i != null) {
                        list.add(i)
                    }
                }
            }
        }
        // A category whose subcategory list is null or empty at this point is left out of the
        // result.
        if (list.isNotEmpty()) {
            val mcd: MenuCategoryRVData =
                category.withCategoryId(category.categoryId)
            mcd.subCategoryData = list
            mcd.categoryName = category.categoryName
            mcd.serviceRole = category.serviceRole
            retList.add(mcd)
        }
    }
    // The result follows the order of the kept categories and never holds a null entry.
    return retList
}
