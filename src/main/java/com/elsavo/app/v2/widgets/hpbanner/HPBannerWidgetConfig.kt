/*
 * Holds the settings for one home-page banner cell and moves them through an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order: banner,
 * widthPercentage, isStartPosition, isEndPosition, cornerRadius, type, typeInt. A change to one of
 * them needs the same change in the other. copy builds a new instance from these fields with a
 * copied banner and then calls copyFrom. equals and hashCode use the same seven fields, so equal
 * configs get equal hashes.
 */
package com.elsavo.app.v2.widgets.hpbanner

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.beans.Banner
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HPBannerWidgetConfig(
    val banner: Banner? = null,
    val widthPercentage: Double,
    val isStartPosition: Boolean? = null,
    val isEndPosition: Boolean? = null,
    val cornerRadius: Float? = null,
    @JvmField
    val type: String = "hp_banner_widget",
    @JvmField
    val typeInt: Int = 0

) : HPWidgetConfig(){

    override fun getTypeName(): String {
        return type
    }

    /**
     * Every constructor field, type and typeInt included, is passed here so the copy keeps
     * them.
     */
    override fun copy(): HPWidgetConfig {
        return HPBannerWidgetConfig(
            banner?.copy(),
            widthPercentage,
            isStartPosition,
            isEndPosition,
            cornerRadius,
            type,
            typeInt
        ).also { it.copyFrom(this) }
    }

    /**
     * The view type is whatever typeInt holds, which is 0 unless another value is passed in.
     */
    override fun getViewType() = typeInt

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents() = 0

    // Nullable values are preceded by a presence marker: 0 for null, 1 followed by the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (banner == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            banner.writeToParcel(parcel, flags)
        }
        parcel.writeDouble(widthPercentage)
        if(isStartPosition == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isStartPosition) 1 else 0)
        }
        if(isEndPosition == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isEndPosition) 1 else 0)
        }
        if(cornerRadius == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(cornerRadius)
        }
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    /**
     * widthPercentage is compared with compareTo rather than ==, so two NaN values count as equal
     * while 0.0 and -0.0 do not, which matches how Double.hashCode treats them.
     */
    override fun equals(o: Any?) = this === o || o is HPBannerWidgetConfig &&
            banner == o.banner &&
            widthPercentage.compareTo(o.widthPercentage) == 0 &&
            isStartPosition == o.isStartPosition &&

            isEndPosition == o.isEndPosition &&
            cornerRadius == o.cornerRadius &&
            type == o.type &&
            typeInt == o.typeInt

    /**
     * Folds the fields together with the usual multiply-by-31 step and uses 0 for each null field;
     * every field that equals checks feeds in here.
     */
    override fun hashCode(): Int {
        var result = banner?.hashCode() ?: 0
        result = result * 31 + widthPercentage.hashCode()
        result = result * 31 + (isStartPosition?.hashCode() ?: 0)
        result = result * 31 + (isEndPosition?.hashCode() ?: 0)
        result = result * 31 + (cornerRadius?.hashCode() ?: 0)
        result = result * 31 + type.hashCode()
        return result * 31 + typeInt
    }

    override fun toString() = "HPBannerWidgetConfig(banner=$banner, widthPercentage=$widthPercentage, " +
            "isStartPosition=$isStartPosition, isEndPosition=$isEndPosition, cornerRadius=$cornerRadius, " +
            "type=$type, typeInt=$typeInt)"

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HPBannerWidgetConfig> {
            // Reads in exactly the order writeToParcel writes. Each nullable field reads its 0/1
            // marker first, and a boolean comes back true for any non-zero int. type is always
            // written as a non-null string, so the cast back to String holds for data this class
            // wrote.
            override fun createFromParcel(parcel: Parcel) = HPBannerWidgetConfig(
                if (parcel.readInt() == 0) null else Banner.CREATOR.createFromParcel(parcel),
                parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                parcel.readString() as String,
                parcel.readInt(),
            )

            override fun newArray(size: Int) = arrayOfNulls<HPBannerWidgetConfig?>(size)
        }
    }
}
