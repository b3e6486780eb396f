/*
 * Gson model for an accordion header: a left image, a title, a first subtitle, a right icon and a
 * bottom separator config, each read from its snake_case key. Every field is nullable and defaults
 * to null, so a missing key leaves it null. Being Serializable, it can go through Java
 * serialization.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import java.io.Serializable

data class Header(
    @Expose
    @SerializedName("left_image")
    var leftImage: ImageData? = null,

    @Expose
    @SerializedName("title")
    var title: TextData? = null,

    @Expose
    @SerializedName("subtitle1")
    var subtitle1: TextData? = null,

    @Expose
    @SerializedName("right_icon")
    private val rightIcon: IconData? = null,

    @Expose
    @SerializedName("bottom_separator")
    private val bottomSeparator: SnippetConfigSeparator? = null

) : Serializable
