/*
 * Pairs a top container and a bottom container with a shared border to form one JSON-mapped text
 * switcher view.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.Border
import java.io.Serializable

/**
 * The generated equals compares topContainer, bottomContainer and border in turn.
 */
data class TextSwitcherCustomViewData(
    @Expose @SerializedName("top_container") private val topContainer: TextSwitcherCustomContainerData? = null,
    @Expose @SerializedName("bottom_container") private val bottomContainer: TextSwitcherCustomContainerData? = null,
    @Expose @SerializedName("border") private val border: Border? = null
) : Serializable
