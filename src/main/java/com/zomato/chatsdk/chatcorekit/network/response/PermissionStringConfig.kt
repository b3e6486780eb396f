/*
 * Holds the permission texts that Gson reads from the server. These are the messages for media,
 * camera, location and audio access that was not given or was denied, the rationales, and the
 * never-ask-again dialog text. Read-only aliases expose most fields under their JSON key names,
 * and each one just returns its field, null included.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Most fields have shorter names than their keys. cameraMessage, storageMessage, cameraRationale
 * and storageRationale already match their key names, so they get no alias.
 */
data class PermissionStringConfig(
    @Expose
    @SerializedName("mediaNotGivenMessage")
    val mediaNotGiven: String?,
    @Expose
    @SerializedName("cameraNotGivenMessage")
    val cameraNotGiven: String?,
    @Expose
    @SerializedName("locationNotGivenMessage")
    val locationNotGiven: String?,
    @Expose
    @SerializedName("audioNotGivenMessage")
    val audioNotGiven: String?,
    @Expose
    @SerializedName("audioForVideoNotGivenMessage")
    val audioForVideoNotGiven: String?,
    @Expose
    @SerializedName("cameraAudioNotGivenMessage")
    val cameraAudioNotGiven: String?,
    @Expose
    @SerializedName("mediaNotGivenMessageIsDenied")
    val mediaDenied: String?,
    @Expose
    @SerializedName("cameraNotGivenMessageIsDenied")
    val cameraDenied: String?,
    @Expose
    @SerializedName("locationNotGivenMessageIsDenied")
    val locationDenied: String?,
    @Expose
    @SerializedName("audioNotGivenMessageIsDenied")
    val audioDenied: String?,
    @Expose
    @SerializedName("cameraMessage")
    val cameraMessage: String?,
    @Expose
    @SerializedName("storageMessage")
    val storageMessage: String?,
    @Expose
    @SerializedName("cameraRationale")
    val cameraRationale: String?,
    @Expose
    @SerializedName("storageRationale")
    val storageRationale: String?,
    @Expose
    @SerializedName("dialogNeverAgainMessage")
    val neverAgainMessage: String?

    ) : Serializable {
    // The JSON key names, under which callers read these texts.
    val mediaNotGivenMessage: String? get() = mediaNotGiven
    val cameraNotGivenMessage: String? get() = cameraNotGiven
    val locationNotGivenMessage: String? get() = locationNotGiven
    val audioNotGivenMessage: String? get() = audioNotGiven
    val audioForVideoNotGivenMessage: String? get() = audioForVideoNotGiven
    val cameraAudioNotGivenMessage: String? get() = cameraAudioNotGiven
    /**
     * The IsDenied aliases map to the Denied fields, which are separate from the not-given texts
     * above them.
     */
    val mediaNotGivenMessageIsDenied: String? get() = mediaDenied
    val cameraNotGivenMessageIsDenied: String? get() = cameraDenied
    val locationNotGivenMessageIsDenied: String? get() = locationDenied
    val audioNotGivenMessageIsDenied: String? get() = audioDenied
    /**
     * Reads neverAgainMessage, stored under the dialogNeverAgainMessage key. None of these getters
     * has a backing field, so Gson leaves them out.
     */
    val dialogNeverAgainMessage: String? get() = neverAgainMessage
}
