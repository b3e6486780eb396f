/*
 * Extends the shared snackbar data with an offer-tag flag, an image, a tag and a layout config,
 * and exposes the image and the tag through their provider interfaces.
 */
package com.zomato.ui.lib.organisms.snippets.snackbar.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TagDataProvider
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.lib.organisms.snippets.snackbar.BaseSnackbarData

data class SnackbarSnippetDataType1(
    @Expose
    @SerializedName("show_offer_tag")
    private val showOfferTag: Boolean? = null,
    @Expose
    @SerializedName("image")
    override val imageData: ImageData2? = null,
    override val tagData: TagSnippetData? = null,
    val layoutConfigData: LayoutConfigData? = null
) : BaseSnackbarData(), TagDataProvider, ImageDataProvider
