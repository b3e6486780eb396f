/*
 * Gson-mapped snippet data holding a list of tag items and a layout orientation. Both default to
 * null when the JSON omits them.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

data class ImageTagBottomContainer(
    @SerializedName("items") @Expose val items: List<ImageTagBottomContainerItem>? = null,
    @SerializedName("orientation") @Expose var orientation: ContainerOrientation? = null
) : SnippetItem
