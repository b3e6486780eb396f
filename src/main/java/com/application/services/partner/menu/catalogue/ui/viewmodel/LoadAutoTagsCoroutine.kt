package com.application.services.partner.menu.catalogue.ui.viewmodel

import com.application.services.partner.menu.catalogue.ui.model.BasicInfoData
import com.application.services.partner.menu.catalogue.ui.model.TagsItemRVData
import com.application.services.partner.menu.catalogue.ui.viewrenderer.CatalogueSelectItemTagsRvData
import com.application.services.partner.menu.home.network.request.AutoTagsRequest

/**
 * Asks the server which tags fit the item's name and description and ticks those tags in the
 * editor's tag rows; the rows are then shown again. A failed request changes nothing.
 */
internal suspend fun EditCatalogueViewModel.loadAutoTags(data: BasicInfoData) {
    val slugs = repository.fetchAutoTags(AutoTagsRequest(data.catalogueName, data.catalogueDescription))
        .getOrNull()?.tags ?: return
    val items = itemsLiveData.value ?: return
    items.filterIsInstance<CatalogueSelectItemTagsRvData>().forEach { row ->
        row.itemTagsRvData?.filterIsInstance<TagsItemRVData>()?.forEach { tag ->
            if (tag.tagSlug in slugs) tag.isSelected = true
        }
    }
    itemsUpdatedEvent.postValue(items)
}
