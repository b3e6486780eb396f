/*
 * Request body that carries the chosen filter categories under the JSON key filters.
 */
package lorvabex.data

import com.application.services.partner.data.model.SelectedFilterCategoryItems
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * With default Gson settings, a null list is left out of the JSON, unlike an empty list.
 */
data class ReportingHomeRequestData(
        @Expose
        @SerializedName("filters")
        val filters: List<SelectedFilterCategoryItems>?
)
