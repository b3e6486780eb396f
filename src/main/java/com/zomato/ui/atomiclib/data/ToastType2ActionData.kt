/*
 * Holds the content of a toast: title, subtitle, underlined text, a button, two icons, an image
 * and a click action, plus ttl, position, background color and context. Gson reads the fields from
 * the serialized names, and the class is Serializable. ttl is kept as a string, not a number.
 * position is private but still counts in equals, hashCode and toString.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

data class ToastType2ActionData(
    @SerializedName("title") @Expose val title: TextData2? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData2? = null,
    @SerializedName("button") @Expose val buttonData: ButtonData? = null,
    @SerializedName("icon") @Expose val iconData: IconData? = null,
    @SerializedName("image") @Expose val imageData: ImageData2? = null,
    @SerializedName("ttl") @Expose val ttl: String? = null,
    @SerializedName("position") @Expose private val position: String? = null,
    @SerializedName("icon2") @Expose val iconData2: IconData? = null,
    @SerializedName("click_action") @Expose var clickAction: ActionItemData? = null,
    @SerializedName("underlined_text") @Expose val underlinedText: TextData2? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("context") @Expose var context: Int = 0,
) : BaseTrackingData(), Serializable, BackgroundColorProvider
