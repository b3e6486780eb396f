/*
 * Holds the JSON-mapped bottom area of a crystal snippet: a list of icon-with-text rows and a
 * second button.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.snippets.ZIconWithTextData
import java.io.Serializable

/**
 * Every parameter has a default, so a no-argument constructor exists and absent keys stay null.
 */
data class BottomContainer(
    @Expose
    @SerializedName("subtitle3_list")
    private val subtitleItemsData: List<ZIconWithTextData>? = null,
    @Expose
    @SerializedName("button2")
    private val button2Data: ButtonData? = null
) : Serializable
