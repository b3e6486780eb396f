/*
 * Carries only a title for a tooltip state, read from the JSON key title.
 */
package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Being no data class, two instances are equal only when they are the same object.
 */
class TooltipTitleState(
    @SerializedName("title") @Expose override val titleData: TextData? = null
) : Serializable, TitleProvider
