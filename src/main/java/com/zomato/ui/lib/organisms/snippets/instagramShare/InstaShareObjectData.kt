/*
 * Holds the content for an Instagram-share snippet, which Gson fills from the JSON keys named in
 * each @SerializedName. Every field is nullable and defaults to null, so a missing key leaves it
 * null. The four overriding properties are read through TitleProvider, Subtitle2DataProvider and
 * ImageDataProvider, while bgImage, headerImage and stickerImage are private and readable only
 * inside this class.
 */
package com.zomato.ui.lib.organisms.snippets.instagramShare

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.Subtitle2DataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import java.io.Serializable

/**
 * Declares Serializable, but Java serialization of an instance also needs the ImageData and
 * TextData values it holds to be serializable.
 */
data class InstaShareObjectData(
    @SerializedName("bg_image")
    @Expose
    private val bgImage: ImageData? = null,

    @SerializedName("header_image")
    @Expose
    private val headerImage: ImageData? = null,

    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,

    @SerializedName("sticker_image")
    @Expose
    private val stickerImage: ImageData? = null,

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,

    @SerializedName("subtitle2")
    @Expose
    override val subtitle2Data: TextData? = null

) : BaseSnippetData(),
    TitleProvider,
    Serializable,
    Subtitle2DataProvider,
    ImageDataProvider
