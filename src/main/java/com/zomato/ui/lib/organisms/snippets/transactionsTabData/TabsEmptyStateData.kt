/*
 * Holds the picture and title shown when a transactions tab has nothing to list, read by Gson from
 * the "image" and "title" keys.
 */
package com.zomato.ui.lib.organisms.snippets.transactionsTabData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * Both fields default to null, so a missing part simply stays unset.
 */
data class TabsEmptyStateData(
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null

) : ImageDataProvider, TitleProvider, Serializable
