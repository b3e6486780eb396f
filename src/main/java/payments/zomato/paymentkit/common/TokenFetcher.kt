package payments.zomato.paymentkit.common

/**
 * Supplies the payments access token. doInBackground may block, so it is called off the main
 * thread; null means no token could be fetched.
 */
abstract class TokenFetcher {
    abstract fun doInBackground(): String?
}
