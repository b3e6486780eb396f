/*
 * Gson response model for a lead list that extends GenericSnippetResponse. It adds postback and
 * GET parameter strings, a floating action button config, a custom alert, a click action and a
 * refresh config. Every field is nullable and stays null when the JSON omits its key.
 */
package com.application.services.partner.epicentre.network.model

import com.application.services.partner.data.model.RefreshPageConfig
import com.application.services.partner.screens.generic.model.GenericSnippetResponse
import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.ui.snippet.model.MxAlertData
import com.application.services.partner.ui.snippet.model.ZMFabConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * refreshConfig is the only public property; three of the private ones have getters below.
 */
data class LeadListApiResponse(

    @Expose
    @SerializedName("postback_params")
    private val postbackParams: String? = null,

    @Expose
    @SerializedName("get_params")
    private val getParams: String? = null,

    @Expose
    @SerializedName("fab_data")
    private val fabData: ZMFabConfig? = null,

    @Expose
    @SerializedName("custom_alert")
    private val alertData: MxAlertData? = null,

    @Expose
    @SerializedName("click_action")
    private val clickActionData: ClickActionData? = null,

    @Expose
    @SerializedName("refresh_config")
    val refreshConfig: RefreshPageConfig? = null
) : GenericSnippetResponse() {

    /**
     * Returns the alert parsed from the "custom_alert" key, whose name differs from the property
     * name.
     */
    fun getAlertData(): MxAlertData? {
        return alertData
    }

    /**
     * Returns the config parsed from fab_data, or null.
     */
    fun getFabData(): ZMFabConfig? {
        return fabData
    }

    /**
     * Returns the raw get_params string, the same way GrowthCentreApiResponse does.
     */
    fun getGetParams(): String? {
        return getParams
    }
}
