/*
 * Holds the data for the reviews widget: a header text, a list of child widget configs and its
 * type name and view type number. The child configs are themselves HPWidgetConfig instances, which
 * are parcelled one by one and rebuilt with this class's class loader.
 */
package com.elsavo.app.v2.widgets.hpreivews

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPReviewsWidgetConfig(
    val headerText: String? = null,

    val reviewList: List<HPWidgetConfig>? = null,

    val type: String = "hp_reviews_widget",

    val typeInt: Int = 10
) : HPWidgetConfig() {

    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt
    /**
     * The list passes through extractWidgetConfigs, while type and typeInt return to their
     * defaults; copyFrom(this) is called on the new instance.
     */
    override fun copy(): HPWidgetConfig {
        return HPReviewsWidgetConfig(
            headerText = headerText,
            reviewList = reviewList?.extractWidgetConfigs()
        ).also { it.copyFrom(this) }
    }

    override fun describeContents() = 0

    /**
     * The layout is the header, a list flag, then the size and each item, then type and typeInt.
     * For example, two reviews write 1, then 2, then two parcelables.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headerText)
        if (reviewList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(reviewList.size)
            for (configData in reviewList) {
                parcel.writeParcelable(configData, flags)
            }
        }
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    companion object CREATOR : Parcelable.Creator<HPReviewsWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPReviewsWidgetConfig {
            return HPReviewsWidgetConfig(
                headerText = parcel.readString(),
                reviewList = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    // The list is sized up front, and each item is read with this class's class
                    // loader.
                    ArrayList<HPWidgetConfig>(size).apply {
                        for (index in 0 until size) {
                            add(parcel.readParcelable(HPReviewsWidgetConfig::class.java.classLoader))
                        }
                    }
                },
                type = parcel.readString()!!,
                typeInt = parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<HPReviewsWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
