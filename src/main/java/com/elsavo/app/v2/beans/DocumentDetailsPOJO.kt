/*
 * Wraps the response object under the JSON key "response" for Gson and makes it a Parcelable. It
 * writes a presence flag followed by the response's own fields, and the CREATOR delegates back to
 * DocumentDetailsResponse.CREATOR.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DocumentDetailsPOJO(
    @SerializedName("response")
    val response: DocumentDetailsResponse? = null
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null response is written as just 0, and a present one as 1 followed by its contents.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (response == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            response.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<DocumentDetailsPOJO> {
        /**
         * The flag is read first, so a 0 yields a null response without calling the nested
         * creator.
         */
        override fun createFromParcel(parcel: Parcel): DocumentDetailsPOJO {
            return DocumentDetailsPOJO(
                if (parcel.readInt() == 0) null else DocumentDetailsResponse.CREATOR.createFromParcel(
                    parcel
                ),
            )
        }

        override fun newArray(size: Int): Array<DocumentDetailsPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
