/*
 * Carries an accordion widget's payload, mapped from JSON through Gson keys, and flattens it into
 * an Android Parcel. The Parcel constructor must read fields in exactly the order writeToParcel
 * writes them: the id string, then two Serializable objects, then each nested object behind an int
 * presence flag.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator

data class HPAccordionWidget2Data(
    @SerializedName(alternate = [], value = "WidgetId")
    val widgetId: String? = null,
    @SerializedName(alternate = [], value = "Title")
    val title: TextData2? = null,
    @SerializedName(alternate = [], value = "Separator")
    val separator: SnippetConfigSeparator? = null,
    @SerializedName(alternate = [], value = "AccordionConfig")
    val accordionConfig: HPAccordionConfig? = null,
    @SerializedName(alternate = [], value = "Content")
    val accordionContent: HPAccordionContentData? = null
) : Parcelable {
    /**
     * For each nested object, a flag of 0 means it was null and nothing else was written for it.
     * Any other value means its own fields follow immediately.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readSerializable() as TextData2?,
        parcel.readSerializable() as SnippetConfigSeparator?,
        parcel.readInt().let { if (it == 0) null else HPAccordionConfig.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else HPAccordionContentData.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(widgetId)
        parcel.writeSerializable(title)
        parcel.writeSerializable(separator)
        // The flag is written even when the value is present, which keeps the stream aligned. For
        // example, a null config leaves just 0 in the parcel, followed directly by the content
        // flag.
        parcel.writeInt(if (accordionConfig == null) 0 else 1)
        accordionConfig?.writeToParcel(parcel, flags)
        parcel.writeInt(if (accordionContent == null) 0 else 1)
        accordionContent?.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPAccordionWidget2Data> {
        override fun createFromParcel(parcel: Parcel): HPAccordionWidget2Data {
            return HPAccordionWidget2Data(parcel)
        }

        override fun newArray(size: Int): Array<HPAccordionWidget2Data?> {
            return arrayOfNulls(size)
        }
    }
}
