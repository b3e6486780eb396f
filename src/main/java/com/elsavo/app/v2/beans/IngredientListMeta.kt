/*
 * Holds the data for an add-to-my-list card, which Gson reads from JSON: title, icon, text color,
 * CTA, action, info bottom sheet and source page. It also turns the raw action string into an
 * IngredientListAction. The class is Parcelable, and the Parcel constructor reads the fields in
 * the same order writeToParcel writes them.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class IngredientListMeta(
    @SerializedName("Title")
    val title: String? = null,
    @SerializedName("ImageIcon")
    val imageIcon: String? = null,
    @SerializedName("TextColor")
    val textColor: String? = null,
    @SerializedName("CTA")
    val cta: CTA? = null,
    @SerializedName("Action")
    val _action: String? = null,
    @SerializedName("InfoBottomSheet")
    val infoBottomSheet: UniversalListPopupData? = null,
    @SerializedName("SourcePage")
    val sourcePage: String? = null
    ) : Parcelable {

    /** The media (image or animation) of the add-to-my-list card: [imageIcon]. */
    val mediaUrl: String?
        get() = imageIcon

    /**
     * Compares the raw value case-sensitively. "ADD" gives a new ADD, "REMOVE" gives a new REMOVE,
     * and anything else, such as "add" or null, gives null. A new object is built on each access.
     */
    val ingredientAction: IngredientListAction?
        get() {
            return if (_action == "ADD") {
                IngredientListAction.ADD("ADD")
            } else if (_action == "REMOVE") {
                IngredientListAction.REMOVE("REMOVE")
            } else {
                null
            }
        }

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(IngredientListMeta::class.java.classLoader),
        parcel.readString(),
        if (parcel.readInt() == 0) { null } else { UniversalListPopupData.CREATOR.createFromParcel(parcel) },
        parcel.readString()
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(imageIcon)
        dest.writeString(textColor)
        dest.writeParcelable(cta, flags)
        dest.writeString(_action)
        val infoBottomSheet = infoBottomSheet
        // A lone 0 marks a missing bottom sheet. Otherwise a 1 comes before its inline fields,
        // which the constructor reads with UniversalListPopupData.CREATOR.
        if (infoBottomSheet == null) { dest.writeInt(0) } else {
            dest.writeInt(1)
            infoBottomSheet.writeToParcel(dest, flags)
        }
        dest.writeString(sourcePage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IngredientListMeta> {
        override fun createFromParcel(parcel: Parcel): IngredientListMeta {
            return IngredientListMeta(parcel)
        }

        override fun newArray(size: Int): Array<IngredientListMeta?> {
            return arrayOfNulls(size)
        }
    }
}
