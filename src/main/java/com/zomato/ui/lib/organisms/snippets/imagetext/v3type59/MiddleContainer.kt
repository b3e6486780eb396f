/*
 * Middle area of a type-59 image-text snippet: an optional image and button, mapped by Gson from
 * the "image" and "button" keys.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type59

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

import java.io.Serializable

/**
 * Both default to null when their key is absent.
 */
data class MiddleContainer(
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("button") @Expose val button: ButtonData? = null
) : BaseTrackingData(), ImageDataProvider, Serializable
