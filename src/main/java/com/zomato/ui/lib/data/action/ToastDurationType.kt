package com.zomato.ui.lib.data.action

import com.google.gson.annotations.SerializedName

/**
 * How long a toast stays on screen; anything other than LONG shows a short toast.
 */
enum class ToastDurationType {
    @SerializedName("short")
    SHORT,

    @SerializedName("long")
    LONG
}
