package com.application.services.partner.menu.home.ui.viewmodel

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.menu.home.network.response.ManageStockAvailabilityData
import com.application.services.partner.menu.home.network.response.MarkItemOutOfStockDetailsResponse
import com.application.services.partner.menu.home.repo.FullMenuRepository
import com.application.services.partner.ui.viewrenderers.SimpleStringModel
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData

/**
 * The mark-out-of-stock sheet's view model under the name its loaders use: the catalogue stock view
 * model (its cached item response, item id and code labels, store code and repository).
 */
typealias MarkOOSViewModel = CatalogueViewModel

/** The sheet's item details load ([getItemDetailsUIData]) as a liveData block; the second value is unused. */
fun GetItemDetailsUIDataCoroutine(
    viewModel: MarkOOSViewModel,
    unused: Any?
): suspend LiveDataScope<Resource<Any?>>.() -> Unit = { getItemDetailsUIData(viewModel) }

/** The item's stock details by item id, item code and store code (blank when not known). */
suspend fun FullMenuRepository.fetchMenuCatalogue(
    itemId: String,
    itemCode: String?,
    storeCode: String?
): Result<MarkItemOutOfStockDetailsResponse> = fetchMenuCatalogue(itemId, itemCode.orEmpty(), storeCode.orEmpty())

/** A text of the sheet's rows: [textFontWeight] its weight. */
internal fun TextData(text: CharSequence, textSize: Float, textColor: Int, textFontWeight: Int): TextData =
    TextData(text = text, textSize = textSize, textColor = textColor, fontWeight = textFontWeight)

/** Sets the row's own layout config (its margins). */
internal fun SimpleStringModel.setLayoutConfig(config: LayoutConfigData) {
    layoutConfig = config
}

/** The variant stock header (its "select all" text), as the stock screen's rows read it. */
internal val MarkItemOutOfStockDetailsResponse.headerData: ManageStockAvailabilityData?
    get() = manageStockAvailabilityData
