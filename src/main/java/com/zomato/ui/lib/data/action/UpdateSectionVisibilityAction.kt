/*
 * Serializable model that Gson maps from JSON, holding an optional list of section visibility
 * entries read from the sections key.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpdateSectionVisibilityAction(
    @SerializedName("sections") @Expose val sectionVisibilityList: List<CrystalSectionVisibility>? = null
) : Serializable
