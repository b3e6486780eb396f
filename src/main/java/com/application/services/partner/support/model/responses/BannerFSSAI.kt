/*
 * Holds a banner's title, subtitle and description, each a BannerText, plus a type string; Gson
 * fills it through the serialized names, and it travels between Android components as a
 * Parcelable. The properties are private, so callers read them only through the explicit getters.
 * writeToParcel and CREATOR.createFromParcel must stay in step: each nested BannerText is preceded
 * by a 0/1 presence int, and the type string comes last.
 */
package com.application.services.partner.support.model.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BannerFSSAI(
    @SerializedName("title")
    @Expose
    private val bannerTitle: BannerText?,

    @SerializedName("sub_title")
    @Expose
    private val bannerSubtitle: BannerText?,

    @SerializedName("description")
    @Expose
    private val bannerDescription: BannerText?,

    @SerializedName("type")
    @Expose
    private val bannerType: String?

): Parcelable{
    fun getDescription(): BannerText? {
        return bannerDescription
    }

    fun getSubtitle(): BannerText? {
        return bannerSubtitle
    }

    fun getTitle(): BannerText? {
        return bannerTitle
    }

    fun getType(): String? {
        return bannerType
    }

    /**
     * Each readInt here consumes a presence flag written by writeToParcel, and BannerText reads
     * its own fields only when that flag is 1. A null title therefore writes just 0, and the next
     * read moves straight on to the subtitle's flag; for example, a null title with a present
     * subtitle gives 0, 1, then the subtitle's string and bold fields.
     */
    companion object CREATOR : Parcelable.Creator<BannerFSSAI> {
        override fun createFromParcel(parcel: Parcel): BannerFSSAI {
            return BannerFSSAI(
                if(parcel.readInt() == 0 )null
                else BannerText.createFromParcel(parcel),
                if(parcel.readInt() == 0 )null
                else BannerText.createFromParcel(parcel),
                if(parcel.readInt() == 0 )null
                else BannerText.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BannerFSSAI?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(bannerTitle == null){
            parcel.writeInt(0)
        }
        else{
            parcel.writeInt(1)
            bannerTitle.writeToParcel(parcel,flags)
        }
        if(bannerSubtitle == null){
            parcel.writeInt(0)
        }
        else{
            parcel.writeInt(1)
            bannerSubtitle.writeToParcel(parcel,flags)
        }
        if(bannerDescription == null){
            parcel.writeInt(0)
        }
        else{
            parcel.writeInt(1)
            bannerDescription.writeToParcel(parcel,flags)
        }
        parcel.writeString(bannerType)
    }
}
