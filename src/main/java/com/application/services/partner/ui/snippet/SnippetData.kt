package com.application.services.partner.ui.snippet

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.model.SnippetLayoutConfigData
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.WriteWith

/**
 * Gson always parses this class through SnippetDeserializer rather than by its field annotations.
 */
@Parcelize
@JsonAdapter(SnippetDeserializer::class)
open class SnippetData(
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("layout_config") val layoutConfig: SnippetLayoutConfigData? = null,
    /**
     * Holds the type-specific payload. Being a var lets the deserializer set it after
     * construction. It is a constructor property so that the parcel carries it, after the type
     * and the layout config.
     */
    @Expose
    @SerializedName("data")
    var data: @WriteWith<SnippetPayloadParceler> Any? = null,
) : Parcelable

/**
 * Parcels a snippet's payload: raw JSON (a type the parser does not know) as its text, since a
 * Parcel cannot hold a JsonElement; a parsed model, a list of them or null by writeValue.
 */
object SnippetPayloadParceler : Parceler<Any?> {
    override fun create(parcel: Parcel): Any? =
        if (parcel.readInt() != 0) JsonParser.parseString(parcel.readString()!!) else parcel.readValue(SnippetData::class.java.classLoader)

    override fun Any?.write(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (this is JsonElement) 1 else 0)
        if (this is JsonElement) parcel.writeString(toString()) else parcel.writeValue(this)
    }
}
