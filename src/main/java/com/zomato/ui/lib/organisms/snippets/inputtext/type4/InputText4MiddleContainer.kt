/*
 * Groups the middle section of a type 4 input text snippet: a pill, the input field, a sticky
 * container and an animation image, each optional and read by Gson.
 */
package com.zomato.ui.lib.organisms.snippets.inputtext.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.data.textfield.FormField
import java.io.Serializable

data class InputText4MiddleContainer(
    @Expose @SerializedName("pill_container1") val pill1: InputText4PillContainer? = null,
    @Expose @SerializedName("input_data") val inputData: InputText4FieldData? = null,
    @Expose @SerializedName("sticky_container") val stickyContainer: MiddleStickyContainerData? = null,
    @Expose @SerializedName("container_animation") val containerAnimation: ImageData? = null,
    override var id: String? = null
) : FormField, Serializable
