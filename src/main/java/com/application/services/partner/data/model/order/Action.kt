/*
 * Gson model of an order action: title, name, value, status and nested instruction assets read
 * from "assets"; every field defaults to null, so it can be built empty.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Action(
    @Expose
    @SerializedName("title")
    val title: String? = null,

    @Expose
    @SerializedName("name")
    val name: String? = null,

    @Expose
    @SerializedName("value")
    val value: String? = null,

    @Expose
    @SerializedName("actionStatus")
    val actionStatus: String? = null,

    @Expose
    @SerializedName("assets")
    val instructionAssets: InstructionAssets? = null
) {
    /**
     * True only when name equals "CAKE_IMAGE" exactly; a null or differently cased name gives
     * false.
     */
    val isCakeImage: Boolean
        get() = name == ACTION_CAKE_IMAGE

    /**
     * Known action name values that name can be compared against.
     */
    companion object {
        const val ACTION_CAKE_IMAGE = "CAKE_IMAGE"
        const val ACTION_CAKE_MESSAGE = "CAKE_MESSAGE"
    }
}
