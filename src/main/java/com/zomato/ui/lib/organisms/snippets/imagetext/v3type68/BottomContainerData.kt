/*
 * Gson-mapped, serializable holder for the two optional text lines of a type 68 snippet's bottom
 * container, read from the "subtitle1" and "subtitle2" keys.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type68

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class BottomContainerData(
    @SerializedName("subtitle1")
    @Expose
    val subtitle1Data: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    val subtitle2Data: TextData? = null
): Serializable
