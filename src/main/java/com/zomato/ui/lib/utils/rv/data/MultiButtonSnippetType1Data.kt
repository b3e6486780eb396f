/*
 * Describes a snippet with several buttons, which Gson fills from the JSON keys "items" (the
 * button list) and "orientation".
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.lib.snippets.Orientation
import java.io.Serializable

/**
 * Both fields are private, so this code gives no outside access to the buttons or orientation.
 */
open class MultiButtonSnippetType1Data(
    @Expose @SerializedName("items") private val buttonList: List<ButtonData>? = null,
    @Expose @SerializedName("orientation") private val orientation: Orientation? = null
) : BaseSnippetData(), Serializable
