/*
 * Holds one video as parsed from JSON by Gson field names, and passes it between Android
 * components as a Parcelable whose fields are written and read in one fixed order. toRenderModel
 * wraps the same fields, plus channel info supplied by the caller, in a YoutubeVideoData and
 * builds the styled texts for a preview row from resources of the app-wide context. equals and
 * hashCode are written out by hand over all twelve constructor fields, including the mutable
 * categoryTitle.
 */
package com.application.services.partner.data.model.video

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.R
import com.application.services.partner.ui.viewrenderers.YoutubeVideoPreviewData
import com.application.services.partner.utils.ListUtils2
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * categoryTitle is the only var and the only field without a serialized name, so callers can
 * assign it after the object is built.
 */
data class VideoData(
    @Expose @SerializedName("id")
    val id: String?,

    @Expose @SerializedName("src")
    val thumbnailUrl: String?,

    @Expose @SerializedName("duration")
    val duration: String?,

    @Expose @SerializedName("video_embed_url")
    val videoUrl: String?,

    @Expose @SerializedName("video_title")
    val videoTitle: String?,

    @Expose @SerializedName("video_description")
    private val videoDesc: String?,

    @Expose @SerializedName("view_count")
    private val viewCount: String?,

    @Expose @SerializedName("view_count_text")
    private val viewCountText: String?,

    @Expose @SerializedName("like_count")
    private val likesCount: String?,

    @Expose @SerializedName("like_count_text")
    private val likesCountText: String?,

    @Expose @SerializedName("search_keywords")
    val searchKeywords: List<String>?,

    var categoryTitle: String?,
) : Parcelable {

    // ─── Parcelable implementation ───────────────────────────────────────

    constructor(parcel: Parcel) : this(
        id = parcel.readString(),
        thumbnailUrl = parcel.readString(),
        duration = parcel.readString(),
        videoUrl = parcel.readString(),
        videoTitle = parcel.readString(),
        videoDesc = parcel.readString(),
        viewCount = parcel.readString(),
        viewCountText = parcel.readString(),
        likesCount = parcel.readString(),
        likesCountText = parcel.readString(),
        searchKeywords = parcel.createStringArrayList(),
        categoryTitle = parcel.readString(),
    )

    /**
     * Writes the fields in exactly the order the Parcel constructor reads them, so adding or
     * moving a field in only one place shifts every later read. For example, swapping the
     * thumbnailUrl and duration writes would put the duration into thumbnailUrl on the receiving
     * side.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(this.thumbnailUrl)
        out.writeString(this.duration)
        out.writeString(videoUrl)
        out.writeString(videoTitle)
        out.writeString(videoDesc)
        out.writeString(viewCount)
        out.writeString(viewCountText)
        out.writeString(likesCount)
        out.writeString(likesCountText)
        // Pairs with createStringArrayList in the constructor; a null list is written as a null
        // marker and read back as null, not as an empty list.
        out.writeStringList(searchKeywords)
        out.writeString(categoryTitle)
    }

    /**
     * Builds the preview row from this video and the given channel info (null when there is none);
     * each null text becomes an empty string rather than being dropped.
     */
    fun toRenderModel(info: YoutubeChannelInfo?): YoutubeVideoPreviewData {
        // Carries the raw fields, still nullable, alongside the display texts built below.
        val youtubeVideoData = YoutubeVideoData(
            videoId = this.id,
            categoryTitle = this.categoryTitle,
            videoUrl = videoUrl,
            thumbnailUrl = thumbnailUrl,
            title = videoTitle,
            description = videoDesc,
            youtubeChannelInfo = info,
            viewsCountText = viewCountText,
            viewsCount = viewCount,
            likesCountText = likesCountText,
            likesCount = likesCount,
            duration = this.duration
        )

        // Every resource lookup goes through AppContextHolder.mContext, so sizes and theme colors
        // depend on that context at call time. textSize is resolved to a pixel value here with
        // getDimension, while the paddings are passed as unresolved dimen resource IDs.
        return YoutubeVideoPreviewData(
            youtubeVideoData = youtubeVideoData,
            title = TextData(
                text = ListUtils2.nullToEmpty(categoryTitle),
                textSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_100),
                textColor = AppContextHolder.mContext.resources.getColor(
                    R.color.textColorSecondaryVariant,
                    AppContextHolder.mContext.theme
                ),
                letterSpacing = 0.25f,
                fontWeight = 500,
                allCaps = true,
                maxLines = 1,
                layoutConfigData = LayoutConfigData(
                    paddingTop = R.dimen.sushi_spacing_base,
                    paddingBottom = R.dimen.sushi_spacing_mini,
                    paddingStart = R.dimen.sushi_spacing_base,
                    paddingEnd = R.dimen.sushi_spacing_base
                )
            ),
            videoTitle = TextData(
                text = ListUtils2.nullToEmpty(videoTitle),
                // The title is limited to two lines only when a description follows it
                maxLines = if (videoDesc.isNullOrBlank()) null else 2,
                fontWeight = 600,
                layoutConfigData = LayoutConfigData(
                    paddingTop = R.dimen.sushi_spacing_base,
                    paddingBottom = R.dimen.sushi_spacing_micro,
                    paddingStart = R.dimen.sushi_spacing_base,
                    paddingEnd = R.dimen.sushi_spacing_base
                )
            ),
            videoDescription = TextData(
                text = ListUtils2.nullToEmpty(videoDesc),
                maxLines = 2,
                textSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_100),
                textColor = AppContextHolder.mContext.resources.getColor(
                    R.color.textColorTertiaryVariant,
                    AppContextHolder.mContext.theme
                ),
                layoutConfigData = LayoutConfigData(
                    paddingStart = R.dimen.sushi_spacing_base,
                    paddingEnd = R.dimen.sushi_spacing_base
                )
            )
        )
    }

    // ─── Parcelable.Creator ─────────────────────────────────────────────

    companion object CREATOR : Parcelable.Creator<VideoData> {
        /**
         * Delegates to the secondary constructor, which reads the fields in writeToParcel's order.
         */
        override fun createFromParcel(parcel: Parcel): VideoData {
            return VideoData(parcel)
        }

        /**
         * Returns an all-null array of the requested size for the framework to fill; a size of 0
         * gives an empty array.
         */
        override fun newArray(size: Int): Array<VideoData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares the same twelve fields that hashCode combines, so equal objects always hash alike;
     * the private description and count fields take part too.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoData) return false
        if (id != other.id) return false
        if (thumbnailUrl != other.thumbnailUrl) return false
        if (duration != other.duration) return false
        if (videoUrl != other.videoUrl) return false
        if (videoTitle != other.videoTitle) return false
        if (videoDesc != other.videoDesc) return false
        if (viewCount != other.viewCount) return false
        if (viewCountText != other.viewCountText) return false
        if (likesCount != other.likesCount) return false
        if (likesCountText != other.likesCountText) return false
        if (searchKeywords != other.searchKeywords) return false
        if (categoryTitle != other.categoryTitle) return false
        return true
    }

    /**
     * Folds each field's hash into the total as 31 * result + hash, with 0 for null, in
     * constructor order. With only id set, to hash h, the result is h multiplied by 31 eleven
     * times, wrapping on Int overflow. Because categoryTitle is a var, assigning it after the
     * object is stored in a HashSet or used as a HashMap key changes its hash.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (thumbnailUrl?.hashCode() ?: 0)
        result = 31 * result + (duration?.hashCode() ?: 0)
        result = 31 * result + (videoUrl?.hashCode() ?: 0)
        result = 31 * result + (videoTitle?.hashCode() ?: 0)
        result = 31 * result + (videoDesc?.hashCode() ?: 0)
        result = 31 * result + (viewCount?.hashCode() ?: 0)
        result = 31 * result + (viewCountText?.hashCode() ?: 0)
        result = 31 * result + (likesCount?.hashCode() ?: 0)
        result = 31 * result + (likesCountText?.hashCode() ?: 0)
        result = 31 * result + (searchKeywords?.hashCode() ?: 0)
        result = 31 * result + (categoryTitle?.hashCode() ?: 0)
        return result
    }
}
