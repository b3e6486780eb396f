/*
 * Builds the ordered-items tab for an order. It first publishes the summary status, then assembles
 * a flat widget list: one header, then for each category a category row followed by its products,
 * with separators between categories. The list replaces attachedImages and is passed through
 * extractWidgetConfigs before being sent on widgetsEvent.
 */
package com.elsavo.app.v2.orderdetails

import com.application.services.partner.R
import com.elsavo.app.model.WApplication
import com.elsavo.app.v2.beans.OrderDetailsTabData
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.utilities.formatMoney
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hporderedItem.HPOrderedItemWidgetConfig
import com.elsavo.app.v2.widgets.hporderedItemcategory.HPOrderedItemCategoryWidgetConfig
import com.elsavo.app.v2.widgets.hporderedItemheader.HPOrderedItemHeaderWidgetConfig
import com.elsavo.app.v2.widgets.hpordereditemcategoryseparator.HPOrderedItemCategorySeparatorWidgetConfig
import com.elsavo.app.hpuikit.models.CTA

suspend fun OrderDetailsViewModel.itemsPageLoaded() {
    // Picks the first tab whose data is items data; the result is null when the response or such a
    // tab is absent.
    val itemsTabData = interactor.orderedItemDetailsResponse?.buildOrderTabs()
        ?.mapNotNull {
            it.data
        }
        ?.filterIsInstance<OrderDetailsTabData.ItemsTabData>()
        ?.firstOrNull()

    val summaryInfo = HPOrderDetailsInteractor.createSummaryOrderStatusInfo(
        response = interactor.orderedItemDetailsResponse
    )

    itemsInfoEvent.value = HPOrderDetailsInteractor.OrderDetailItemsInfo(
        summaryOrderStatusInfo = summaryInfo,
    )

    val widgetConfigs = mutableListOf<HPWidgetConfig>()

    val productDetails = itemsTabData?.productDetailsForOrderList

    val totalCount = productDetails?.size ?: 0
    // Example: 1 product gives "Total (1 item)" and 3 give "Total (3 items)", while none gives
    // "Total (0 item)".
    val totalCountText = "Total ($totalCount ${if (totalCount > 1) "items" else "item"})"

    val refundStrVal = itemsTabData?.refundStr
    val amountDetails = itemsTabData?.totalPrice?.let {
        "${WApplication.instance.getString(R.string.rupee_symbol)} ${formatMoney(it)}"
    }
    // Add Header Config
    widgetConfigs.add(
        HPOrderedItemHeaderWidgetConfig(
            titleCTA = CTA(text = totalCountText),
            subTitleCTA = CTA(text = refundStrVal),
            rightCTA = CTA(text = amountDetails),
        )
    )

    if (!productDetails.isNullOrEmpty()) {
        // toSet keeps first-appearance order, so categories show in the order they first occur;
        // products with a null category are never shown.
        val categories = productDetails.mapNotNull { it.categoryName }.toSet()
        var categoryIndex = 0
        categories.forEach { category ->
            val categoryConfig: HPWidgetConfig = HPOrderedItemCategoryWidgetConfig(category)
            categoryConfig.viewModel = this@itemsPageLoaded
            // index records the widget's position in the final list, read before the widget is
            // added.
            categoryConfig.index = widgetConfigs.size
            widgetConfigs.add(categoryConfig)
            // Each category rescans all products, so the work grows with categories times
            // products.
            productDetails.forEach { product ->
                if (product.categoryName == category) {
                    val productConfig: HPWidgetConfig = HPOrderedItemWidgetConfig(product)
                    productConfig.viewModel = this@itemsPageLoaded
                    productConfig.index = widgetConfigs.size
                    widgetConfigs.add(productConfig)
                }
            }
            // A separator goes between categories, none after the last.
            if (categoryIndex != categories.size - 1) {
                widgetConfigs.add(HPOrderedItemCategorySeparatorWidgetConfig())
            }
            categoryIndex++
        }
    }

    // Clearing first stops repeated loads from stacking old widgets.
    attachedImages.clear()
    attachedImages.addAll(widgetConfigs)

    val extractedConfigs = extractWidgetConfigs(attachedImages)
    widgetsEvent.value = extractedConfigs
}
