/*
 * Parcelable JSON payload for an audio-play action, carrying its text and the
 * "low_volume_toast_text" message; both are nullable and have no defaults.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlayAudioAction(
    @SerializedName("text")
    @Expose
    val text : String?,
    @SerializedName("low_volume_toast_text")
    @Expose
    val lowVolumeToast : String?
) : Parcelable
