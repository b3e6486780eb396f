/*
 * Groups the optional share icon, toggle button container and more icon read from JSON; any of
 * them may be null, and Java serialization succeeds only if each nested type is Serializable.
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

data class RightIconsContainer(
        @SerializedName("share_icon")
        @Expose
        val shareIcon: IconData? = null,
        @SerializedName("toggle_button_container")
        @Expose
        val toggleButtonContainer: ToggleButtonContainer? = null,
        @SerializedName("more_icon")
        @Expose
        val moreIcon: IconData? = null
) : Serializable
