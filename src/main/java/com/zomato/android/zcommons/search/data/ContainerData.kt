/*
 * Describes a container with an optional button, a click action, and top and bottom separator
 * types, all read from JSON by Gson.
 */
package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import java.io.Serializable

/**
 * Only button is public; the separator and action fields are private. All four stay null when
 * their keys are absent.
 */
data class ContainerData(

    @Expose
    @SerializedName("button")
    val button: ButtonData? = null,

    @Expose
    @SerializedName("top_separator")
    private val topSeparator: SnippetConfigSeparatorType? = null,

    @Expose
    @SerializedName("click_action")
    private val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("bottom_separator")
    private val bottomSeparator: SnippetConfigSeparatorType? = null

) : Serializable
