package payments.zomato.paymentkit.basePaymentHelper.newBaseCart

import com.zomato.ui.lib.snippets.GenericCartButton
import payments.zomato.paymentkit.basePaymentHelper.CartPaymentFailureData
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PostOrderPaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest

/**
 * Base of a checkout's payment helper: what the cart button shows in each state, and the order
 * and payment data the payment calls are made with.
 */
abstract class BaseCartHelper(
    protected val genericCartView: GenericCartViewImpl,
    protected val paymentView: PaymentViewImpl
) {

    abstract fun getPlaceOrderCartButtonData(): GenericCartButton.GenericCartButtonData

    abstract fun getPhoneVerificationCartButtonData(): GenericCartButton.GenericCartButtonData

    abstract fun getFetchingDefaultPaymentCartButtonData(): GenericCartButton.GenericCartButtonData

    abstract fun getPayBillInProgressCartButtonData(): GenericCartButton.GenericCartButtonData

    abstract fun getBothLoadersCartButtonData(): GenericCartButton.GenericCartButtonData

    abstract fun getPostOrderPaymentRequest(): PostOrderPaymentRequest

    abstract fun getPreMakeOrderModel(): PreOrderPaymentRequest

    abstract fun getOrderId(): String

    abstract fun getPaymentHash(): String

    abstract fun getPaymentConfigParams(): String

    abstract fun getDefaultPaymentMethodRequest(): DefaultPaymentMethodRequest

    abstract fun getPaymentFailureData(): CartPaymentFailureData?
}
