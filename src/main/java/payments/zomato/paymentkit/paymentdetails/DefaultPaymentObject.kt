package payments.zomato.paymentkit.paymentdetails

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.ZWallet

/**
 * The option object of the user's preferred method; only the one matching its method type is set.
 */
data class DefaultPaymentObject(
    @SerializedName("wallet")
    @Expose
    val wallet: ZWallet? = null,

    @SerializedName("bank_transfer")
    @Expose
    val bankTransferOption: ZBank? = null,

    @SerializedName("upi")
    @Expose
    val upiOption: ZUpi? = null,

    @SerializedName("card")
    @Expose
    val card: ZCard? = null,

    @SerializedName("bank")
    @Expose
    val bank: ZBank? = null,

    @SerializedName("upi_collect")
    @Expose
    val upiCollect: ZUPICollect? = null,

    @SerializedName("pay_on_delivery")
    @Expose
    val payOnDelivery: ZPayOnDelivery? = null
) : Serializable
