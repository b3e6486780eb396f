package payments.zomato.paymentkit.paymentdetails

import java.io.Serializable

/**
 * Click action data that starts linking the Amazon Pay wallet through its SDK.
 */
class LinkAmazonPayWalletData : Serializable
