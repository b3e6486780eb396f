/*
 * Holds only the private snippet_type string; the empty companion lets extensions attach to the
 * class itself.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SnippetData2(@Expose @SerializedName("snippet_type") private val snippetType: String?) :
    Serializable {
    companion object
}
