package payments.zomato.paymentkit.paymentszomato.utils

import android.os.Build

/**
 * The device details some wallet requests send as headers: manufacturer, model and Android
 * version.
 */
object DeviceInfoUtils {

    fun getDeviceInfoMap(): Map<String, String> = hashMapOf(
        "X-Device-Manufacturer" to Build.MANUFACTURER.orEmpty(),
        "X-Device-Model" to Build.MODEL.orEmpty(),
        "X-OS-Version" to Build.VERSION.RELEASE.orEmpty()
    )
}
