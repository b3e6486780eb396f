/*
 * Holds the attachment settings parsed from JSON: one nullable sub-config per attachment kind,
 * plus the upload chunk size, the image/video selection limit and the voice-to-text settings.
 * Every parameter defaults to null, so a JSON key that is absent leaves its config null, and
 * callers must handle that case. The audio, camera, library and pdf configs are open properties,
 * each with a matching open getter.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * fileUploadChunkSize and imageVideoMaxSelectable are nullable Ints rather than zero defaults, so
 * a missing value stays distinct from 0.
 */
open class AttachmentConfig(
    @Expose @SerializedName("fileUploadChunkSize") val fileUploadChunkSize: Int? = null,
    @Expose @SerializedName("audio") open val audioConfig: AudioAttachmentConfig? = null,
    @Expose @SerializedName("camera") open val cameraConfig: AttachmentIconConfig? = null,
    @Expose @SerializedName("library") open val libraryConfig: AttachmentIconConfig? = null,
    @Expose @SerializedName("location") val locationConfig: LocationAttachmentConfig? = null,
    @Expose @SerializedName("contact") val contactConfig: AttachmentIconConfig? = null,
    @Expose @SerializedName("image") val imageFlowAttachmentConfig: ImageFlowAttachmentConfig? = null,
    @Expose @SerializedName("video") val videoFlowAttachmentConfig: VideoFlowAttachmentConfig? = null,
    @Expose @SerializedName("pdf") open val pdfAttachmentConfig: PdfAttachmentConfig? = null,
    @Expose @SerializedName("document") val docAttachmentConfig: DocAttachmentConfig? = null,
    @Expose @SerializedName("imageVideoMaxSelectable") val imageVideoMaxSelectable: Int? = null,
    @Expose @SerializedName("voiceToText") val voiceToText: VoiceToTextAttachmentConfig? = null
) : Serializable {
    // The JSON key names, under which callers read these fields.
    val location: LocationAttachmentConfig? get() = locationConfig
    /**
     * These aliases have no backing field and read the constructor property on each access, so the
     * alias and the property always agree, and Gson never serializes the aliases.
     */
    val contact: AttachmentIconConfig? get() = contactConfig
    val image: ImageFlowAttachmentConfig? get() = imageFlowAttachmentConfig
    val video: VideoFlowAttachmentConfig? get() = videoFlowAttachmentConfig
    val document: DocAttachmentConfig? get() = docAttachmentConfig


    /**
     * The configs a reply box may override, read the same way whatever the subclass.
     */
    open fun getLibrary(): AttachmentIconConfig? = libraryConfig

    /**
     * Each getter reads the open property through virtual dispatch, so a subclass that overrides
     * either the property or the getter changes what callers get.
     */
    open fun getAudio(): AudioAttachmentConfig? = audioConfig

    open fun getCamera(): AttachmentIconConfig? = cameraConfig

    open fun getPdf(): PdfAttachmentConfig? = pdfAttachmentConfig
}
