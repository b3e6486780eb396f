/*
 * Holds an icon, an action and an info popup message from the JSON fields Icon, Action and
 * InfoPopup, and passes them through a Parcel in that order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction
import com.zomato.ui.atomiclib.data.IconData

data class AiCamera(

	@field:SerializedName("Icon")
	val icon: IconData? = null,

	@field:SerializedName("Action")
	val action: CTAAction? = null,

	@field:SerializedName("InfoPopup")
	val infoPopupMessage: String? = null
) : Parcelable {
	/**
	 * The icon travels by Java serialization and is cast back to IconData?. The action comes
	 * through readParcelable with this class's loader, and the message is a plain string.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readSerializable() as IconData?,
		parcel.readParcelable(AiCamera::class.java.classLoader),
		parcel.readString()
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeSerializable(icon)
		parcel.writeParcelable(action, flags)
		parcel.writeString(infoPopupMessage)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<AiCamera> {
		override fun createFromParcel(parcel: Parcel): AiCamera {
			return AiCamera(parcel)
		}

		override fun newArray(size: Int): Array<AiCamera?> {
			return arrayOfNulls(size)
		}
	}
}
