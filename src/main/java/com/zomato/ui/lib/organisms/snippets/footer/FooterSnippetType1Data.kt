/*
 * Gson-mapped footer snippet data holding one image from the "image" key, typed as both
 * FooterSnippetData and SnippetItem.
 */
package com.zomato.ui.lib.organisms.snippets.footer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

data class FooterSnippetType1Data(
    @SerializedName("image")
    @Expose
    val footerImage: ImageData? = null
) : FooterSnippetData, SnippetItem
