/*
 * Snippet model parsed with Gson that holds a list of form input fields under input_fields plus an
 * id. It can be placed as a list snippet item and identified by that id.
 */
package com.zomato.ui.lib.data.formfieldtype3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.textfield.FormFieldData
import java.io.Serializable

/**
 * Both properties default to null, so a payload that lacks either key leaves it null and callers
 * must null-check.
 */
class FormFieldDataType3(
    @SerializedName("input_fields") @Expose val inputFields: ArrayList<FormFieldData>? = null,
    @SerializedName("id") @Expose override val id: String? = null,
    inputData: HashMap<String, Any> = HashMap<String, Any>()
) : BaseSnippetData(), SnippetItem, Serializable, Identifiable
