/*
 * Models a rewards rail with images, headings, tiles, wallet info, CTAs and bottom metadata, which
 * Gson maps from capitalised JSON keys; the object is written to and read from a Parcel by hand.
 * writeToParcel emits the fields in a fixed order, and CREATOR.createFromParcel reads them back in
 * exactly that order. Adding, moving or removing a field on one side but not the other shifts
 * every later read. Nullable nested objects are preceded by a 0/1 presence int, and the tiles list
 * also carries a count.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA
import kotlinx.parcelize.parcelableCreator

data class RewardRail(
    @SerializedName("Image")
    val imageURL: String?,
    @SerializedName("Heading")
    val heading: String?,
    @SerializedName("SubHeading")
    val subHeading: String?,
    @SerializedName("Tiles")
    val tiles: List<Tile>?,
    @SerializedName("WalletInfo")
    val wallet: Label?,
    @SerializedName("CTA")
    val cta: CTA?,
    @SerializedName("BottomBgImage")
    val bottomBgImageUrl: String?,
    @SerializedName("TopBgImage")
    val topBgImageUrl: String?,
    @SerializedName("BannerImage")
    val bannerImage: String?,
    @SerializedName("BannerImageCTA")
    val bannerImageCTA: CTA?,
    @SerializedName("BottomMeta")
    val bottomMeta: BottomMeta?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageURL)
        parcel.writeString(heading)
        parcel.writeString(subHeading)
        // Presence flag, then size and items
        if (tiles == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tiles.size)
            for (tile in tiles) {
                tile.writeToParcel(parcel, flags)
            }
        }
        if (wallet == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            wallet.writeToParcel(parcel, flags)
        }
        // writeParcelable records null and the object's class on its own, so no separate presence
        // int is written here, and the reader matches it with readParcelable.
        parcel.writeParcelable(cta, flags)
        parcel.writeString(bottomBgImageUrl)
        parcel.writeString(topBgImageUrl)
        parcel.writeString(bannerImage)
        parcel.writeParcelable(bannerImageCTA, flags)
        if (bottomMeta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bottomMeta.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RewardRail> {
        override fun createFromParcel(parcel: Parcel): RewardRail {
            val imageURL = parcel.readString()
            val heading = parcel.readString()
            val subHeading = parcel.readString()
            val tiles: ArrayList<Tile>?
            if (parcel.readInt() == 0) {
                tiles = null
            } else {
                val size = parcel.readInt()
                tiles = ArrayList(size)
                for (i in 0 until size) {
                    tiles.add(Tile.CREATOR.createFromParcel(parcel))
                }
            }
            // The Label creator comes from kotlinx.parcelize, and it has to consume exactly the
            // bytes that wallet.writeToParcel produced.
            val wallet: Label? = if (parcel.readInt() == 0) null else parcelableCreator<Label>().createFromParcel(parcel)
            // RewardRail's class loader is passed so that the CTA class stored by writeParcelable
            // can be resolved when reading.
            val cta = parcel.readParcelable<CTA>(RewardRail::class.java.classLoader)
            val bottomBgImageUrl = parcel.readString()
            val topBgImageUrl = parcel.readString()
            val bannerImage = parcel.readString()
            val bannerImageCTA = parcel.readParcelable<CTA>(RewardRail::class.java.classLoader)
            // This check tests for nonzero and the earlier checks test for zero, but every one of
            // them treats 0 as null.
            val bottomMeta: BottomMeta? =
                if (parcel.readInt() != 0) BottomMeta.CREATOR.createFromParcel(parcel) else null
            return RewardRail(
                imageURL,
                heading,
                subHeading,
                tiles,
                wallet,
                cta,
                bottomBgImageUrl,
                topBgImageUrl,
                bannerImage,
                bannerImageCTA,
                bottomMeta
            )
        }

        override fun newArray(size: Int): Array<RewardRail?> {
            return arrayOfNulls(size)
        }
    }


}
