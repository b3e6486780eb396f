package payments.zomato.paymentkit.models

import java.io.Serializable

/**
 * The server's set-up for the no-CVV payment page of a saved card; it is handed unread to that
 * page.
 */
class NoCvvDetailsData : Serializable
