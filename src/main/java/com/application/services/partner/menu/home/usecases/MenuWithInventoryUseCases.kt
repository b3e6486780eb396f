package com.application.services.partner.menu.home.usecases

import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import java.util.Locale

/**
 * Use cases shared by the menu and the inventory screens. MenuViewModelFactory builds one instance
 * and hands it to the menu, catalogue and inventory view models.
 */
class MenuWithInventoryUseCases {

    /**
     * The toast of a stock update: the entity's name by its type (item, variant, category, sub
     * category; blank for others), "marked" and the new state in lower case, e.g. "Item marked out
     * of stock", as the stock sheet words it.
     */
    fun format(update: Pair<String?, Boolean>): String {
        val res = AppContextHolder.mContext.resources
        val entityName = when (update.first) {
            "CATALOGUE" -> res.getString(R.string.item)
            "VARIANT" -> res.getString(R.string.variant)
            "CATEGORY" -> res.getString(R.string.category)
            "SUB_CATEGORY" -> res.getString(R.string.sub_category)
            else -> ""
        }.lowercase(Locale.getDefault()).replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        }
        val state = res.getString(if (update.second) R.string.in_stock_text else R.string.out_of_stock)
            .lowercase(Locale.getDefault())
        return String.format("%s %s %s", entityName, res.getString(R.string.marked), state)
    }

    /** [format] for the (entity type, new stock state) pair the menu's stock update stream carries. */
    fun buildMessage(update: Pair<*, *>): String = format((update.first as? String) to (update.second == true))
}
