package payments.zomato.paymentkit.premiumcheckout

import java.io.Serializable

/**
 * The premium-checkout set-up the make-payment response carries for the premium checkout page;
 * the payment flow hands it on unread.
 */
class PremiumCheckoutInfo : Serializable
