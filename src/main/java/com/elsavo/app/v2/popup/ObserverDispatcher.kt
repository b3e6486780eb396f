/*
 * Routes LiveData updates to one of several screens, chosen by an integer kind fixed at
 * construction, so one Observer class serves OTP timers, list submission, image scrolling, toasts,
 * closing, web page setup and progress dialogs. Kinds 0 to 8 act directly, and any other kind
 * forwards the value to target as a ChangeObserver. Target must be the class its kind expects, or
 * the cast throws.
 */
package com.elsavo.app.v2.popup

import android.webkit.CookieManager
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.v2.popup.creditpayvianeftbottomsheet.HPCreditPayViaNEFTBottomSheet
import com.elsavo.app.v2.productdetails.HPProductBigImageFragment
import com.elsavo.app.v2.productdetailsv2.HPProductBigImageV2Fragment
import com.elsavo.app.v2.productrequest.HPSimilarProductsFragment
import com.elsavo.app.v2.quicklinksdetail.HPQLDetailActivity
import com.elsavo.app.v2.semiserviceable.HPSemiServiceableFragment
import com.elsavo.app.v2.utilities.getOutletId
import com.elsavo.app.v2.utilities.getUserToken
import com.elsavo.app.v2.utilities.nullIfBlank
import com.elsavo.app.v2.webpage.HPWebPageActivity
import com.elsavo.app.v2.webpage.HPWebPageFragment
import com.elsavo.app.v2.webpage.HPWebPageInteractor
import com.elsavo.app.v2.webpage.ProgressChromeClient
import com.elsavo.app.v2.webpage.isOwnDomainUrl
import com.zomato.lifecycle.ChangeObserver
import kotlinx.coroutines.launch

/**
 * Shared observer; [kind] selects how [target] reacts to a new value.
 */
class ObserverDispatcher(
  private val target: Any,
  private val kind: Int
) : Observer<Any?> {

  override fun onChanged(it: Any?) {
    // Each standalone cast smart-casts target and it for the rest of its branch.
    when (kind) {
      0 -> {
        target as HPVerifyOTPPopup
        it as Boolean?
        target.job?.cancel()
        // Cancelling the previous job first means each change restarts the countdown with a single
        // job; the Boolean value itself is not read.
        target.job = target.launch { target.otpTimerCoroutine() }
      }

      1 -> {
        target as HPCreditPayViaNEFTBottomSheet
        it as List<Nothing>?
        target.adapter?.submitList(it)
      }

      2 -> {
        target as HPProductBigImageFragment
        // A null index ends the branch; otherwise the smooth page change is posted to the view's
        // queue instead of being run at once.
        it as Int? ?: return
        val viewPager = target.binding.viewPager
        viewPager.post { viewPager.setCurrentItem(it, true) }
      }

      3 -> {
        target as HPProductBigImageV2Fragment
        it as Int? ?: return
        // Scrolling waits 500 ms, so for example index 3 is reached half a second after the value
        // arrives.
        target.binding.recyclerView.postDelayed({
          target.binding.recyclerView.scrollToPosition(it)
        }, 500L)
      }

      4 -> {
        target as HPSimilarProductsFragment
        it as HPToastPOJO?
        target.showToast(it)
      }

      5 -> {
        target as HPQLDetailActivity
        // Any emitted value, even null, closes the activity.
        target.finish()
      }

      6 -> {
        target as HPSemiServiceableFragment
        it as HPToastPOJO?
        target.showToast(it)
      }

      7 -> {
        target as HPWebPageActivity
        val data = it as HPWebPageInteractor.WebPageData
        with(target.binding) {
          // Without a URL, nothing loads and the title bar is left unchanged.
          val url = data.url ?: return
          val actionText = data.title.nullIfBlank()
          webView.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webChromeClient = ProgressChromeClient(target.binding)
          }
          progressBar.isVisible = true
          // the user's cookies go to pages of the module's own domain only
          if (isOwnDomainUrl(url)) {
            CookieManager.getInstance().setCookie(url, "token=${getUserToken().orEmpty()}")
            // A missing token is sent as an empty value.
            CookieManager.getInstance().setCookie(url, "outletId=${getOutletId()?.toString()}")
          }
          webView.loadUrl(url)
          // A blank or missing title hides the action container; otherwise the title is shown and
          // clicks pass the same data to onActionClick.
          actionText?.let { text ->
            container.isVisible = true
            titleText.text = text
            container.setOnClickListener { target.onActionClick(data) }
          } ?: run { container.isGone = true }
        }
      }

      8 -> {
        target as HPWebPageFragment
        it as Boolean
        // True shows the progress dialog and false dismisses it; if there is no dialog, nothing
        // happens.
        if (it) target.progressDialog?.show() else target.progressDialog?.dismiss()
      }

      else -> (target as ChangeObserver<Any?>).onChanged(it)
    }
  }
}
