/*
 * Observes OTP results for the email branch of ZFBVerifyOTPFragment, with mode choosing how the
 * value is read. In mode 0 the value is an initiation result: on success it is stored in the view
 * model, its message is toasted and the resend countdown starts. Any other mode treats the value
 * as a verification result. On success it may show a green tick dialog, then sets the cached
 * email, sends an analytics event and clears the edit-email aerobar data. Both modes toggle the
 * loading bar by status and toast the error message on failure.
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

class ZFBVerifyOTPEmailObserver(
  val fragment: ZFBVerifyOTPFragment,
  val mode: Int,
) : Observer<Any?> {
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
            // The countdown restarts only after a successful initiation; an error leaves it as it
            // was.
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
        // The data is cast to VerifySFAResponse?, so null data is allowed, but data of another
        // type throws a ClassCastException.
        val it = value as Resource<Any>
        fragment.binding?.pbLoading?.visibility = if (it.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
        when {
          it.status == Resource.Status.SUCCESS -> {
            // Handle successful verification
            val response = it.data as VerifySFAResponse?
            val alert = response?.alert
            // Without an alert no dialog appears, but the email, analytics and aerobar steps below
            // still run.
            if (alert != null) {
              val title = alert.title?.text ?: ""
              // Handler() binds to the calling thread's looper, which is the main thread, because
              // LiveData delivers values to observers there.
              val popupTitle = Handler()
              val popupMsg = alert.message?.text ?: ""
              val iconRes = AppContextHolder.getString(R.string.iconfont_tick)
              val iconColor = AppContextHolder.getColor(R.color.sushi_white)
              val bgColor = AppContextHolder.getColor(R.color.sushi_green_500)
              // Only the positive action's button text is used; onPositive is null, so closing the
              // non-cancelable dialog reaches ZFBVerifyOtpResultSetter through onDismiss.
              val callBack = alert.positiveAction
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
                onDismiss = ZFBVerifyOtpResultSetter(fragment),
                positiveText = confirmBtnText,
                iconSize = null,
                onPositive = null,
                negativeText = null,
                onNegative = null
              )
            }

            AppPreferences2.getUserData()?.email = fragment.viewModel?.verificationId
            // The tags are the source screen, the res id, the entered OTP and the popup flag as
            // text. A missing flag gives "false", since getBoolean defaults to false, and a
            // missing arguments bundle gives "null".
            AnalyticsEvent(
              eventName = "contact_details_edit_email_success",
              tags = arrayOf(
                fragment.arguments?.getString("arg_source_screen"),
                AppPreferences2.getResId(),
                fragment.viewModel?.otp,
                fragment.arguments?.getBoolean("arg_popup_action_confirm")
                  .toString()
              ),
            ).send()


            // Gson serializes null as the string "null", and that string is what gets stored under
            // the aerobar key.
            val json = AppUtils2.getGson().toJson(null)
            AppPreferences2.putString("edit_email_aerobar_data", json)
            // The cached aerobar data and the activity's "EDIT_EMAIL" section are both cleared, so
            // the edit-email prompt is reset in storage and in the activity.
            fragment.activityViewModel?.clearAerobarSection("EDIT_EMAIL")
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
