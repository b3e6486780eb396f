package com.elsavo.app.v2.beans

import com.google.gson.annotations.SerializedName

/**
 * State of an add-to-cart CTA as sent by the server; anything but ADDED is shown as the initial
 * state.
 */
enum class CTAState {
    @SerializedName("INITIAL")
    INITIAL,

    @SerializedName("ADDED")
    ADDED
}
