/*
 * Holds the restaurant ids and deeplink parameters for a menu refresh, along with further mutable
 * fields that Gson fills from their own keys.
 */
package com.zomato.android.zcommons.refreshAction.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MenuRefreshPageData(
    @Expose
    @SerializedName("current_res_id")
    val currentResId: String? = null,
    @Expose
    @SerializedName("updated_res_id")
    val updatedResId: String? = null,
    @Expose
    @SerializedName("deeplink_postback_params")
    val deeplinkPostbackParams: String? = null,
    @Expose
    @SerializedName("deeplink_params")
    var deeplinkParams: String? = null
) : Serializable {
    /**
     * The properties declared in this body are outside the constructor, so the generated equals,
     * hashCode, copy and toString ignore them.
     */
    @Expose
    @SerializedName("cart_post_params")
    var cartPostParams: String? = null
    @Expose
    @SerializedName("source")
    var source: String? = null
    @Expose
    @SerializedName("query_params")
    var queryParams: String? = null
    @Expose
    @SerializedName("should_dismiss")
    var shouldDismiss: Boolean? = null
    @Expose
    @SerializedName("should_remove_group_context")
    var shouldRemoveGroupContext: Boolean? = null
}
