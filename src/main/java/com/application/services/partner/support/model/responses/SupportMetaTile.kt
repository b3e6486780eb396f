package com.application.services.partner.support.model.responses

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.data.model.order.AppMessage
import com.application.services.partner.support.ui.viewrenderers.ExpandableTimelineTileData
import com.application.services.partner.support.ui.viewrenderers.RatingTileData
import com.application.services.partner.support.ui.viewrenderers.SupportRiderDetailsData
import com.application.services.partner.support.ui.viewrenderers.SupportTileActionData
import com.application.services.partner.ui.snippet.model.ButtonConfig
import com.application.services.partner.ui.snippet.model.ImageConfig
import com.application.services.partner.ui.snippet.model.SpacingConfigData
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import com.application.services.partner.ui.viewrenderers.SearchBarData

/**
 * One tile of a support page. type names the tile ("accordion", "carousel", "option_tile" ...) and
 * decides the class that data is read into; config holds the tile's spacing.
 */
@JsonAdapter(SupportMetaTile.Deserializer::class)
data class SupportMetaTile(
    @Expose @SerializedName("type")
    val type: String? = null,
    @Expose @SerializedName("data")
    val data: Any? = null,
    @Expose @SerializedName("config")
    val config: SpacingConfigData? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeValue(data)
        parcel.writeParcelable(config, flags)
    }

    override fun describeContents(): Int = 0

    /**
     * Reads data into the class its tile type names; a type without one keeps the raw JSON, which
     * the curator skips.
     */
    class Deserializer : JsonDeserializer<SupportMetaTile> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): SupportMetaTile {
            val obj = json.asJsonObject
            val type = obj.get("type")?.takeIf { it.isJsonPrimitive }?.asString
            val dataJson = obj.get("data")
            val dataType: Type? = when (type) {
                "banner_text", "text", "bullet_list" -> SupportText::class.java
                "accordion" -> AccordionTile::class.java
                "date_time_picker" -> DateTimePickerTile::class.java
                "button" -> ButtonConfig::class.java
                "rating" -> RatingTileData::class.java
                "ticket" -> TicketTile::class.java
                "search_bar" -> SearchBarData::class.java
                "rider_details" -> SupportRiderDetailsData::class.java
                "option_tile", "grid_view" -> object : TypeToken<List<SupportOption>>() {}.type
                "expandable_timeline" -> ExpandableTimelineTileData::class.java
                "carousel" -> CarouselTile::class.java
                "icon_text" -> AppMessage::class.java
                "chat", "raise_ticket" -> SupportTileActionData::class.java
                "image" -> ImageConfig::class.java
                else -> null
            }
            val data: Any? = if (dataJson == null || dataJson.isJsonNull) null
            else if (dataType != null) context.deserialize<Any?>(dataJson, dataType) else dataJson
            val config = obj.get("config")?.let { context.deserialize<SpacingConfigData?>(it, SpacingConfigData::class.java) }
            return SupportMetaTile(type, data, config)
        }
    }

    companion object CREATOR : Parcelable.Creator<SupportMetaTile> {
        override fun createFromParcel(parcel: Parcel): SupportMetaTile = SupportMetaTile(
            parcel.readString(),
            parcel.readValue(SupportMetaTile::class.java.classLoader),
            parcel.readParcelable(SpacingConfigData::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<SupportMetaTile?> = arrayOfNulls(size)
    }
}
