/*
 * Carries the bottom container's title, read from the JSON key title and null when missing, and is
 * Serializable for Java serialization.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class MultilineType12BottomContainerData(

    @Expose
    @SerializedName("title")
    private val title: TextData? = null,

    ) : Serializable
