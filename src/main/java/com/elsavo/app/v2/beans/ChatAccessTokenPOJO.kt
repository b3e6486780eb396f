/*
 * Wraps an optional AccessTokenObj read from the JSON key accessTokenObj. When parcelled, the
 * nested object's own fields are written inline after a presence flag instead of through
 * writeParcelable, so no class name is stored and the reader calls AccessTokenObj.CREATOR
 * directly.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ChatAccessTokenPOJO(
    @SerializedName("accessTokenObj")
    val accessTokenObj: AccessTokenObj? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (accessTokenObj == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested fields land in this same parcel, right after the flag of 1.
            accessTokenObj.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChatAccessTokenPOJO> {
            override fun createFromParcel(parcel: Parcel): ChatAccessTokenPOJO {
                return ChatAccessTokenPOJO(
                    if (parcel.readInt() == 0) null else AccessTokenObj.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<ChatAccessTokenPOJO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
