/*
 * Shows the terms screen: text with a clickable terms link, a checkbox that enables the accept
 * button, and a button that starts the submission in a coroutine. submitTNCAcceptance later calls
 * back into navigateHome, rootView, flashSaleTracker and showError on this activity.
 */
package com.elsavo.app.onboarding

import android.os.Bundle
import android.text.Spannable
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.R
import com.elsavo.app.databinding.CheckBoxTextButtonBinding
import com.elsavo.app.flashsale.FlashSaleTracker
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.beans.FireBaseData
import com.elsavo.app.v2.notification.utilities.RedirectionController
import kotlinx.coroutines.launch

class TnCActivity : BaseHPActivity() {

    companion object {
        const val DEFAULT_FLAG = 0
        fun navigateHome(activity: TnCActivity) {
            val bundle = Bundle()
            // Passes along any FireBaseData the activity was started with under data, so the home
            // screen receives it; a missing extra puts null.
            bundle.putParcelable("data", activity.intent?.getParcelableExtra<FireBaseData>("data") as? FireBaseData)
            val request = RedirectionController.RedirectionRequest("HOME", args = arrayOf(bundle))
            RedirectionController.handleActivityAction(activity, request)
            activity.finish()
        }
    }

    /**
     * Lazy, so the first access to binding, whether from onCreate or rootView, is what calls
     * setContentView.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<CheckBoxTextButtonBinding>(this, R.layout.activity_tnc)
    }

    var flashSaleTracker: FlashSaleTracker? = null

    /** The root of the content layout (reading it sets the content view). */
    val rootView: View get() = binding.root

    /**
     * Back does nothing, so it cannot close this screen.
     */
    override fun onBackPressed() { /* do nothing */ }

    override fun onCreate(instance: Bundle?) {
        super.onCreate(instance)
        with(binding) {
            val template = resources.getString(R.string.marchent_string)
            val url = "https://www.supplier.example/buyerterms"
            val tncAndLinkText = String.format(template, url)
            textView.text = tncAndLinkText
            textView.movementMethod = LinkMovementMethod.getInstance()

            // The cast holds because the movement method was set first, which makes the TextView
            // store its text as Spannable.
            val spans = textView.text as Spannable
            val urlLink = RedirectionController.RedirectionRequest("EXTERNAL_WEB_REDIRECTION", actionData = JsonUtils.toJsonString(JsonUtils.toJsonMap("Url" to url)), args = arrayOf())
            val redirectSpan = RedirectSpan(this@TnCActivity, urlLink)
            // The template must contain the URL; if indexOf returns -1, setSpan throws.
            val startSpanLength = spans.indexOf(url)
            spans.setSpan(redirectSpan, startSpanLength, startSpanLength + url.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            button.isEnabled = false

            // the button can only be used once the terms are accepted
            checkBox.setOnCheckedChangeListener { _, isChecked -> button.isEnabled = isChecked }

            flashSaleTracker = FlashSaleTracker(this@TnCActivity)

            button.setOnClickListener {
                flashSaleTracker?.show()
                lifecycleScope.launch {
                    // Sends 1 when checked and 0 otherwise, though the button is only enabled
                    // while the box is checked.
                    submitTNCAcceptance(this@TnCActivity, if (checkBox.isChecked) 1 else 0)
                }
            }
        }
    }

    override fun onDestroy() {
        // Cleared so a submission finishing after destroy finds no tracker to hide.
        flashSaleTracker = null
        super.onDestroy()
    }
}
