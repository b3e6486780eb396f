/*
 * Links a template id and a field id to one value. All three are mutable vars, so callers can
 * change a mapping after parsing.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FieldTemplateMapping(@SerializedName("template_id") @Expose private var templateId: Int? = null,
                                @SerializedName("field_id") @Expose private var fieldId: String? = null,
                                @SerializedName("field_value") @Expose private var fieldValue: String? = null) : Serializable
