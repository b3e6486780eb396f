/*
 * Configures a custom reply box read from JSON: whether it is on, its component id, bot typing,
 * and the camera, gallery, audio and PDF upload settings. Those four settings fill the
 * AttachmentConfig properties it overrides, and its get methods return the same four properties.
 * Equals, hashCode and toString cover all seven fields.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CustomReplyBoxContent(
    @Expose
    @SerializedName("enabled")
    val enabled: Boolean? = null,

    @Expose
    @SerializedName("component_id")
    val componentId: String? = null,

    @Expose
    @SerializedName("enable_bot_typing")
    val enableBotTyping: Boolean? = null,

    @Expose
    @SerializedName("cameraUploadConfig")
    override val cameraConfig: AttachmentIconConfig? = null,

    @Expose
    @SerializedName("galleryUploadConfig")
    override val libraryConfig: AttachmentIconConfig? = null,

    @Expose
    @SerializedName("audioUploadConfig")
    override val audioConfig: AudioAttachmentConfig? = null,

    @Expose
    @SerializedName("pdfUploadConfig")
    override val pdfAttachmentConfig: PdfAttachmentConfig? = null

) : AttachmentConfig() {

    /**
     * Each getter returns its overridden property directly, so a config that is null in the JSON
     * comes back as null.
     */
    override fun getLibrary(): AttachmentIconConfig? = libraryConfig

    override fun getAudio(): AudioAttachmentConfig? = audioConfig

    override fun getCamera(): AttachmentIconConfig? = cameraConfig

    override fun getPdf(): PdfAttachmentConfig? = pdfAttachmentConfig

    /**
     * The class is not a data class, so it gets value equality only from this method. Each of the
     * seven fields must match, and the config objects are compared with their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomReplyBoxContent) return false

        if (enabled != other.enabled) return false
        if (componentId != other.componentId) return false
        if (enableBotTyping != other.enableBotTyping) return false
        if (cameraConfig != other.cameraConfig) return false
        if (libraryConfig != other.libraryConfig) return false
        if (audioConfig != other.audioConfig) return false
        if (pdfAttachmentConfig != other.pdfAttachmentConfig) return false

        return true
    }

    /**
     * With only enableBotTyping = false set, the result is 1237 after that step. The four later
     * steps each multiply it by 31, giving 1142395477.
     */
    override fun hashCode(): Int {
        var result = enabled?.hashCode() ?: 0
        result = 31 * result + (componentId?.hashCode() ?: 0)
        result = 31 * result + (enableBotTyping?.hashCode() ?: 0)
        result = 31 * result + (cameraConfig?.hashCode() ?: 0)
        result = 31 * result + (libraryConfig?.hashCode() ?: 0)
        result = 31 * result + (audioConfig?.hashCode() ?: 0)
        result = 31 * result + (pdfAttachmentConfig?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CustomReplyBoxContent(enabled=$enabled, componentId=$componentId, enableBotTyping=$enableBotTyping, cameraConfig=$cameraConfig, libraryConfig=$libraryConfig, audioConfig=$audioConfig, pdfAttachmentConfig=$pdfAttachmentConfig)"
    }
}
