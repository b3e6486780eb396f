/*
 * Reads JSON objects whose keys are "1" to "5", each holding a list of integers.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Key "3" fills tag3Map, and so on. No property has a default, so building it in Kotlin needs all
 * five lists, even if null.
 */
data class RatingTagMap(
    @Expose
    @SerializedName("1")
    val tag1Map: ArrayList<Int>?,
    @Expose
    @SerializedName("2")
    val tag2Map: ArrayList<Int>?,
    @Expose
    @SerializedName("3")
    val tag3Map: ArrayList<Int>?,
    @Expose
    @SerializedName("4")
    val tag4Map: ArrayList<Int>?,
    @Expose
    @SerializedName("5")
    val tag5Map: ArrayList<Int>?
) : Serializable
