/*
 * A story page model that Gson fills from JSON and that Android passes between components as a
 * Parcelable. The parcel constructor reads fields in exactly the order writeToParcel writes them.
 * Most nullable values are preceded by an int marker, where 0 means null. getBackgroundMedia picks
 * a background variant from the media type, falling back to bgImage and animation where media
 * lacks a value, and the two video getters answer only for video media. equals, hashCode and
 * toString cover all thirteen constructor properties.
 */
package com.application.services.partner.data.model.stories

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.model.TopContainerData
import com.application.services.partner.ui.snippet.model.ZMButtonConfig
import com.application.services.partner.ui.snippet.model.ZMImageConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.application.services.uikit.utils.LottieData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BaseStoryPageData(

    @Expose @SerializedName("id") val id : String?,
    @Expose @SerializedName("top_container") val topContainerData : TopContainerData?,
    @Expose @SerializedName("duration") val duration : Float?,
    @Expose @SerializedName("media") val media : StoryMedia?,
    @Expose @SerializedName("bottom_button") val bottomButton : ZMButtonConfig?,
    @Expose @SerializedName("bg_image") val bgImage : ZMImageConfig?,


    @Expose @SerializedName("image") val image : ZMImageConfig?,
    @Expose @SerializedName("title") val title : ZMTextConfig?,
    @Expose @SerializedName("subtitle") val subtitle : ZMTextConfig?,
    @Expose @SerializedName("animation") val animation: LottieData?,
    @Expose @SerializedName("animate") val animate : Boolean?,
    @Expose @SerializedName("top_image") val topImage : ZMImageConfig?,
    @Expose @SerializedName("status_bar_color") val statusBarColor: String?,


    ) : StoryPageType7Data(), Parcelable {

    /**
     * Rebuilds a page from a parcel made by writeToParcel. Reads must keep the same order and
     * markers, or every later field is read from the wrong bytes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let {
            // A marker of 0 means only the marker was written for this field. Any other value
            // means the nested object's own data follows and is read by its creator.
            if (it == 0) null else TopContainerData.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().let {
            // The float is read only after a non-zero marker, so a null duration takes four bytes
            // rather than eight.
            if (it == 0) null else parcel.readFloat()
        },
        parcel.readInt().let {
            if (it == 0) null else StoryMedia.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().let {
            if (it == 0) null else parcelableCreator<ZMButtonConfig>().createFromParcel(parcel)
        },
        parcel.readInt().let {
            if (it == 0) null else parcelableCreator<ZMImageConfig>().createFromParcel(parcel)
        },
        parcel.readInt().let {
            if (it == 0) null else parcelableCreator<ZMImageConfig>().createFromParcel(parcel)
        },
        parcel.readInt().let {
            if (it == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel)
        },
        parcel.readInt().let {
            if (it == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel)
        },
        parcel.readParcelable(BaseStoryPageData::class.java.classLoader),

        parcel.readInt().let {
            // Stored as a marker followed by 1 or 0, so any non-zero second int reads back as
            // true.
            if (it == 0) null else parcel.readInt() !=0
        },
        parcel.readInt().let {
            if (it == 0) null else parcelableCreator<ZMImageConfig>().createFromParcel(parcel)
        },
        parcel.readString(),





    )

    /**
     * The elvis return inside the when subject makes the method return null when media or its type
     * is missing. For an image with no media.image, for example, bgImage.imageUrl is used instead.
     */
    fun getBackgroundMedia(): BackgroundMedia? {
        return when (this.media?.type ?: return null) {
            MediaType.IMAGE -> {
                BackgroundMedia.Image(
                    imageUrl = this.media.image?.imageUrl ?: this.bgImage?.imageUrl,
                    backgroundColor = this.media.bgColor?.resolveColor()
                )
            }
            // shouldPreload becomes true when the video or its preloadVideo flag is absent.
            MediaType.VIDEO -> {
                BackgroundMedia.Video(
                    videoUrl = this.media.video?.url,
                    thumbnail = this.media.video?.thumbnail?.url,
                    shouldPreload = this.media.video?.preloadVideo ?: true
                )
            }

            // The URL and repeat count come from media.lottie first and then from the top-level
            // animation. If neither supplies a count, -1 is used.
            MediaType.LOTTIE -> {
                BackgroundMedia.Lottie(
                    lottieUrl = this.media.lottie?.url ?: this.animation?.url,
                    repeatCount = this.media.lottie?.repeatCount ?: this.animation?.repeatCount ?: -1,
                    backgroundColor = this.media.bgColor?.resolveColor()
                )
            }
        }
    }

    /**
     * Returns null unless media has the video type, so a video block on image or lottie media is
     * ignored.
     */
    fun getVideoThumbnailUrl(): String? {
        return this.media?.takeIf { it.type == MediaType.VIDEO }?.video?.thumbnail?.url
    }

    fun getVideoUrl(): String? {
        return this.media?.takeIf { it.type == MediaType.VIDEO }?.video?.url
    }

    /** The page's bottom button, under the name the story page reads. */
    val button: ZMButtonConfig?
        get() = bottomButton

    /** Whether the background image slowly zooms in (animate). */
    val animateBackground: Boolean?
        get() = animate

    /** The page id, sent as the tracking id of its button clicks. */
    val trackingId: String?
        get() = id

    /**
     * Returns 0, declaring no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nested nullable field is written as 0, or as 1 followed by its own data. This is the
     * layout the parcel constructor expects.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        if (topContainerData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            topContainerData.writeToParcel(parcel, flags)
        }
        if (duration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(duration)
        }
        if (media == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            media.writeToParcel(parcel, flags)
        }
        if (bottomButton == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bottomButton.writeToParcel(parcel, flags)
        }
        if (bgImage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bgImage.writeToParcel(parcel, flags)
        }
        if (image == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            image.writeToParcel(parcel, flags)
        }

        if (title == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            title.writeToParcel(parcel, flags)
        }

        if (subtitle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            subtitle.writeToParcel(parcel, flags)
        }

        // No marker is written here because writeParcelable records null by itself. readParcelable
        // in the constructor undoes it.
        parcel.writeParcelable(animation, flags)
        if (animate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is flattened to 1 or 0 after the presence marker.
            parcel.writeInt(if (animate) 1 else 0)
        }

        if (topImage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            topImage.writeToParcel(parcel, flags)
        }

        parcel.writeString(statusBarColor)

    }

    /**
     * Two pages are equal only when every one of the thirteen properties matches. Nested values
     * are compared by their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BaseStoryPageData) return false

        if (id != other.id) return false
        if (topContainerData != other.topContainerData) return false
        if (duration != other.duration) return false
        if (media != other.media) return false
        if (bottomButton != other.bottomButton) return false
        if (bgImage != other.bgImage) return false

        if (image != other.image) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (animation != other.animation) return false
        if (animate != other.animate) return false
        if (topImage != other.topImage) return false
        if (statusBarColor != other.statusBarColor) return false


        return true
    }

    /**
     * Folds the same fields as equals, in the same order, multiplying by 31 at each step, with 0
     * for a null field. Pages that compare equal therefore hash alike.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (topContainerData?.hashCode() ?: 0)
        result = 31 * result + (duration?.hashCode() ?: 0)
        result = 31 * result + (media?.hashCode() ?: 0)
        result = 31 * result + (bottomButton?.hashCode() ?: 0)
        result = 31 * result + (bgImage?.hashCode() ?: 0)

        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (animation?.hashCode() ?: 0)
        result = 31 * result + (animate?.hashCode() ?: 0)
        result = 31 * result + (topImage?.hashCode() ?: 0)
        result = 31 * result + (statusBarColor?.hashCode() ?: 0)


        return result
    }

    override fun toString(): String {
        return "BaseStoryPageData(id=$id, topContainerData=$topContainerData, duration=$duration, media=$media, bottomButton=$bottomButton, bgImage=$bgImage, " +
                "image=$image, title=$title, subtitle=$subtitle, animation=$animation, animate=$animate, topImage=$topImage, statusBarColor=$statusBarColor)"
    }


    /**
     * Android uses this creator to rebuild pages from a parcel and to allocate arrays of them.
     */
    companion object CREATOR : Parcelable.Creator<BaseStoryPageData> {
        override fun createFromParcel(parcel: Parcel): BaseStoryPageData {
            return BaseStoryPageData(parcel)
        }

        override fun newArray(size: Int): Array<BaseStoryPageData?> {
            return arrayOfNulls(size)
        }
    }

}
