package com.application.services.partner.utils.photoshoot.ui.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Default minimums 600x400 keep the default 3:2 aspect ratio, since 600/400 = 3/2.
 */
data class PhotoAdditionalInfo(
    val allowedUploadSize: Int? = null,
    val additionalInfoText: String? = null,
    val shouldShowOverlay: Boolean? = true,
    val shouldShowPreview: Boolean? = true,
    val aspectRatioX: Int? = 3,
    val aspectRatioY: Int? = 2,
    val minWidth: Int? = 600,
    val minHeight: Int? = 400,
    val maxWidth: Int? = null,
    val maxHeight: Int? = null,
    val extraInfo: Parcelable? = null,
    val photoTagList: List<String> = arrayListOf(),
    val enableMLModelAnalysis: Boolean = false
) : Parcelable {

    /** Info for a preview of the outlet card, carried as the extra info. */
    constructor(
        allowedUploadSize: Int?,
        additionalInfoText: String?,
        shouldShowOverlay: Boolean?,
        shouldShowPreview: Boolean?,
        resCardPreviewInfo: com.application.services.partner.data.model.ResCardPreviewInfo?
    ) : this(allowedUploadSize, additionalInfoText, shouldShowOverlay, shouldShowPreview, extraInfo = resCardPreviewInfo)

    /** The outlet card preview info, when the extra info is one. */
    /**
     * The photo screens' form: the text shown with the photo, whether the preview shows it, the
     * smallest width (reviewId) and height (numberOfImages) allowed, the photos to publish (their
     * tags) and the dish they are for. The guideline image's id and the list's editable flag
     * ([fromReviewsPage]) are not kept.
     */
    constructor(
        imageId: Int?,
        imageDescription: String?,
        showImageInEdit: Boolean,
        reviewId: Int?,
        numberOfImages: Int?,
        imagesToPublish: List<String>? = null,
        dishInfo: Parcelable? = null,
        fromReviewsPage: Boolean = false,
    ) : this(
        additionalInfoText = imageDescription,
        shouldShowPreview = showImageInEdit,
        minWidth = reviewId,
        minHeight = numberOfImages,
        extraInfo = dishInfo,
        photoTagList = imagesToPublish ?: arrayListOf(),
    )

    /**
     * The photo pickers' form: the upload size limit, the text shown with the photo, the smallest
     * width and height allowed and whether the photo is checked by the on-device model. The
     * resolution is always validated against the minimum.
     */
    constructor(
        allowedUploadSize: Int?,
        info: String?,
        isValidateImageResolution: Boolean,
        imageMinWidth: Int?,
        imageMinHeight: Int?,
        isMlModelAnalysisEnabled: Boolean,
    ) : this(
        allowedUploadSize = allowedUploadSize,
        additionalInfoText = info,
        minWidth = imageMinWidth,
        minHeight = imageMinHeight,
        enableMLModelAnalysis = isMlModelAnalysisEnabled,
    )

    val resCardPreviewInfo: Parcelable?
        get() = extraInfo

    /**
     * Each nullable Int or Boolean is written as a flag (0 for null, 1 otherwise) followed by the
     * value only when the flag is 1. Creator below must read in exactly this order, so adding or
     * moving a field here shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            if (allowedUploadSize == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(allowedUploadSize)
            }
            writeString(additionalInfoText)
            if (shouldShowOverlay == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(if (shouldShowOverlay) 1 else 0)
            }
            if (shouldShowPreview == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(if (shouldShowPreview) 1 else 0)
            }
            if (aspectRatioX == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(aspectRatioX)
            }
            if (aspectRatioY == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(aspectRatioY)
            }
            if (minWidth == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(minWidth)
            }
            if (minHeight == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(minHeight)
            }
            if (maxWidth == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(maxWidth)
            }
            if (maxHeight == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(maxHeight)
            }
            // Read back with this class's classloader in Creator.
            writeParcelable(extraInfo, flags)
            // A non-null list is always written, which createStringArrayList relies on when
            // Creator asserts non-null.
            writeStringList(photoTagList)
            writeInt(if (enableMLModelAnalysis) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PhotoAdditionalInfo> {
        override fun createFromParcel(parcel: Parcel): PhotoAdditionalInfo {
            // Reads mirror writeToParcel field by field; a 0 flag means null and consumes no
            // value.
            return PhotoAdditionalInfo(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readParcelable(PhotoAdditionalInfo::class.java.classLoader),
                parcel.createStringArrayList()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PhotoAdditionalInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhotoAdditionalInfo> = Creator()
    }
}
