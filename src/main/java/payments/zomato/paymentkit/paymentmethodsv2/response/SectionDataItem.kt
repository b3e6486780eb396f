package payments.zomato.paymentkit.paymentmethodsv2.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.ZWallet

/**
 * One entry of a payment section. Each non-null option object (a method, card, bank, wallet,
 * UPI id, bank transfer or pay on delivery) is shown as its own row; action names the screen a
 * tap opens, and isPromoEligible ("1" or "0") whether the applied promo works with it.
 */
data class SectionDataItem(
    @SerializedName("payment_method_object")
    @Expose
    val paymentMethodObject: Subtype? = null,

    @SerializedName("card")
    @Expose
    val card: ZCard? = null,

    @SerializedName("bank")
    @Expose
    val bank: ZBank? = null,

    @SerializedName("wallet")
    @Expose
    val wallet: ZWallet? = null,

    @SerializedName("upi")
    @Expose
    val upi: ZUpi? = null,

    @SerializedName("upi_collect")
    @Expose
    val upiCollect: ZUPICollect? = null,

    @SerializedName("bank_transfer")
    @Expose
    val bankTransfer: ZBank? = null,

    @SerializedName("pay_on_delivery")
    @Expose
    val payOnDelivery: ZPayOnDelivery? = null,

    @SerializedName("action")
    @Expose
    val action: String? = null,

    @SerializedName("is_promo_eligible")
    @Expose
    val isPromoEligible: String? = null
) : Serializable
