/*
 * Adds to the generic snippet response an optional input constraints object that Gson reads from
 * the input_constraints key, left null when the key is absent.
 */
package com.application.services.partner.screens.inputselection.model

import com.application.services.partner.screens.generic.model.GenericSnippetResponse
import com.application.services.partner.screens.inputselection.data.InputConstraints
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InputSelectionResponse(
    @Expose
    @SerializedName("input_constraints")
    val inputConstraints: InputConstraints? = null
) : GenericSnippetResponse()
