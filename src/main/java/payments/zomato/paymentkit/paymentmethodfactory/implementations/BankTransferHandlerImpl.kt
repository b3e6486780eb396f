/*
 * Maps a ZBank to a PaymentInstrument of type bank_transfer and keeps the ZBank itself as
 * defaultObject; this handler has no eligibility or request-building step of its own.
 */
package payments.zomato.paymentkit.paymentmethodfactory.implementations

import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.BankTransferHandler

class BankTransferHandlerImpl : BankTransferHandler {

    /**
     * Same field mapping as netbanking except the type string: postParams falls back to
     * additionalParams only when null, and payMode and title both use the name.
     */
    override fun createBankTransferPaymentInstrument(zBankTransfer: ZBank): PaymentInstrument {
        return PaymentInstrument(
                payMode = zBankTransfer.name,
                payImgUrl = zBankTransfer.imageUrl,
                paymentMethodType = "bank_transfer",
                paymentMethodId = zBankTransfer.id.toString(),
                subTitle = zBankTransfer.subtitle,
                subTitleColor = zBankTransfer.subtitleColor,
                description = zBankTransfer.description,
                descriptionColor = zBankTransfer.descriptionColor,
                status = zBankTransfer.status.toString(),
                defaultObject = zBankTransfer,
                type = "bank_transfer",
                title = zBankTransfer.name,
                postParams =
                    zBankTransfer.postParams ?: zBankTransfer.additionalParams,
                isRetainable = zBankTransfer.shouldRetainPaymentMethod
        )
    }
}
