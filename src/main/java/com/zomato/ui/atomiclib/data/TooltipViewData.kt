/*
 * Holds a tooltip's title text, a view id and a right button, each read by Gson from its JSON key.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * Only titleData is public, through TitleProvider; viewId and rightButton are private, and every
 * field defaults to null.
 */
data class TooltipViewData(
    @SerializedName("title")
    @Expose
    override val titleData: TextData2? = null,
    @SerializedName("view_id")
    @Expose
    private val viewId: String? = null,
    @SerializedName("right_button")
    @Expose
    private val rightButton: ButtonData? = null
) : Serializable, TitleProvider
