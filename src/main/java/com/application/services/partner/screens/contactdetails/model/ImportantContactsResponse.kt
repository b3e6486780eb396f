/*
 * Response for the important-contacts screen: an optional page title and a list of result rows,
 * both null when absent.
 */
package com.application.services.partner.screens.contactdetails.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ImportantContactsResponse(
    @Expose
    @SerializedName("page_title")
    val pageTitle: PageTitle? = null,
    @Expose
    @SerializedName("results")
    val results: List<ImportantContactsResults>? = null
)
