/*
 * Turns a Bundle into the Intent for an activity-result launch and returns that same Bundle as the
 * result. Only intent_type "custom_chrome_tab" gives a custom tab intent for the bundle's url. Any
 * other type, or a context that is not a BaseActivity, gives an empty Intent.
 */
package com.application.services.partner.order.helpers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.helpers.ContentOpener
import com.application.services.partner.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2

class CustomerIssueActivityResultContract : ActivityResultContract<Bundle, Bundle?>() {
    private var inputBundle: Bundle? = null

    override fun createIntent(context: Context, input: Bundle): Intent {
        // Kept for parseResult, which returns it whatever the resultCode or returned intent are;
        // it stays null until createIntent has run, and each launch replaces it.
        inputBundle = input

        return when (inputBundle?.getString("intent_type")) {
            "custom_chrome_tab" -> {
                ViewUtils2.getActivity(context).let { it as? BaseActivity }?.let { activity ->
                ContentOpener.createCustomTabIntent(
                    ListUtils2.nullToEmpty(inputBundle?.getString("url")),
                    activity
                )?.intent } ?: Intent()
            }
            else -> Intent()
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Bundle? {
        return inputBundle
    }

    companion object
}
