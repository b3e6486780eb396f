/*
 * Title and subtitle text for a payment methods response header, each with its own color string;
 * all four are optional and default to null.
 */
package payments.zomato.paymentkit.paymentmethodsv2.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor.
 */
data class Header(
    @SerializedName("title")
    @Expose
    val title: String? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: String? = null,
    @SerializedName("title_color")
    @Expose
    val titleColor: String? = null,
    @SerializedName("subtitle_color")
    @Expose
    val subtitleColor: String? = null
) : Serializable
