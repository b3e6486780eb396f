/*
 * Holds one look of the pull-to-refresh snippet: an icon, a title and a background colour, each of
 * which may be absent from the JSON.
 */
package com.zomato.ui.lib.data.pulltorefresh

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * PullToRefreshSnippetView falls back to white when bgColor is null, and passes a null iconData or
 * titleData on to ViewUtils unchanged.
 */
data class PullToRefreshUIData(
    @Expose
    @SerializedName("icon")
    val iconData: IconData?,

    @Expose
    @SerializedName("title")
    override val titleData: TextData?,

    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData?
): Serializable, TitleProvider
