package com.application.services.partner.menu.catalogue.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.application.services.partner.menu.catalogue.ui.model.BasicInfoData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.launch

//fetch tags
internal fun EditCatalogueViewModel.fetchTags(data: BasicInfoData?, tagList: List<ListItem>) {
    (data ?: tagList.toMutableList().filterIsInstance<BasicInfoData>().firstOrNull())?.let { basicInfo ->
        if (!basicInfo.catalogueName.isNullOrBlank()) {
            //fetch auto tags
            viewModelScope.launch { loadAutoTags(basicInfo) }
            //fetch meat tags
            viewModelScope.launch { fetchMeatTags(basicInfo) }
        }
    }
}
