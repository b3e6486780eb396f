/*
 * Parcelable data for the photo rejection info screen; @Parcelize generates the parcel code, so
 * instances can travel in a Bundle. Only pageTitle is required, and every other field defaults to
 * null or false.
 */
package com.application.services.partner.photoshoot

import android.os.Parcelable
import com.application.services.partner.data.model.GuidelineImage
import kotlinx.parcelize.Parcelize

@Parcelize
data class PhotoRejectionInfoData(
    val pageTitle: String,
    val rejectionEntityName: CharSequence? = null,
    val rejectedImgUrl: String? = null,
    val rejectionReasonTitle: String? = null,
    val rejectionReasonSubTitle: String? = null,
    val photoStatus: String? = null,
    val shouldEnableReplacePhotoOption: Boolean = false,
    val imageActionType: String? = null,
    val buttonText: String? = null,
    val imageGuidelines: List<GuidelineImage>? = null
) : Parcelable
