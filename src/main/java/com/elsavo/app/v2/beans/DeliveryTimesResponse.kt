/*
 * Holds delivery slot data parsed by Gson under both the deliveryTimeSlots and deliveryTimeSlotsV2
 * keys, plus a message and a nudge Tag, and flattens it into a Parcel. writeToParcel and
 * createFromParcel must walk the fields in exactly the same order: old slots, V2 slots, message,
 * nudge. Any mismatch shifts every later read.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeliveryTimesResponse(
		@SerializedName("deliveryTimeSlots")
		val deliveryTimes: List<DeliveryTime>? = null,
		@SerializedName("deliveryTimeSlotsV2")
		val deliveryTimesV2: List<DeliveryTimeV2>? = null,
		@SerializedName("deliveryMessage")
		val deliveryMessage: String? = null,
		@SerializedName("deliveryNudge")
		val deliveryNudge : Tag? =null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Lists are written as presence flag, size, then each element
		if (deliveryTimes == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The size tells the reader how many elements follow and sizes its ArrayList up front,
			// and an empty list writes flag 1 and size 0, so it comes back as an empty list rather
			// than null.
			parcel.writeInt(deliveryTimes.size)
			for (item in deliveryTimes) {
				item.writeToParcel(parcel, flags)
			}
		}
		if (deliveryTimesV2 == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(deliveryTimesV2.size)
			for (item in deliveryTimesV2) {
				item.writeToParcel(parcel, flags)
			}
		}
		// Parcel strings carry their own null marker, so no presence flag is written for the
		// message.
		parcel.writeString(deliveryMessage)
		if (deliveryNudge == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			deliveryNudge.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<DeliveryTimesResponse> {
		override fun createFromParcel(parcel: Parcel): DeliveryTimesResponse {
			val deliveryTimes = if (parcel.readInt() == 0) {
				null
			} else {
				val size = parcel.readInt()
				val list = ArrayList<DeliveryTime>(size)
				repeat(size) { list.add(DeliveryTime.CREATOR.createFromParcel(parcel)) }
				list
			}
			val deliveryTimesV2 = if (parcel.readInt() == 0) {
				null
			} else {
				val size = parcel.readInt()
				val list = ArrayList<DeliveryTimeV2>(size)
				repeat(size) { list.add(DeliveryTimeV2.CREATOR.createFromParcel(parcel)) }
				list
			}
			val deliveryMessage = parcel.readString()
			// The nudge read tests for nonzero while the list reads test for zero, and both agree
			// with the 0/1 flags written above.
			val deliveryNudge = if (parcel.readInt() != 0) Tag.CREATOR.createFromParcel(parcel) else null
			return DeliveryTimesResponse(deliveryTimes, deliveryTimesV2, deliveryMessage, deliveryNudge)
		}

		override fun newArray(size: Int): Array<DeliveryTimesResponse?> {
			return arrayOfNulls(size)
		}
	}
}
