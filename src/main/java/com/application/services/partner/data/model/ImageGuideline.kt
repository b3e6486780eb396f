package com.application.services.partner.data.model

import android.os.Parcelable
import com.application.services.partner.data.model.video.VideoData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The server mixes snake_case and camelCase keys, so each SerializedName must match exactly.
 * Parcelize writes every constructor property, so GuidelineImage, VideoData and ImageConstraints
 * must stay Parcelable. The unit of photoUploadSizeLimit is not set here.
 */
@Parcelize
class ImageGuideline(

  @Expose @SerializedName("page_title")
  var pageTitle: String?,
  @Expose @SerializedName("header")
  var header: String?,
  @Expose @SerializedName("showGuidelinesCount")
  var showGuidelinesCount: Int? = null,
  @Expose @SerializedName("defaultShowCount")
  val defaultShowCount: Int? = null,
  @Expose @SerializedName("photoUploadSizeLimit")
  var photoUploadSizeLimit: Float? = null,


  @Expose @SerializedName(value = "photo")
  val photos: List<GuidelineImage>?,
  @Expose @SerializedName("video")
  val videoData: VideoData? = null,

  @Expose @SerializedName("cover_pic_constraints")
  val coverPicConstraints: ImageConstraints?,

  @Expose @SerializedName("logo_pic_constraints")
  val logoPicConstraints: ImageConstraints?,

  /** The id of the guideline's dish image, as the server sends it (the photo screens pass it on). */
  @Expose @SerializedName("image_id")
  val imageId: String? = null,

  ) : Parcelable {
  /** The names the menu photo screens read: how often the guideline shows, the upload size limit
   *  and the guideline photos. */

  val maxShowCount: Int? get() = showGuidelinesCount
  val sizeLimit: Float? get() = photoUploadSizeLimit
  val images: List<GuidelineImage>? get() = photos
  val guidelineImages: List<GuidelineImage>? get() = photos
  /** The guideline screen's toolbar title (the page title). */
  val title: String? get() = pageTitle
  /** The text above the guideline photos (the header). */
  val description: String? get() = header
  /** The most photos one pick may add (the upload size limit), as the item editor reads it. */
  val count: Float? get() = photoUploadSizeLimit
}
