package payments.zomato.paymentkit.banksv2.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import payments.zomato.paymentkit.banks.ZBank
import java.io.Serializable

/**
 * The bank list endpoint's answer, read by the bank options page.
 */
class GetBanks(
    @SerializedName("banks")
    @Expose
    val banks: List<ZBank>? = null
) : Serializable
