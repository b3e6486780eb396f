package com.elsavo.app.v2.zpl

import android.content.Intent
import android.os.Bundle
import com.elsavo.app.profilev2.HPValidateOTPActivity

/**
 * Opens the OTP screen with the given arguments; its result comes back to the activity's
 * onActivityResult (OTP_REQUEST_CODE).
 */
class NavigationHandler(private val activity: HPZPLDeviceActivity) : (Bundle) -> Unit {
    override fun invoke(args: Bundle) {
        val intent = Intent(activity, HPValidateOTPActivity::class.java).putExtras(args)
        activity.startActivityForResult(intent, HPValidateOTPActivity.OTP_REQUEST_CODE)
    }
}
