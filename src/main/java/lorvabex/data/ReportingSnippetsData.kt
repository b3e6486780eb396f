/*
 * Bundles up to five optional snippet payloads for a reporting screen: a layout config, a
 * single-line text snippet, a multi-line text snippet, a table-style text snippet and a funnel
 * snippet. Gson fills them from JSON, and Parcelable support lets the whole bundle travel between
 * Android components. Each payload is written with writeParcelable and read back with
 * readParcelable in the same fixed order, so both methods must change together.
 */
package lorvabex.data

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.model.FunnelSnippet
import com.application.services.partner.ui.snippet.model.MultiLineTextSnippetType2Data
import com.application.services.partner.ui.snippet.model.SnippetLayoutConfigData
import com.application.services.partner.ui.snippet.model.TextSnippetType1
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReportingSnippetsData(
    @SerializedName("layout_config")
    @Expose
    val layoutConfigData: SnippetLayoutConfigData?,
    @SerializedName("text_snippet_type_1")
    @Expose
    val textSnippetType1: TextSnippetType1?,
    @SerializedName("multi_line_text_snippet_type_2")
    @Expose
    val multiLineTextSnippetType2: MultiLineTextSnippetType2Data?,
    @SerializedName("multi_line_text_snippet_type_5")
    @Expose
    val tableTextSnippetType: MultiLineTextSnippetType2Data?,
    @SerializedName("funnel_snippet")
    @Expose
    val funnelSnippet: FunnelSnippet?
): Parcelable {
    /**
     * Each readParcelable reads the class name stored by writeParcelable and resolves it with this
     * class's loader; a null field comes back as null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(ReportingSnippetsData::class.java.classLoader),
            parcel.readParcelable(ReportingSnippetsData::class.java.classLoader),
            parcel.readParcelable(ReportingSnippetsData::class.java.classLoader),
            parcel.readParcelable(ReportingSnippetsData::class.java.classLoader),
            parcel.readParcelable(ReportingSnippetsData::class.java.classLoader)

    ) {
    }

    /**
     * Field order here must match the five reads in the Parcel constructor exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(layoutConfigData, flags)
        parcel.writeParcelable(textSnippetType1, flags)
        parcel.writeParcelable(multiLineTextSnippetType2, flags)
        parcel.writeParcelable(tableTextSnippetType, flags)
        parcel.writeParcelable(funnelSnippet, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReportingSnippetsData> {
        override fun createFromParcel(parcel: Parcel): ReportingSnippetsData {
            return ReportingSnippetsData(parcel)
        }

        override fun newArray(size: Int): Array<ReportingSnippetsData?> {
            return arrayOfNulls(size)
        }
    }
}
