/*
 * A check ends either in Success with a rooted verdict or in Failed with the reason it broke.
 */
package payments.zomato.paymentkit.security

sealed class RootResponseWrapper {
    class Success(
        val isDeviceRooted: Boolean,
        val rootedReasonCode: RootDetectionRootedReasonCode? = null
    ): RootResponseWrapper()
    class Failed(
        val failedCode: RootDetectionFailedCode,
    ): RootResponseWrapper()
}
