/*
 * Gson-mapped spacing for a snippet's four sides, read from the top_spacing, bottom_spacing,
 * start_spacing and end_spacing keys; a key absent from the JSON leaves that side null.
 */
package com.zomato.ui.atomiclib.utils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SnippetSpacingConfigData(
    @SerializedName("top_spacing")
    @Expose
    val topSpacing: Int? = null,
    @SerializedName("bottom_spacing")
    @Expose
    val bottomSpacing: Int? = null,
    @SerializedName("start_spacing")
    @Expose
    val startSpacing: Int? = null,
    @SerializedName("end_spacing")
    @Expose
    val endSpacing: Int? = null
) : Serializable
