/*
 * Describes an API request by id, url, post params and post body. id fulfils Identifiable, and
 * because it is final, subclasses cannot override it.
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import java.io.Serializable

open class ApiActionData(
    id: String? = null,
    url: String? = null,
    params: String? = null,
    postBody: String? = null,
    // Accepted but not stored
    completionListener: CompletionListener? = null
) : Serializable, Identifiable {
    @Expose
    @SerializedName("id")
    final override val id: String? = id

    @Expose
    @SerializedName("url")
    val url: String? = url

    @Expose
    @SerializedName("post_params")
    val params: String? = params

    @Expose
    @SerializedName("post_body")
    private var postBody: String? = postBody
}
