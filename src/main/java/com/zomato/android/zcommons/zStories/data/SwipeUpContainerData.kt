/*
 * Holds the optional title and icon of the swipe-up container; because titleData overrides
 * TitleProvider's title, code that takes a TitleProvider can read it.
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class SwipeUpContainerData(
        @Expose @SerializedName("title") override val titleData: TextData? = null,
        @Expose @SerializedName("icon") val icon: IconData? = null
) : Serializable, TitleProvider
{
}
