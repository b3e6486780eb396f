/*
 * Describes an API call that an action performs, with its URL, type, retry settings and request
 * inputs. It is read from JSON by Gson field names and passed between Android components as a
 * Parcelable. Inputs can be merged in later, and each merge replaces the stored map.
 */
package com.application.services.uikit.utils

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ApiCallActionData(
    @Expose
    @SerializedName("url")
    private val url: String? = null,
    @Expose
    @SerializedName("type")
    val type: String? = null,
    @Expose
    @SerializedName("retry_count")
    val retryCount: Int? = null,
    @Expose
    @SerializedName("retry_delay_in_millis")
    val retryDelayInMillis: Long? = null,
    @Expose
    @SerializedName("inputs")
    private var inputs: Map<String, String>? = null,
    @Expose
    @SerializedName("postback_params")
    val postbackParams: String? = null,
    @Expose
    @SerializedName("get_params")
    val getParams: String? = null
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiCallActionData) return false
        if (url != other.url) return false
        if (type != other.type) return false
        if (retryCount != other.retryCount) return false
        if (retryDelayInMillis != other.retryDelayInMillis) return false
        if (inputs != other.inputs) return false
        if (postbackParams != other.postbackParams) return false
        if (getParams != other.getParams) return false

        return true
    }

    /**
     * Kotlin's hashCode on a null value gives 0, so null fields are allowed here. Because
     * addInputs reassigns inputs, the hash changes after such a call.
     */
    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + retryCount.hashCode()
        result = 31 * result + retryDelayInMillis.hashCode()
        result = 31 * result + inputs.hashCode()
        result = 31 * result + postbackParams.hashCode()
        result = 31 * result + getParams.hashCode()
        return result
    }

    fun getUrl(): String? {
        return url
    }

    fun getInputs(): Map<String, String>? {
        return inputs
    }

    // Replaces inputs with a copy of the current ones merged with newInputs
    fun addInputs(newInputs: Map<String, String>) {
        // Later keys win: inputs {a=1} plus {a=2, b=3} gives {a=2, b=3}. Null inputs start from an
        // empty map.
        inputs = (inputs ?: emptyMap()).toMutableMap().apply {
            putAll(newInputs)
        }
    }

    /**
     * The same for a form's collected values (a selection sheet keeps them as Any?): each non-null
     * value is sent as its text, a key without a value is left out.
     */
    @JvmName("addCollectedInputs")
    fun addInputs(newInputs: Map<String, Any?>) {
        // With inputs null and newInputs {a=5, b=null}, the result is {a="5"}. A null value leaves
        // any existing entry for its key unchanged. JvmName keeps the two overloads apart, since
        // both erase to the same JVM signature.
        inputs = (inputs ?: emptyMap()).toMutableMap().apply {
            newInputs.forEach { (key, value) -> if (value != null) put(key, value.toString()) }
        }
    }

    companion object
}
