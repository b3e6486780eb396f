/*
 * Reasons a check ended without a verdict, carried by RootResponseWrapper.Failed.
 */
package payments.zomato.paymentkit.security

enum class RootDetectionFailedCode {
    PLAY_INTEGRITY_ATTESTATION_FAILED,
    PLAY_INTEGRITY_CALL_FAILED,
    PLAY_INTEGRITY_INVALID_RESPONSE,
    PLAY_INTEGRITY_TOKEN_FETCH_FAILED
}
