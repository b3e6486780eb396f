/*
 * Holds the menu score details payload that Gson fills from JSON, and passes it between Android
 * components as a Parcelable. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, so the two must change together. Each nested object, list and Boolean
 * is preceded by an int flag, 1 for present and 0 for null. Strings and the writeParcelable fields
 * mark null on their own.
 */
package com.application.services.partner.menu.menuscore.ui.model

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.data.model.scoremetric.ProfileSummary
import com.application.services.partner.ui.snippet.model.ZMImageConfig
import com.application.services.partner.ui.viewrenderers.YoutubeVideoDetails
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a response that leaves out a key gives null instead of failing to
 * parse.
 */
data class MenuScoreDetailsResponse(
    @SerializedName("introduction") @Expose val introData: MenuScoreIntro?,
    @SerializedName("calculationScreenData") @Expose val calculationScreenData: MenuScoreCalculationScreenData?,
    @SerializedName("profileSummary") @Expose val profileSummary: ProfileSummary?,
    @SerializedName("scoreHeader") @Expose val scoreHeader: MenuScoreHeaderCardData?,
    @SerializedName("bgColor") @Expose val bgColor: String?,
    @SerializedName("tipInfoList") @Expose val tipInfoList: List<TipInfoData>?,
    @SerializedName("categoryTitle") @Expose val categoryTitle: String?,
    @SerializedName("actions") @Expose val actions: List<MenuScoreAction>?,
    @SerializedName("imageBannerData") @Expose val imageBannerData: ZMImageConfig?,
    @SerializedName("videoTitle") @Expose val videoTitle: String?,
    @SerializedName("videoDetails") @Expose val videoDetails: YoutubeVideoDetails?,
    @SerializedName("isVideoPriorityHigh") @Expose val isVideoPriorityHigh: Boolean?,
    @SerializedName("isMenuBoosterAlreadySubscribed") @Expose val isMenuBoosterAlreadySubscribed: Boolean?
) : Parcelable {
    /** The score card and the header colour under the names the details screen reads. */
    val headerCardData: MenuScoreHeaderCardData? get() = scoreHeader
    val headerBgColor: String? get() = bgColor
    /** The booster banner, under the name the screen's impression event reads. */
    val bannerConfig: ZMImageConfig? get() = imageBannerData
    /** The intro screen's data ([introData]). */
    val intro: MenuScoreIntro? get() = introData

    /**
     * For flagged fields the int is read first and takeIf turns 0 into null, so the nested read
     * runs only after a 1; a null introData was written as a single 0, which this read consumes
     * before moving on to calculationScreenData.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { MenuScoreIntro.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { MenuScoreCalculationScreenData.CREATOR.createFromParcel(parcel) },
        parcel.readParcelable(MenuScoreDetailsResponse::class.java.classLoader),
        parcel.readInt().takeIf { it != 0 }?.let { MenuScoreHeaderCardData.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let {
            // A flag of 1 is followed by the element count and then that many elements; an empty
            // list, written as 1 then 0, comes back empty rather than null.
            mutableListOf<TipInfoData>().apply {
                repeat(parcel.readInt()) {
                    add(kotlinx.parcelize.parcelableCreator<TipInfoData>().createFromParcel(parcel))
                }
            }
        },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let {
            mutableListOf<MenuScoreAction>().apply {
                repeat(parcel.readInt()) {
                    add(MenuScoreAction.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readParcelable(MenuScoreDetailsResponse::class.java.classLoader),
        parcel.readString(),
        parcel.readParcelable(MenuScoreDetailsResponse::class.java.classLoader),
        parcel.readInt().takeIf { it != 0 }?.let {parcel.readInt() != 0},
        parcel.readInt().takeIf { it != 0 }?.let {parcel.readInt() != 0}
    )

    /**
     * The Boolean? fields take two ints, a presence flag and then the value, so null is 0, false
     * is 1,0 and true is 1,1.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeToParcel returns Unit, which is not null, so the elvis branch writes 0 only when
        // introData itself is null.
        introData?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        calculationScreenData?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        // writeParcelable records the class, so readParcelable can find its creator through this
        // class's loader and give null back when null was written.
        parcel.writeParcelable(profileSummary, flags)
        scoreHeader?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(bgColor)
        // Elements are non-null by type, so none gets its own flag; only the list's flag and size
        // come first.
        tipInfoList?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { data ->
                data.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        parcel.writeString(categoryTitle)
        actions?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { data ->
                data.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        parcel.writeParcelable(imageBannerData, flags)
        parcel.writeString(videoTitle)
        parcel.writeParcelable(videoDetails, flags)
        isVideoPriorityHigh?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        isMenuBoosterAlreadySubscribed?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because the Parcelable framework looks up a static field of that name;
     * createFromParcel simply delegates to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<MenuScoreDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): MenuScoreDetailsResponse {
            return MenuScoreDetailsResponse(parcel)
        }

        override fun newArray(size: Int): Array<MenuScoreDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }

}
