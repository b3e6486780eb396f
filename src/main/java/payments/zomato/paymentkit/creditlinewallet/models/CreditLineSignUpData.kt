package payments.zomato.paymentkit.creditlinewallet.models

import java.io.Serializable

/**
 * The credit-line wallet sign-up page's content, shown by the sign-up page.
 */
class CreditLineSignUpData : Serializable
