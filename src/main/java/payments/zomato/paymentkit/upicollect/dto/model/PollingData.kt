/*
 * Holds the text, image, instruction and snippet content for a polling screen, plus the interval
 * read from the timer key. Gson fills it from JSON keys, and Serializable lets it travel between
 * Android components.
 */
package payments.zomato.paymentkit.upicollect.dto.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

import payments.zomato.paymentkit.ui.multiimagetext.MultiImageTextSnippetData

data class PollingData(@SerializedName("title") @Expose val title: String?,
                       @SerializedName("message") @Expose val message: String?,
                       @SerializedName("header") @Expose val header: String?,
                       @SerializedName("image_url") @Expose val image_url: String?,
                       @SerializedName("description1") @Expose val description1: String?,
                       @SerializedName("description2") @Expose val description2: String?,
                       @SerializedName("instructions") @Expose val instructions: List<String>?,
                       @SerializedName("multi_image_text_snippet") @Expose val multiImageTextSnippetData: MultiImageTextSnippetData?,
                       @SerializedName("timer") @Expose val pollingInterval: Int) : Serializable
