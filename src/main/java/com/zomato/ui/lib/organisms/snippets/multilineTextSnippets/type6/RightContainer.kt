/*
 * Gson model holding an optional image under "image" and TimerData under "timer". Each is null
 * when its key is missing.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

data class RightContainer (
    @SerializedName("image")
    @Expose
    val rightImageData: ImageData? = null,

    @SerializedName("timer")
    @Expose
    val timerData: TimerData? = null,
):Serializable
