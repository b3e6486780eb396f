/*
 * Gson model of a FAQ page response: status message and flag, toolbar, background colour, and
 * results. Each results entry is decoded by TypeDataAdapter into a tag and payload. Faqs is
 * List<Any>, so Gson fills it with its default maps and lists.
 */
package com.zomato.android.zcommons.faq.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.faq.helpers.GenericFaqListDeserializer
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class GenericFaqResponse(
    @SerializedName("message")
    @Expose
    val message: String? = null,
    @SerializedName("success")
    @Expose
    val success: Boolean? = null,
    @SerializedName("toolbar")
    @Expose
    val toolbar: GenericFaqToolbarModel? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    @SerializedName("results")
    @Expose
    val results: List<GenericFaqListDeserializer.TypeData>? = null,

    @SerializedName("faqs")
    @Expose
    val faqs: List<Any>? = null
) : Serializable
