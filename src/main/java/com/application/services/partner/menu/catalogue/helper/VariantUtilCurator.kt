/*
 * Finds the lowest first-listed price among a customisations row's option groups. It reads each
 * variant's groups when there are several display rows, and plain groups otherwise.
 */
package com.application.services.partner.menu.catalogue.helper

import com.application.services.partner.menu.catalogue.ui.viewrenderer.AddCustomisationsRvData
import com.application.services.partner.menu.home.ui.model.ItemPrice
import com.application.services.partner.menu.home.ui.model.MenuItemGroup
import com.application.services.partner.menu.home.ui.model.MultiVariantRVData

object VariantUtilCurator {
    @JvmStatic
    fun findLowestPrice(rvData: AddCustomisationsRvData?): Double {
        // The search starts at Double.MAX_VALUE, so a null row, a null or empty list, or no
        // matching groups returns Double.MAX_VALUE rather than 0.
        var lowest = Double.MAX_VALUE
        val displayUI = rvData?.displayUI
        // With more than one display row, prices are read from the option groups of each variant.
        val value: Double = if ((displayUI?.size ?: 0) > 1) {
            val dataList = rvData?.dataList
            if (dataList != null) {
                for (variant in dataList.filterIsInstance<MultiVariantRVData>()) {
                    val associatedPropertyValueData = variant.associatedPropertyValueData
                    if (associatedPropertyValueData != null) {
                        for (group in associatedPropertyValueData) {
                            // Missing or unparseable prices count as 0.
                            val price = try {
                                // Only each group's first price is read. A missing list or price
                                // becomes 0.0 and then wins as the lowest; for example, groups
                                // priced "120", none and "90" yield 0.0.
                                group.prices?.let { it.firstOrNull() as ItemPrice? }?.price?.toDouble() ?: 0.0
                            } catch (e: NumberFormatException) {
                                0.0
                            }
                            if (price <= lowest) {
                                lowest = price
                            }
                        }
                    }
                }
            }
            lowest
        } else {
            val dataList = rvData?.dataList
            if (dataList != null) {
                // With at most one display row, only MenuItemGroup entries in dataList are read
                // and MultiVariantRVData entries are skipped. For example, prices "150" and "99.5"
                // give 99.5.
                for (group in dataList.filterIsInstance<MenuItemGroup>()) {
                    val price = try {
                        group.prices?.let { it.firstOrNull() as ItemPrice? }?.price?.toDouble() ?: 0.0
                    } catch (e: NumberFormatException) {
                        0.0
                    }
                    if (price <= lowest) {
                        lowest = price
                    }
                }
            }
            lowest
        }
        return value
    }
}
