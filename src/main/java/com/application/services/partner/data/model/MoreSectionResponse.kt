/*
 * Wraps a results list of generic snippets, where individual entries may also be null, alongside a
 * list of MoreSection entries; both default to null. Being a plain class, it has no generated
 * equals or copy.
 */
package com.application.services.partner.data.model

import com.application.services.partner.screens.generic.model.GenericSnippetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MoreSectionResponse (
    @SerializedName("results")
    @Expose
    val snippets: List<GenericSnippetData?>? = null,

    @SerializedName("sections")
    @Expose
    val sections: List<MoreSection>? = null

)
