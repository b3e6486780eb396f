/*
 * Holds the parameters for a cart page refresh, read by Gson from the annotated keys.
 * shouldNotProceedToPayment has no key annotation. As a TitleHolder, its title is only an alias
 * for postBody.
 */
package com.zomato.android.zcommons.refreshAction.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.TitleHolder
import java.io.Serializable

data class CartRefreshPageData(
    @Expose
    @SerializedName("show_partial_loader")
    val showPartialLoader: Boolean? = null,
    @Expose
    @SerializedName("additional_postback_params")
    val additionalPostbackParams: String? = null,
    @Expose
    @SerializedName("post_body")
    var postBody: String? = null,
    @Expose
    @SerializedName("post_params")
    var postParams: String? = null,
    @Expose
    @SerializedName("source")
    var source: String? = null,
    @Expose
    @SerializedName("service_type")
    var serviceType: String? = null,
    @Expose
    @SerializedName("from_service")
    var fromServiceType: String? = null,
    @Expose
    @SerializedName("context")
    var contextType: String? = null,
    @JvmField
    val shouldNotProceedToPayment: Boolean? = null
) : Serializable, TitleHolder {

    /**
     * Reading or setting title reads or writes postBody, so any code that sets a title replaces
     * the post body.
     */
    override var title: String?
        get() = postBody
        set(title) {
            postBody = title
        }
}
