/*
 * Pairs a text label, read from the "label" key, with an optional bottom padding; both stay null
 * when their keys are absent.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2

data class MultiLineModel(
    @SerializedName("bottom_padding") @Expose
    val bottomPadding: Int? = null,

    @SerializedName("label") @Expose
    val textData: TextData2? = null
)
