/*
 * Observes OTP results for the phone branch of ZFBVerifyOTPFragment, with mode choosing how the
 * value is read. In mode 0 the value is an initiation result: on success it is stored in the view
 * model, its message is toasted and the resend countdown starts. Any other mode treats the value
 * as a verification result. On success it shows a green tick dialog whose dismissal goes to
 * ZFBVerifyOtpResultNavigator, saves the new phone into the cached user data, sends an analytics
 * event and clears the edit-phone aerobar data. Both modes toggle the loading bar by status and
 * toast errors.
 */
package com.application.services.partner.screens.contactdetailszfb.view

import android.os.Handler
import android.view.View
import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.screens.contactdetailszfb.data.InitiateSFAResponse
import com.application.services.partner.screens.contactdetailszfb.data.VerifySFAResponse
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.AppUtils2
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showTitledDialog
import com.application.services.uikit.utils.showToast

class ZFBVerifyOTPPhoneObserver(
  val fragment: ZFBVerifyOTPFragment,
  val mode: Int,
): Observer<Any?> {
  override fun onChanged(value: Any?) {
    when(mode) {
      0 -> {
        val it = value as Resource<InitiateSFAResponse>
        fragment.binding?.pbLoading?.visibility = if (it.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
        when (it.status) {
          Resource.Status.SUCCESS -> {

            // Later reads of initiateResponse through the view model see this newer response.
            fragment.viewModel?.initiateResponse = it.data
            fragment.context?.showToast(
              message = it.data?.message,
              toastColor = R.color.sushi_merchant_grey_800
            )
            // The countdown restarts only after a successful initiation; an error toast leaves it
            // untouched.
            fragment.startResendCountdown()
          }

          Resource.Status.ERROR -> {
            fragment.context?.showToast(
              message = it.message, toastColor = R.color.sushi_merchant_grey_800
            )
          }

          else -> {}
        }
      }

      else -> {
        // The data is cast to VerifySFAResponse?, so null data skips the dialog, but data of
        // another type throws a ClassCastException.
        val it = value as Resource<Any>
        fragment.binding?.pbLoading?.visibility =
          if (it.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
        when {
          it.status == Resource.Status.SUCCESS -> {
            // Handle successful verification
            val response = it.data as VerifySFAResponse?
            if (response != null) {
              // The dialog is shown for any non-null response, even without an alert; then the
              // title and message are empty strings and the button text is null.
              val title = response.alert?.title?.text ?: ""
              // Handler() binds to the calling thread's looper, which is the main thread, because
              // LiveData delivers values to observers there.
              val popupTitle = Handler()
              val popupMsg = response.alert?.message?.text ?: ""
              val iconRes = AppContextHolder.getString(R.string.iconfont_tick)
              val iconColor = AppContextHolder.getColor(R.color.sushi_white)
              val bgColor = AppContextHolder.getColor(R.color.sushi_green_500)
              // Passed as onDismiss with onPositive null, so closing the non-cancelable dialog is
              // what reaches the navigator.
              val confirmBtnHandler = ZFBVerifyOtpResultNavigator(fragment)
              val callBack = response.alert?.positiveAction
              var confirmBtnText = callBack?.btnText

              fragment.showTitledDialog(
                title = title,
                cancelable = false,
                dialogHandler = popupTitle,
                subtitle = popupMsg,
                subtitle2 = null,
                icon = iconRes,
                iconColor = iconColor,
                backgroundColor = bgColor,
                autoDismiss = false,
                onDismiss = confirmBtnHandler,
                positiveText = confirmBtnText,
                iconSize = null,
                onPositive = null,
                negativeText = null,
                onNegative = null
              )
            }

            // The cached phone is set from viewModel.countryCode, which holds the entered number
            // ("arg_phone"). getUserData parses a fresh copy, so the change is saved back.
            AppPreferences2.getUserData()?.let { userData ->
              userData.phone = fragment.viewModel?.countryCode
              // If getUserData returns null, nothing is written and the stored user data keeps the
              // old phone.
              AppPreferences2.putString("user_data", AppUtils2.getGson().toJson(userData))
            }
            // The tags are the source screen, the res id, the entered OTP and the popup flag as
            // text. A missing flag gives "false" and a missing arguments bundle gives "null".
            AnalyticsEvent(
              eventName = "contact_details_edit_phone_success",
              tags = arrayOf(
                fragment.arguments?.getString("arg_source_screen"),
                AppPreferences2.getResId(),
                fragment.viewModel?.otp,
                fragment.arguments?.getBoolean("arg_popup_action_confirm")
                  .toString()
              )
            ).send()

            // Gson serializes null as the string "null", and that string replaces the stored
            // aerobar data.
            val json = AppUtils2.getGson().toJson(null)
            AppPreferences2.putString("edit_phone_aerobar_data", json)
            // This section key is "EDIT-PHONE" with a hyphen, unlike "EDIT_EMAIL" on the email
            // screen, so it must match the key the activity view model uses exactly.
            fragment.activityViewModel?.clearAerobarSection("EDIT-PHONE")
          }

          // A failed verification only toasts the message; the dialog, stored data and aerobar
          // stay unchanged.
          it.status == Resource.Status.ERROR -> {
            // Handle error
            val errorMessage = it.message
            fragment.context?.showToast(
              message = errorMessage,
              toastColor = R.color.sushi_merchant_grey_800
            )
          }

          else -> {}
        }
      }
    }
  }
}
