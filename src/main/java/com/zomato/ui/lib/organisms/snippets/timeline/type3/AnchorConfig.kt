/*
 * Describes, through Gson key mappings, how a timeline anchor is drawn: its title, its connector
 * separator and its padding on each axis.
 */
package com.zomato.ui.lib.organisms.snippets.timeline.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import java.io.Serializable

/**
 * Every property is nullable, and as a java.io.Serializable class its TextData and separator must
 * also be serializable for Java serialization to succeed.
 */
class AnchorConfig(
    @SerializedName("title")
    @Expose
    var title: TextData? = null,
    @Expose
    @SerializedName("vertical_padding")
    val verticalPadding: Float? = null,
    @Expose
    @SerializedName("horizontal_padding")
    val horizontalPadding: Float? = null,
    @SerializedName("connector")
    @Expose
    var connector: SnippetConfigSeparator? = null
) : Serializable
