package com.application.services.partner.support.screens.timings.diyedittimings.data

import com.application.services.partner.support.screens.timings.diyedittimings.ServiceTypesData
import com.application.services.partner.support.screens.timings.diyedittimings.model.RestaurantTimingsResponse
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** Builds the rows of every service type from the response; the list of the first type is returned. */
fun DIYRestaurantTimingsCuratorImpl.curateData(response: RestaurantTimingsResponse, tabData: List<ServiceTypesData>): List<ListItem> =
    CurateTimingsDataFunction(this, response, tabData).invoke()

/** Copies the rows of the replacement's source type onto its target type, then returns the rows of [type]. */
fun DIYRestaurantTimingsCuratorImpl.mapDataList(replacement: Pair<String?, String?>, type: String?): List<ListItem> =
    RefreshDataListFunction(this, replacement, type.orEmpty()).invoke()
