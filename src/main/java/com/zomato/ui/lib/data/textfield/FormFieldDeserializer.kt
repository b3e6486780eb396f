/*
 * Gson deserializer that turns one form-field JSON object into FormFieldData. It reads the shared
 * keys (type, id, icon, is_hidden, form_field_info, replacement_id) and uses the "type" string to
 * pick the concrete class for the field's payload. Both the icon and the payload are parsed with
 * the Gson instance from AtomicLibUtils.providers.
 */
package com.zomato.ui.lib.data.textfield

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import java.lang.reflect.Type

class FormFieldDeserializer : JsonDeserializer<FormFieldData> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): FormFieldData? {
        // asJsonObject throws if the element is not a JSON object, so arrays or primitives fail
        // here.
        val jsonObject = json?.asJsonObject
        val typeObject = jsonObject?.get("type")
        val idObject = jsonObject?.get("id")
        val formFieldsInfoObject = jsonObject?.get("form_field_info")
        val replacementIdObject = jsonObject?.get("replacement_id")
        // If no provider or Gson is available, the icon stays null and no payload is parsed.
        val gson = AtomicLibUtils.providers?.getGson()
        val iconObject = gson?.fromJson(jsonObject?.get("icon"), IconData::class.java)
        val isHiddenObject = jsonObject?.get("is_hidden")
        val jsonObjectInner = json?.asJsonObject
        var jsonElement: Any? = null
        val mType = typeObject?.asString
        if (mType != null) {
            // "textfield", "multi_line_textfield" and "textbox" share one token. An unlisted type
            // maps to null, so the payload stays null while the other fields are still filled.
            val type: Type? = when (mType) {
                "textfield", "multi_line_textfield" -> TextFieldDataTypeToken().type
                "dropdown", "dropdown_search", "multi_selection_dropdown_search" -> ZDropdownLayoutTypeToken().type
                "textbox" -> TextFieldDataTypeToken().type
                "checkbox_layout" -> CheckboxType1TypeToken().type
                "phone_number" -> PhoneNumberDataTypeToken().type
                "label" -> TextDataTypeToken().type
                "radio_button_layout" -> RadioButtonLayoutTypeToken().type
                "multi_checkbox" -> MultiCheckboxDataType1TypeToken().type
                else -> null
            }
            // The field's payload sits under a key named after its type
            val type1 = jsonObjectInner?.get(mType)
            if (type != null) {
                val gson1 = AtomicLibUtils.providers?.getGson()
                jsonElement = gson1?.fromJson<Any>(type1, type)
            }
        }
        // The top-level id overrides any id inside the payload, so
        // {"id":"a1","type":"textfield","textfield":{...}} yields a payload with id "a1".
        if(jsonElement is FormField && idObject!=null){
            (jsonElement as FormField).id = idObject.asString;
        }
        // Missing keys pass through as null rather than defaults.
        return FormFieldData(
            typeObject?.asString,
            idObject?.asString,
            iconObject,
            isHiddenObject?.asBoolean,
            formFieldsInfoObject?.asString,
            jsonElement,
            replacementIdObject?.asString
        )
    }
}
