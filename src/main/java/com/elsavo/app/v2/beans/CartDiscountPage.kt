/*
 * Holds the cart discount page settings that Gson fills from the JSON keys named by each
 * SerializedName, and flattens them into an Android Parcel by hand. writeToParcel emits the fields
 * in declaration order and CREATOR.createFromParcel reads them back in that same order, so the two
 * methods form one layout that must change together. The nested objects, the index and the banner
 * list are each preceded by an int flag: 0 for null, 1 for present. Strings and CTA values rely on
 * Parcel's own null handling.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA
import kotlinx.parcelize.parcelableCreator

data class CartDiscountPage(
    @SerializedName("Heading")
    val heading: String? = null,
    @SerializedName("SubHeading")
    val subHeading: String? = null,
    @SerializedName("HeadingCTA")
    val headingCTA: CTA? = null,
    @SerializedName("SubHeadingCTA")
    val subHeadingCTA: CTA? = null,
    @SerializedName("ProgressConfig")
    val progressConfig: Progress? = null,
    @SerializedName("GradientConfig")
    val gradientConfig: GradientPOJO? = null,
    @SerializedName("Image")
    val image: String? = null,
    @SerializedName("ActiveBannerIndex")
    val activeBannerIndex: Int? = null,
    @SerializedName("SuccessMediaUrl")
    val successMediaUrl: String? = null,
    @SerializedName("SuccessPopUp")
    val successPopUp: PopupStatusActionData? = null,

    @SerializedName("BannerData")
    val bannerDataList: List<HomeBannerData>? = null,

    @SerializedName("Type")
    val type: String? = null,

    @SerializedName("OfferTitle")
    val offerTitle: String? = null,

    @SerializedName("OfferTitleSecondaryCta")
    val offerTitleSecondaryCta: CTA? = null,

    @SerializedName("OfferTitleMediaUrl")
    val offerTitleMediaUrl: String? = null
) : Parcelable {
    /**
     * Named CREATOR so the Android framework can find it as the static creator field when it
     * rebuilds this class from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<CartDiscountPage> {
        override fun createFromParcel(parcel: Parcel): CartDiscountPage {
            val heading = parcel.readString()
            val subHeading = parcel.readString()
            // readParcelable needs a class loader to resolve the CTA class name that
            // writeParcelable stored, and this one uses the loader of CartDiscountPage.
            val headingCTA = parcel.readParcelable<CTA>(CartDiscountPage::class.java.classLoader)
            val subHeadingCTA = parcel.readParcelable<CTA>(CartDiscountPage::class.java.classLoader)
            // A leading 0 means writeToParcel found null and wrote nothing more. Any other value
            // means the nested fields follow inline with no class name, so the concrete creator is
            // called directly.
            val progressConfig = if (parcel.readInt() == 0) null else
                Progress.CREATOR.createFromParcel(parcel)
            val gradientConfig = if (parcel.readInt() == 0) null else
                GradientPOJO.CREATOR.createFromParcel(parcel)
            val image = parcel.readString()
            // When present, two ints are read: the flag and then the index. For example, index 3
            // is stored as 1 then 3, while null is a lone 0.
            val activeBannerIndex = if (parcel.readInt() == 0) null else parcel.readInt()
            val successMediaUrl = parcel.readString()
            val successPopUp = if (parcel.readInt() == 0) null else
                PopupStatusActionData.CREATOR.createFromParcel(parcel)

            // The list is stored as flag, count, then each item in order, so two banners read as
            // 1, 2, item, item. An empty list is stored as 1, 0 and comes back as an empty list
            // rather than null.
            val bannerDataList = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<HomeBannerData>(size).apply {
                    repeat(size) { add(parcelableCreator<HomeBannerData>().createFromParcel(parcel)) }
                }
            }

            val type = parcel.readString()
            val offerTitle = parcel.readString()
            val offerTitleSecondaryCta = parcel.readParcelable<CTA>(CartDiscountPage::class.java.classLoader)
            val offerTitleMediaUrl = parcel.readString()

            return CartDiscountPage(
                heading,
                subHeading,
                headingCTA,
                subHeadingCTA,
                progressConfig,
                gradientConfig,
                image,
                activeBannerIndex,
                successMediaUrl,
                successPopUp,
                bannerDataList,
                type,
                offerTitle,
                offerTitleSecondaryCta,
                offerTitleMediaUrl)
        }

        override fun newArray(size: Int): Array<CartDiscountPage?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each write here mirrors a read in createFromParcel. A field added in one place without a
     * read at the same position makes every later field read from the wrong bytes.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(heading)
        out.writeString(subHeading)
        out.writeParcelable(headingCTA, flags)
        out.writeParcelable(subHeadingCTA, flags)
        if (progressConfig == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The Progress object is written inline through its own writeToParcel, without class
            // information, which matches the direct Progress.CREATOR call on the read side.
            progressConfig.writeToParcel(out, flags)
        }

        if (gradientConfig == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            gradientConfig.writeToParcel(out, flags)
        }
        out.writeString(image)
        if (activeBannerIndex == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(activeBannerIndex)
        }
        out.writeString(successMediaUrl)
        if (successPopUp == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            successPopUp.writeToParcel(out, flags)
        }

        if (bannerDataList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(bannerDataList.size)
            for (item in bannerDataList) {
                item.writeToParcel(out, flags)
            }
        }

        out.writeString(type)
        out.writeString(offerTitle)
        out.writeParcelable(offerTitleSecondaryCta, flags)
        out.writeString(offerTitleMediaUrl)
    }
}
