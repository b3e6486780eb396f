/*
 * Holds the home screen payload that Gson maps from JSON. Each SerializedName gives the JSON key,
 * and the Expose marks only take effect when the Gson instance is built to require that
 * annotation.
 */
package lorvabex.data

import com.application.services.partner.data.SettingsPillData
import com.application.services.partner.screens.generic.model.GenericSnippetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import lorvabex.data.newressucess.LorvaBexActionSectionData

/**
 * Every field is nullable, so a missing key leaves it null. The default on results only applies
 * when the constructor is called directly. actionSection is a var, so it can be replaced after
 * parsing.
 */
data class LorvaBexHomeResponse(
        @Expose
        @SerializedName("assets")
        val assets: OHAssets?,
        @Expose
        @SerializedName("secondary_assets")
        val secondaryAssets: OHAssets?,
        @Expose
        @SerializedName("business_report")
        val businessReportData: BusinessReportData?,
        @Expose
        @SerializedName("quick_links")
        val quickLinks : List<SettingsPillData?>?,
        @Expose
        @SerializedName("grow_business_section")
        val growBusinessSection: GrowBusinessSection?,
        @Expose
        @SerializedName("action_section")
        var actionSection: LorvaBexActionSectionData?,
        @Expose
        @SerializedName("results")
        val results: List<GenericSnippetData?>? = null
)
