/*
 * Wraps optional download data for Gson parsing and Parcelable transfer. The parcel holds an int
 * presence flag, followed by the data's own fields only when the flag is 1.
 */
package lorvabex.pages.download.reporting

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DownloadReportingResponse(
    @SerializedName("download_data")
    @Expose
    val downloadData: DownloadReportingData? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (downloadData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The data writes itself inline rather than through writeParcelable, so the reader
            // must use the matching creator directly.
            downloadData.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DownloadReportingResponse> {
        override fun createFromParcel(parcel: Parcel): DownloadReportingResponse {
            return DownloadReportingResponse(
                if (parcel.readInt() == 0) null else kotlinx.parcelize.parcelableCreator<DownloadReportingData>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<DownloadReportingResponse?> {
            return arrayOfNulls(size)
        }
    }
}
