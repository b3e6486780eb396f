package payments.zomato.paymentkit.models.initializesdk

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The user's country as used for phone number entry: its ISD code and flag image.
 */
data class CountryData(
    @SerializedName("country_isd_code")
    @Expose
    val countryISDCode: String? = null,

    @SerializedName("country_flag")
    @Expose
    val countryFlag: String? = null
) : Serializable {

    /** The outer "response" envelope. */
    data class Container(
        @SerializedName("response")
        @Expose
        val responseContainer: CountryData? = null
    ) : Serializable
}
