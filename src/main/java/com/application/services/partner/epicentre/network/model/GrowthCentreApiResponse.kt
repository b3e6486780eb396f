/*
 * Gson response model that extends GenericSnippetResponse with two raw strings, postback_params
 * and get_params. Each is null when its key is missing from the JSON.
 */
package com.application.services.partner.epicentre.network.model

import com.application.services.partner.screens.generic.model.GenericSnippetResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GrowthCentreApiResponse(

    @Expose
    @SerializedName("postback_params")
    private val postbackParams: String? = null,

    @Expose
    @SerializedName("get_params")
    private val getParams: String? = null
) : GenericSnippetResponse() {

    /**
     * This explicit getter exists because getParams is private; it returns the string unchanged,
     * or null.
     */
    fun getGetParams(): String? {
        return getParams
    }
}
