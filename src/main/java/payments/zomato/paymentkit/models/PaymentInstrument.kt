package payments.zomato.paymentkit.models

import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable
import payments.zomato.paymentkit.wallets.ZWallet

/**
 * The payment option chosen by the user, in the flat form the checkout and the host app read:
 * what to show (text, image, subtitle, description and their colours) and what to pay with
 * (method type and id, the option object itself, post params).
 */
class PaymentInstrument(
    payMode: String? = null,
    payImgUrl: String? = null,
    val paymentMethodType: String? = null,
    val paymentMethodId: String? = null,
    subTitle: String? = null,
    subTitleColor: String? = null,
    val description: String? = null,
    val descriptionColor: String? = null,
    val status: String? = null,
    val defaultObject: Any? = null,
    val type: String? = null,
    val title: String? = null,
    val cartCheckoutText: String? = null,
    val rightSubtitle: String? = null,
    val rightSubtitleColor: String? = null,
    var postParams: String? = null,
    isRetainable: Boolean? = null,
    shouldRetainPaymentMethod: Boolean? = null,
    val showDefaultPayment: Boolean? = null,
    descriptionTextData: ColorData? = null,
    descriptionBackgroundData: ColorData? = null,
    val walletType: String? = null,
    val paymentForwardParams: String? = null,
    val wallet: String? = null
) : Serializable {

    val displayText: String? = payMode
    val imageURL: String? = payImgUrl
    val subtitle: String? = subTitle
    val subtitleColor: String? = subTitleColor
    val shouldRetainPaymentMethod: Boolean? = shouldRetainPaymentMethod ?: isRetainable
    val descriptionColorData: ColorData? = descriptionTextData
    val descriptionBgColorData: ColorData? = descriptionBackgroundData

    /** The user's credits wallet, when credits pay for part of the order. */
    var zomatoMoney: ZWallet? = null

    /** The option object a UPI or collect instrument was built from. */
    var subPaymentInstrument: Any? = null
        private set

    /** The generic method name ("upi") and the option's own name, as sent for promos. */
    var paymentMethod: String? = null
        private set
    var methodName: String? = null
        private set

    /**
     * The type the promo page matches against: the specific wallet when one is set, the method
     * name for UPI, else the payment method type.
     */
    val paymentMethodTypeForPromo: String?
        get() = wallet ?: paymentMethod ?: paymentMethodType

    constructor(
        displayText: String?,
        imageUrl: String?,
        paymentMethodType: String?,
        id: String?,
        subtitle: String? = null,
        subtitleColor: String? = null,
        description: String? = null,
        description_color: String? = null,
        status: String? = null,
        subPaymentInstrument: Any? = null,
        paymentMethod: String? = null,
        methodName: String? = null,
        postParams: String? = null,
        shouldRetainPaymentMethod: Boolean? = null
    ) : this(
        payMode = displayText,
        payImgUrl = imageUrl,
        paymentMethodType = paymentMethodType,
        paymentMethodId = id,
        subTitle = subtitle,
        subTitleColor = subtitleColor,
        description = description,
        descriptionColor = description_color,
        status = status,
        defaultObject = subPaymentInstrument,
        type = paymentMethodType,
        title = displayText,
        postParams = postParams,
        shouldRetainPaymentMethod = shouldRetainPaymentMethod
    ) {
        this.subPaymentInstrument = subPaymentInstrument
        this.paymentMethod = paymentMethod
        this.methodName = methodName
    }
}
