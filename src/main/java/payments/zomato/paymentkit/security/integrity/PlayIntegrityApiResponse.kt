/*
 * Gson model for the device-validity reply. The helper treats status "failed" as an invalid
 * response and reads is_valid_device false as flagged. It does not read the retry fields.
 */
package payments.zomato.paymentkit.security.integrity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PlayIntegrityApiResponse(
    @Expose
    @SerializedName("status")
    val status: String?,
    @Expose
    @SerializedName("is_valid_device")
    val isValid: Boolean?,
    @Expose
    @SerializedName("retry_count")
    val retryCount : Int?,
    @Expose
    @SerializedName("max_retry_count")
    val maxRetryCount : Int?,
) : Serializable
