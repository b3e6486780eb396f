/*
 * Carries the content of a popup modal, including text, order fields, a list of CTA buttons,
 * dismiss settings, rating and entity identifiers, all mapped by Gson from the annotated keys. It
 * is parceled field by field, and the constructor reads positionally, so writeToParcel and the
 * Parcel constructor must visit the fields in the same order with the same encoding. Nullable
 * lists, booleans, ints and the nested Rating are each prefixed by a 0/1 presence int. JSON
 * tracking params travel as text, and OrderDetail and CommentData go through writeParcelable and
 * readParcelable.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CommentData
import com.elsavo.app.hpuikit.models.OrderDetail
import java.util.ArrayList

class PopupModalActionData(
    @SerializedName(
        "Heading"
    ) val heading: String? = null,
    @SerializedName(
        "Image"
    ) val imageUrl: String? = null,
    @SerializedName(
        "Message"
    ) val message: String? = null,
    @SerializedName(
        "OrderNumber"
    ) val orderNumber: String? = null,
    @SerializedName(
        "CTAs"
    ) val ctas: List<PopupModalCTA?>? = null,
    @SerializedName(
        "ShowDismissCTA"
    ) val showDismissCta: Boolean? = null,
    @SerializedName(
        "DismissCTATrackingParams"
    ) val dismissCtaTrackingParams: JsonElement? = null,
    @SerializedName(
        "Rating"
    ) val rating: Rating? = null,

    @SerializedName(
        "OrderDetail"
    ) val orderDetail: OrderDetail? = null,

    @SerializedName(
        "Comment"
    ) val comment: CommentData? = null,

    @SerializedName(
        "EntityRating"
    ) var entityRating: Int? = null,

    @SerializedName(
        "OrderId"
    ) var orderId: Int? = null,

    @SerializedName(
        "ProductId"
    ) var productId: Int? = null,

    @SerializedName(
        "EntityType"
    ) var entityType: String? = null



) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes. A new field needs its read and write
     * inserted at the same position in both places, or every later value is read from the wrong
     * offset.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // This runs only when the presence int was 1. The size is the number of per-element
            // entries that follow: for example, size 2 with a null first CTA reads 0, then 1
            // followed by that CTA's fields.
            val size = parcel.readInt()
            val ctas = ArrayList<PopupModalCTA?>(size)
            for (i in 0 until size) {
                ctas.add(if (parcel.readInt() == 0) null else PopupModalCTA.createFromParcel(parcel))
            }
            ctas
        },
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString()?.let { JsonParser.parseString(it) },
        parcel.run { if (readInt() == 0) null else Rating.CREATOR.createFromParcel(parcel) },
        parcel.readParcelable(PopupModalActionData::class.java.classLoader),
        parcel.readParcelable(PopupModalActionData::class.java.classLoader),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()


    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        parcel.writeString(imageUrl)
        parcel.writeString(message)
        parcel.writeString(orderNumber)
        // A null list and an empty list stay distinct: null writes just 0, while an empty list
        // writes 1 and then size 0.
        if (ctas == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ctas.size)
            val iter = ctas.iterator()
            while (iter.hasNext()) {
                val it = iter.next()

                // Each element carries its own 0/1 flag, so null entries inside the list survive
                // the round trip.
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }

        if (showDismissCta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean? becomes two ints. For example, false writes 1 then 0, true writes 1
            // then 1, and null writes only 0.
            parcel.writeInt(if (showDismissCta) 1 else 0)
        }
        // Writes the JsonElement as JSON text, which the constructor reparses with
        // JsonParser.parseString. Null writes a null string, which reads back as null and skips
        // parsing.
        parcel.writeString(dismissCtaTrackingParams?.toString())

        if (rating == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rating.writeToParcel(parcel, flags)
        }

        // writeParcelable stores the class name with the value and handles null itself, so no
        // presence flag is needed. On read, readParcelable uses the given class loader to resolve
        // that class.
        parcel.writeParcelable(orderDetail, flags)
        parcel.writeParcelable(comment, flags)
        // Copies the var into a local so the null check and the write use the same value, which
        // lets the compiler smart-cast it to Int. The same pattern follows for orderId and
        // productId.
        val entityRating = this.entityRating
        if (entityRating == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(entityRating)
        }
        val orderId = this.orderId
        if (orderId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(orderId)
        }
        val productId = this.productId
        if (productId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(productId)
        }
        parcel.writeString(entityType)


    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PopupModalActionData> {
        override fun createFromParcel(parcel: Parcel): PopupModalActionData {
            return PopupModalActionData(parcel)
        }

        override fun newArray(size: Int): Array<PopupModalActionData?> {
            return arrayOfNulls(size)
        }
    }
}
