/*
 * Holds one form field's type, id, icon, visibility and payload. Gson builds it through
 * FormFieldDeserializer instead of reflecting over its fields.
 */
package com.zomato.ui.lib.data.textfield

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import java.io.Serializable

/**
 * payload carries no Gson annotation, so its value comes only through this constructor.
 */
@JsonAdapter(FormFieldDeserializer::class)
class FormFieldData constructor(
  @Expose @SerializedName("type") val type: String?,
  @Expose @SerializedName("id") val id: String?,
  @Expose @SerializedName("icon") var icon: IconData?,
  @Expose @SerializedName("is_hidden") var isHidden: Boolean?,
  @Expose @SerializedName("form_field_info") private var formFieldInfo: String?,
  val payload: Any?,
  @Expose @SerializedName("replacement_id") private var replacementId: String? = null
) : Serializable, SnippetItem, AnimatableItem {
  companion object {}
}
