package com.elsavo.app.v2.utilities

import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.HPToastPOJO
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * The error object of a failed response: a code and message from the server and, when the server
 * wants one shown, a toast.
 */
@Parcelize
data class Error(
    @SerializedName("Code") val code: String? = null,
    @SerializedName("Message") val message: String? = null,
    @SerializedName("ErrorCode") val errorCode: String? = null,
    @SerializedName("Toast") val toast: HPToastPOJO? = null
) : Parcelable {

    /** The error's details as the server sent them, such as a failed cart update's suggestion. */
    @IgnoredOnParcel
    @SerializedName("Data") val data: JsonElement? = null

    /** [data] under the name the cart screens read it by. */
    val errorData: JsonElement?
        get() = data

    /** [message] under the name the cart screens read it by. */
    val errorMessage: String?
        get() = message

    /** [toast] under the name the cart screens read it by. */
    val toastData: HPToastPOJO?
        get() = toast
}
