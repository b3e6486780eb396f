/*
 * Causes that can be attached to RootResponseWrapper.Success as rootedReasonCode, which stays null
 * when no reason is given.
 */
package payments.zomato.paymentkit.security

enum class RootDetectionRootedReasonCode {
    BINARIES_EXISTS,
    PACKAGES_EXISTS,
    PLAY_INTEGRITY_API_SUCCESS,
    ROOT_PROCESSES_EXISTS,
    TEST_KEY_EXISTS,
    ROOT_METHOD_1,
    ROOT_METHOD_2,
    ROOT_METHOD_3,
    ROOT_METHOD_4,
    ROOT_METHOD_5,
    ROOT_METHOD_6,
    ROOT_METHOD_7,
    ROOT_METHOD_8,
    ROOT_METHOD_9
}
