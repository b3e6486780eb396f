package com.zomato.ui.lib.organisms.snippets.helper

import com.google.gson.annotations.SerializedName

/**
 * Whether a snippet's background takes its corner radius (ROUNDED) or keeps square corners (NONE).
 */
enum class BackgroundCornerType {
    @SerializedName("none")
    NONE,

    @SerializedName("rounded")
    ROUNDED
}
