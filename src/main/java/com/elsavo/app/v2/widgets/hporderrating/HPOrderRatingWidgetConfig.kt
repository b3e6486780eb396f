/*
 * Holds the data for an order-rating widget: the order detail, the list of rating options, the
 * rating the user picked, and the type name and view type reported to the widget framework.
 * Instances can be deep-copied, written to and rebuilt from a Parcel, and compared by value.
 * writeToParcel and CREATOR must keep the same field order and presence flags, because the reader
 * consumes values in exactly the sequence they were written.
 */
package com.elsavo.app.v2.widgets.hporderrating

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.network.GsonHolder
import com.elsavo.app.hpuikit.models.OrderDetail
import com.elsavo.app.v2.beans.RatingMeta
import com.elsavo.app.v2.widgets.HPWidgetConfig

/**
 * selectedRating is the only mutable property. The view sets it on a copy before raising the click
 * event, so the bound config keeps its value.
 */
class HPOrderRatingWidgetConfig constructor(
    val orderDetail: OrderDetail? = null,
    var selectedRating: Int? = null,
    val orderRatings: List<RatingMeta>?,
    val type: String = "hp_order_rating_item_widget",
    val typeInt: Int = 32
) : HPWidgetConfig(), Parcelable {

    /**
     * Both getters return the constructor values, so the defaults apply unless a caller passes
     * others.
     */
    override fun getTypeName(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    /**
     * Builds an independent instance so a caller can change selectedRating without touching this
     * one. It then calls copyFrom(this) on the new instance for whatever the base class copies.
     */
    override fun copy(): HPWidgetConfig {
        // Deep copy of the order detail through a JSON round trip
        val newDetail = try {
            orderDetail?.let {
                val gson = GsonHolder.gson
                gson.fromJson(gson.toJson(it), OrderDetail::class.java)
            }
        } catch (ex: Exception) {
            // If serializing or parsing throws, the copy gets a null order detail instead of
            // failing.
            null
        }
        return HPOrderRatingWidgetConfig(
            orderDetail = newDetail,
            selectedRating = selectedRating,
            orderRatings = orderRatings?.map {
                // A new list is built from each element's own copy(), so the two configs never
                // share the list.
                it.copy()
            },
            type = type,
            typeInt = typeInt
        ).also { it.copyFrom(this) }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(orderDetail, flags)
        // Parcel has no nullable Int, so a presence flag comes first. For example, rating 4 is
        // written as 1, 4, and null is written as 0 alone.
        val rating = selectedRating
        if (rating == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(rating)
        }
        // The list is written as a flag, then the size, then each element. For example, two
        // ratings are written as 1, 2, first element, second element.
        val ratings = orderRatings
        if (ratings == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(ratings.size)
            ratings.forEach {
                it.writeToParcel(out, flags)
            }
        }
        out.writeString(type)
        out.writeInt(typeInt)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the five constructor properties are compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HPOrderRatingWidgetConfig) return false
        if (orderDetail != other.orderDetail) return false
        if (selectedRating != other.selectedRating) return false
        if (orderRatings != other.orderRatings) return false
        if (type != other.type) return false
        if (typeInt != other.typeInt) return false
        return true
    }

    /**
     * Combines the same five properties that equals compares, multiplying by 31 at each step; a
     * null contributes 0.
     */
    override fun hashCode(): Int {
        var result = orderDetail?.hashCode() ?: 0
        result = result * 31 + (selectedRating?.hashCode() ?: 0)
        result = result * 31 + (orderRatings?.hashCode() ?: 0)
        result = result * 31 + type.hashCode()
        result = result * 31 + typeInt
        return result
    }

    override fun toString(): String {
        return "HPOrderRatingWidgetConfig(orderDetail=$orderDetail, selectedRating=$selectedRating, " +
            "orderRatings=$orderRatings, type=$type, typeInt=$typeInt)"
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<HPOrderRatingWidgetConfig> {
                // Reads in writeToParcel's order. A zero flag yields null without reading a value.
                // A nonzero flag reads the value, or the size followed by that many RatingMeta
                // entries.
                override fun createFromParcel(parcel: Parcel): HPOrderRatingWidgetConfig {
                    return HPOrderRatingWidgetConfig(
                        parcel.readParcelable(HPOrderRatingWidgetConfig::class.java.classLoader),
                        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                        parcel.readInt().takeIf { it != 0 }?.let {
                            mutableListOf<RatingMeta>().apply {
                                repeat(parcel.readInt()) {
                                    add(RatingMeta.CREATOR.createFromParcel(parcel))
                                }
                            }
                        },
                        parcel.readString()!!,
                        parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<HPOrderRatingWidgetConfig?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
