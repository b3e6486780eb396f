/*
 * Holds a pill's current selection state string, plus one SelectionConfig each for the selected,
 * unselected and disabled states.
 */
package com.zomato.ui.lib.organisms.snippets.cart.pill

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only state is a var, so it can change after parsing while the three configs stay fixed.
 */
data class SelectionConfigData(
    @Expose @SerializedName("state") var state: String? = null,
    @Expose @SerializedName("selected_config") val selectedConfig: SelectionConfig? = null,
    @Expose @SerializedName("unselected_config") val unselectedConfig: SelectionConfig? = null,
    @Expose @SerializedName("disabled_config") val disabledConfig: SelectionConfig? = null
) : Serializable
