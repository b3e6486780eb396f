/*
 * Holds the list of menu sections, from the sections JSON key, for opening a menu gallery.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OpenMenuGalleryActionData(
    @SerializedName("sections")
    @Expose
    private val sectionsList: List<MenuSectionData>? = null
) : Serializable
