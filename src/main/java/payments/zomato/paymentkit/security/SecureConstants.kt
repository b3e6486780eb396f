/*
 * Keeps the fixed strings for root detection in one object: known package names, absolute file
 * paths, and bare binary or marker names.
 */
package payments.zomato.paymentkit.security

object SecureConstants {
    /**
     * Package identifiers rather than paths; the array is built once, when SecureConstants is
     * first accessed.
     */
    val packagesList = arrayOf(
        "com.topjohnwu.magisk",
        "com.thirdparty.superuser",
        "eu.chainfire.supersu",
        "com.noshufou.android.su",
        "com.koushikdutta.superuser",
        "com.zachspong.temprootremovejb",
        "com.ramdroid.appquarantine"
    )

    const val FRIDA_KEY: String = "fridaserver"
    const val SUPERUSERAPK_PATH: String = "/system/app/Superuser.apk"
    const val BINARY_BUSYBOX: String = "busybox"
    const val FAILED: String = "failed"
    const val TEST_KEY: String = "test-keys"
    const val DAEMONSU: String = "daemonsu"

    /**
     * Absolute paths, unlike SU below, which is a bare name.
     */
    const val SU_BIN_PATH: String = "/system/bin/su"
    const val SU_XBIN_PATH: String = "/system/xbin/su"
    const val SU: String = "su"

    const val SUPERUSER: String = "superuser"
    const val SUPERSU: String = "supersu"
}
