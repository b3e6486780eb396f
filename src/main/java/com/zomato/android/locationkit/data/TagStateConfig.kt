package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Pairs the colour configuration a tag uses when selected with the one it uses when unselected,
 * each optional.
 */
data class TagStateConfig(
        @Expose @SerializedName("selected_state_config") val selectedTagStateConfig: AddressTagColorConfig? = null,
        @Expose @SerializedName("unselected_state_config") val unselectedTagStateConfig: AddressTagColorConfig? = null
) : Serializable
