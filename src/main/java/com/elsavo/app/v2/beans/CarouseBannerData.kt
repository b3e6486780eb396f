/*
 * Carries carousel scroll and indicator settings plus a banner list, filled by Gson from JSON keys
 * and copied to and from a Parcel. writeToParcel and the private Parcel constructor must handle
 * the fields in the same order, because the Parcel holds no field names. Each nullable field is
 * preceded by an int marker, 0 for null and 1 for present.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.v2.widgets.hpcarousel.HPCarouselWidgetConfig
import java.util.ArrayList

data class CarouseBannerData(@SerializedName("ScrollConfig")
                             val scrollConfig:HPCarouselWidgetConfig.ScrollConfig?=null,
                             @SerializedName("IndicatorConfig")
                             val indicatorConfig:HPCarouselWidgetConfig.IndicatorConfig?=null,
                             @SerializedName("BannerData")
                             val bannerData:List<BannerData>?=null):Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CarouseBannerData> = object : Parcelable.Creator<CarouseBannerData> {
            override fun createFromParcel(source: Parcel): CarouseBannerData = CarouseBannerData(source)
            override fun newArray(size: Int): Array<CarouseBannerData?> = arrayOfNulls(size)
        }
    }
    /**
     * A 0 marker yields null and skips the nested read. The nested CREATORs are called directly,
     * so the types read must match what writeToParcel wrote.
     */
    private constructor(parcel: Parcel ) : this(
            scrollConfig= if (parcel.readInt()==0) null else HPCarouselWidgetConfig.ScrollConfig.CREATOR.createFromParcel(parcel),
            indicatorConfig = if (parcel.readInt()==0) null else HPCarouselWidgetConfig.IndicatorConfig.CREATOR.createFromParcel(parcel),
            bannerData = if (parcel.readInt()==0) null else {
                // Size followed by the items, without per-item null markers
                val size = parcel.readInt()
                val list = ArrayList<BannerData>(size)
                repeat(size) { list.add(BannerData.CREATOR.createFromParcel(parcel)) }
                list
            })

    override fun describeContents()=0
    override fun writeToParcel(parcel: Parcel, i: Int) {
        with(parcel){
            if (scrollConfig==null) writeInt(0)
            else {
                writeInt(1)
                scrollConfig.writeToParcel(parcel,i)
            }
            if(indicatorConfig==null) writeInt(0)
            else {
                writeInt(1)
                indicatorConfig.writeToParcel(parcel,i)
            }
            if (bannerData==null) writeInt(0)
            else{
                writeInt(1)
                // Two banners write 1, 2, then each banner in order. An empty list writes 1, 0 and
                // reads back as an empty list, not null.
                writeInt(bannerData.size)
                for (item in bannerData) item.writeToParcel(parcel,i)
            }
        }
    }
}
