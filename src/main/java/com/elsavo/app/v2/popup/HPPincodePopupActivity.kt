package com.elsavo.app.v2.popup

import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.application.services.partner.R
import com.elsavo.app.hpuikit.databinding.PinCodeDialogBinding
import com.elsavo.app.hpuikit.organism.popups.HPPincodePopup
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.utilities.SignedInUserCache
import kotlinx.coroutines.launch

/**
 * The pincode popup over a transparent screen: a typed six-digit pincode is checked for the
 * signed-in outlet's city, and OK submits it as the outlet's pincode; closing the popup closes
 * the screen.
 */
class HPPincodePopupActivity : BaseHPActivity() {

    /** The popup's requests (the serviceability check and the submit). */
    val repository by lazy { BaseHPRepository(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // Without a signed-in outlet there is no city to check the pincode against.
        val outletDetails = SignedInUserCache.signedInUserResponse?.outlet
        if (outletDetails == null) {
            finish()
            return
        }
        val popup = HPPincodePopup().apply {
            arguments = Bundle().apply {
                putString("type_message_header", outletDetails.outletName)
                putString("type_message_pin_code_hint", this@HPPincodePopupActivity.getString(R.string.empty_pincode))
                putBoolean("type_message_is_soft_update", true)
                putString("type_message_ok_cta_text", this@HPPincodePopupActivity.getString(R.string.confirm))
                putString("type_message_cancel_cta_text", this@HPPincodePopupActivity.getString(R.string.cancel))
            }
            onPincodeComplete = PincodeSelectedHandler(outletDetails, this@HPPincodePopupActivity)
            onPincodeTextChanged = PincodeSubmitHandler(this@HPPincodePopupActivity)
            onCancel = PincodePopupDismissAction(this@HPPincodePopupActivity)
        }
        val ft = supportFragmentManager.beginTransaction()
        // Only one pincode popup is shown at a time.
        supportFragmentManager.findFragmentByTag(HPPincodePopup.TAG)?.let { ft.remove(it) }
        popup.show(ft, HPPincodePopup.TAG)
    }

    companion object {

        /** The pincode popup's views, once it is shown. */
        private fun popupBinding(activity: HPPincodePopupActivity): PinCodeDialogBinding? {
            val popup = activity.supportFragmentManager.findFragmentByTag(HPPincodePopup.TAG) as? HPPincodePopup
            return popup?.view?.let { DataBindingUtil.getBinding<PinCodeDialogBinding>(it) }
        }

        /**
         * The outcome of the serviceability check: without [message] the pincode is serviceable
         * and OK is enabled; otherwise [message] shows as the pincode's error, with [image] as the
         * popup's icon when there is one.
         */
        fun showPincodeResult(activity: HPPincodePopupActivity, message: String?, image: Bitmap?) {
            val binding = popupBinding(activity) ?: return
            binding.okButton.isEnabled = message == null
            binding.pinErrorText.text = message
            binding.pinErrorText.visibility = if (message == null) View.INVISIBLE else View.VISIBLE
            image?.let {
                binding.icon.setImageDrawable(BitmapDrawable(activity.resources, it))
                binding.icon.visibility = View.VISIBLE
            }
        }

        /** Shows the popup's progress (and keeps OK off) while [loading]. */
        fun toggleLoader(activity: HPPincodePopupActivity, loading: Boolean) {
            val binding = popupBinding(activity) ?: return
            binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
            binding.okButton.isEnabled = !loading
        }

        /** Closes the popup and, after a short pause, the screen, which then returns home. */
        fun closePopup(activity: HPPincodePopupActivity) {
            (activity.supportFragmentManager.findFragmentByTag(HPPincodePopup.TAG) as? HPPincodePopup)
                ?.dismissAllowingStateLoss()
            activity.launch { pincodeFinishActivityCoroutine(activity) }
        }
    }
}
