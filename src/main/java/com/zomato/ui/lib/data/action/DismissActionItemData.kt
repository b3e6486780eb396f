package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * Action data to dismiss the page or an element
 *
 * @param dismissInBackstack boolean to dismiss all pages in backstack
 * @param pageId id of page to be dismissed
 */
@JsonAdapter(DismissActionItemJsonDeserializer::class)
data class DismissActionItemData(
    @Expose
    @SerializedName("dismiss_in_backstack")
    var dismissInBackstack: Boolean? = false,
    @Expose
    @SerializedName("page_id")
    var pageId: String? = null,
    @Expose
    @SerializedName("delay")
    var delay: Float? = null
) : ActionItemData(), Serializable {
    /**
     * Empty companion object, left as a place for static extension functions.
     */
    companion object
}
