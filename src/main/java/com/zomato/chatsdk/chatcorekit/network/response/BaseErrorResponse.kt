package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Pairs the "error" and "data" objects of a failed response. Either may be absent, and then it is
 * null.
 */
data class BaseErrorResponse(
    @Expose
    @SerializedName("error")
    val errorObject: ChatServerErrorResponse?,
    @Expose
    @SerializedName("data")
    val data: ChatServerErrorDataResponse?
) : Serializable {
    // The JSON key names, under which callers read these fields.
    val error: ChatServerErrorResponse? get() = errorObject
}
