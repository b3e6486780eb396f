/*
 * Holds one container of the type 5 snippet, used for both the top and the middle container. It
 * carries an optional image, title, subtitle and button read from JSON, and exposes the title
 * through TitleProvider. Because it is Serializable, every field value must also be serializable
 * for Java serialization to succeed.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * clickAction sits in the body, so the generated equals, hashCode, copy and toString leave it out.
 */
data class V4Type5ContainerData(
    @Expose
    @SerializedName("image")
    val imageData: ImageData? = null,
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    val subtitleData: TextData? = null,
    @Expose
    @SerializedName("button")
    val buttonData: ButtonData? = null,
) : Serializable,
    TitleProvider {

    /** The action of a tap on the container (the top container's, read by its top-right icon). */
    @Expose
    @SerializedName("click_action")
    val clickAction: com.zomato.ui.atomiclib.data.action.ActionItemData? = null
}
