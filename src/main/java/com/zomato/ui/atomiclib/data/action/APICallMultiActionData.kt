/*
 * Describes an API call whose reply is parsed as an APICallMultiActionResponse. Gson fills the
 * annotated fields from JSON; when the object is built in code instead, the constructor arguments
 * seed the fields.
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class APICallMultiActionData(
    url: String? = null,
    body: String? = null,
    type: String? = null,
    postbackParams: String? = null,
    shouldNotUseV2: Boolean? = null
) : Serializable {
    @Expose
    @SerializedName("url")
    val url: String? = url

    @Expose
    @SerializedName(value = "body", alternate = ["post_body"])
    var body: String? = body
        private set

    @Expose
    @SerializedName(value = "request_type", alternate = ["type"])
    val type: String? = type

    @Expose
    @SerializedName("postback_params")
    val postbackParams: String? = postbackParams

    @Expose
    @SerializedName("should_not_use_v2")
    val shouldNotUseV2: Boolean? = shouldNotUseV2

    /**
     * Fixed to APICallMultiActionResponse for every instance, and it carries no Gson annotations.
     */
    val responseClass: Class<APICallMultiActionResponse> = APICallMultiActionResponse::class.java
}
