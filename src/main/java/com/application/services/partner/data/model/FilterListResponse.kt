/*
 * Parses a filters array straight into OpenFilterBottomSheetAction items, so each entry is read
 * with that type's field mappings.
 */
package com.application.services.partner.data.model

import com.application.services.partner.ui.snippet.model.clickaction.OpenFilterBottomSheetAction
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FilterListResponse(
        @Expose
        @SerializedName("filters")
        val filters: List<OpenFilterBottomSheetAction>?,
)
