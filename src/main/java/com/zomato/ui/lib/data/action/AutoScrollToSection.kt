/*
 * Scroll target made of a section_type string plus a data payload whose concrete type depends on
 * that string. The nested deserializer, attached through @JsonAdapter, reads section_type first,
 * picks a type token from it, and then parses the object stored under a key named after the
 * section type.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import java.io.Serializable
import java.lang.reflect.Type

@JsonAdapter(AutoScrollToSection.AutoScrollToSectionJsonDeserializer::class)
open class AutoScrollToSection(
    @SerializedName("section_type")
    @Expose
    private val sectionType: String? = null,

    val data: Any? = null
) : Serializable {

    companion object

    class AutoScrollToSectionJsonDeserializer() : JsonDeserializer<AutoScrollToSection> {
        override fun deserialize(
            jsonElement: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): AutoScrollToSection {
            val jsonObject = jsonElement?.asJsonObject
            val sectionTypeJson = jsonObject?.get("section_type")
            val sectionType = AtomicLibUtils.providers?.getGson()?.fromJson(sectionTypeJson,String::class.java)

            // Matching ignores case, since lowercase() turns Menu_Item into menu_item; a null or
            // unknown section type yields no token and therefore null data.
            val dataType = when (sectionType?.lowercase()) {
                "menu_item" -> MenuItemTypeToken().type
                "category_header" -> CategoryHeaderTypeToken().type
                "order_item_card" -> OrderItemCardTypeToken().type
                else -> null
            }

            // The payload lookup uses the original string, so {"section_type":"Menu_Item"} matches
            // the menu item token but reads the key Menu_Item, not menu_item.
            return AutoScrollToSection(sectionType,
                dataType?.let { type -> AtomicLibUtils.providers?.getGson()?.fromJson<Any>(jsonObject?.get(sectionType), type) })
        }
    }
}
