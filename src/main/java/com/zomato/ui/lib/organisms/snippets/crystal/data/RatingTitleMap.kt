/*
 * Reads one TextData per JSON key, for the keys "unrated" and "1" to "5".
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Key "unrated" fills ratingTitle0, so the number in each property name lines up with its key. For
 * example, key "4" fills ratingTitle4. No property has a default, so all six must be passed when
 * building it in Kotlin.
 */
data class RatingTitleMap(
    @Expose
    @SerializedName("unrated")
    val ratingTitle0: TextData?,
    @Expose
    @SerializedName("1")
    val ratingTitle1: TextData?,
    @Expose
    @SerializedName("2")
    val ratingTitle2: TextData?,
    @Expose
    @SerializedName("3")
    val ratingTitle3: TextData?,
    @Expose
    @SerializedName("4")
    val ratingTitle4: TextData?,
    @Expose
    @SerializedName("5")
    val ratingTitle5: TextData?
) : Serializable
