package payments.zomato.paymentkit.basePaymentHelper

import android.content.Context
import android.os.Bundle
import com.zomato.ui.lib.snippets.GenericCartButton
import payments.zomato.paymentkit.models.PaymentInstrument

/**
 * The payment section of the cart button for [paymentInstrument]: its image, name and
 * description, the subtitle on the right in its colour.
 */
@Suppress("UNUSED_PARAMETER")
internal fun getResolvedPaymentData(context: Context, paymentInstrument: PaymentInstrument): GenericCartButton.GenericPaymentData =
    GenericCartButton.GenericPaymentData(
        imageUrl = paymentInstrument.imageURL,
        titleText = paymentInstrument.displayText ?: paymentInstrument.title,
        subTitle = paymentInstrument.description ?: paymentInstrument.subtitle,
        subTitleSuffixIconData = paymentInstrument.rightSubtitle,
        suffixColor = paymentInstrument.rightSubtitleColor,
    ).apply {
        isPaymentVisible = true
    }

/**
 * The extras of the host's personal details screen when the cart needs a verified phone: where
 * the request comes from ([sourceType]), the user's country and ISD code, phone number and name.
 */
internal fun getPhoneVerificationBundle(
    sourceType: String,
    countryId: Int,
    isdCode: Int,
    phoneNumber: String,
    userName: String?,
): Bundle = Bundle().apply {
    putString("source", sourceType)
    putInt("country_id", countryId)
    putInt("isd_code", isdCode)
    putString("phone_number", phoneNumber)
    putString("user_name", userName)
}
