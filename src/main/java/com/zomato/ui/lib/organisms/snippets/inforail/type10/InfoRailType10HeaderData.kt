/*
 * Tab-style header for a type-10 rail entry, read from the title and is_selected keys; both fields
 * are private, and isSelected defaults to false when built in Kotlin.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type10

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class InfoRailType10HeaderData(@Expose @SerializedName("title") private val titleData: TextData2?,
                        @Expose @SerializedName("is_selected") private val isSelected: Boolean? = false): Serializable {

}
