/*
 * Holds the parsed content of a blocking bottom sheet: an image, a title, a subtitle, a list of
 * selectable user entries, a disclaimer box and one button. Gson fills each field from the JSON
 * key named in its annotation, and any key that is absent leaves its field null.
 */
package com.zomato.ui.lib.data.bottomsheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The JSON key items fills userItems. Because the class is Serializable, every non-null nested
 * value must also be serializable, or Java serialization throws NotSerializableException.
 */
data class DineBottomSheetBlockerData(
    @SerializedName("image")
    @Expose
    val image: ImageData? = null,
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,
    @SerializedName("items")
    @Expose
    val userItems: List<DineUserItem>? = null,
    @SerializedName("disclaimer_data")
    @Expose
    val disclaimerData: DineBottomSheetBlockerDisclaimerData? = null,
    @SerializedName("button")
    @Expose
    val button: ButtonData? = null
) : Serializable
