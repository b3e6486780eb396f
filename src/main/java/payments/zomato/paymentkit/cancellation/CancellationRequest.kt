/*
 * Holds the track id and reason code for a payment cancellation.
 */
package payments.zomato.paymentkit.cancellation

class CancellationRequest(val trackId: String, val reasonCode: String)
