/*
 * Serializable, mutable model holding a post body and a page type, which meets TitleHolder by
 * making title another name for postBody.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.TitleHolder
import java.io.Serializable

data class ZomatoAwardsRefreshData(
    @SerializedName("post_body") @Expose var postBody: String? = null,
    @SerializedName("page_type") @Expose var pageType: String? = null
) : TitleHolder, Serializable {
    /**
     * No separate field backs title, so setting title overwrites postBody.
     */
    override var title: String?
        get() = postBody
        set(title) {
        postBody = title
    }
}
