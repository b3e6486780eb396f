/*
 * Holds optional server flags, each named for disabling one kind of chat input: sending, camera,
 * gallery, location, audio, contact and document. A null flag means the JSON had no value for that
 * key. The class is open, so subclasses can extend it.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class OverridenConfigs (
    @Expose @SerializedName("disable_send_message_button") val disableSendButton: Boolean? = null,
    @Expose @SerializedName("disable_camera_upload") val disableCameraUpload: Boolean? = null,
    @Expose @SerializedName("disable_location_message") val disableLocationMessage: Boolean? = null,
    @Expose @SerializedName("disable_audio_message") val disableAudioMessage: Boolean? = null,
    @Expose @SerializedName("disable_contact_message") val disableContactMessage: Boolean? = null,
    @Expose @SerializedName("disable_library_upload") val disableLibraryUpload: Boolean? = null,
    @Expose @SerializedName("disable_doc_upload") val disableDocUpload: Boolean? = null
) : Serializable {
    // The short names the chat window reads these overrides under.
    val disableSendMessage: Boolean? get() = disableSendButton
    /**
     * Each alias only forwards the serialized field. disableDocUpload has no alias and is read
     * under its own name.
     */
    val disableCamera: Boolean? get() = disableCameraUpload
    val disableGallery: Boolean? get() = disableLibraryUpload
    val disableLocation: Boolean? get() = disableLocationMessage
    val disableAudio: Boolean? get() = disableAudioMessage
    val disableContact: Boolean? get() = disableContactMessage
}
