/*
 * One rating option whose data payload is typed by its type string; Gson builds it through
 * FeedbackRateItemDeserializer, which never sets selected, so parsed items start unselected.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.JsonAdapter
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

@JsonAdapter(FeedbackRateItemDeserializer::class)
data class FeedbackRateItem(
    val type: String? = null,

    val data: Any? = null,

    val postKey: String? = null,

    val selected: Boolean = false


) : Serializable, BaseTrackingData() {

    companion object
}
