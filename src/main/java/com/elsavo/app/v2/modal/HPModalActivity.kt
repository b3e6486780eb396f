/*
 * Shows a popup built from JSON passed in the launching intent and binds each popup button to a
 * click listener. onCreate parses the "modal_data" extra into PopupModalActionData with the shared
 * Gson. It then copies the heading, message, image URL, dismiss flag and first two CTA texts into
 * the popup's arguments. Four listeners built from that same data and this activity fill the
 * dismiss, header, ok and cancel slots before the popup is shown under the "HPModalPopup" tag.
 */
package com.elsavo.app.v2.modal

import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.application.services.partner.ui.fragments.DispatchingClickListener
import com.application.services.partner.ui.viewrenderers.ActionClickListener
import com.application.services.partner.ui.viewrenderers.ClickDispatcher
import com.application.services.partner.ui.viewrenderers.ClickDispatcher2
import com.google.gson.Gson
import com.elsavo.app.hpuikit.HPModalPopup
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.beans.PopupModalActionData
import com.elsavo.app.v2.beans.PopupModalCTA
import com.elsavo.network.GsonHolder

class HPModalActivity : BaseHPActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Value 1 is the portrait orientation constant, and on API level 26 no orientation is
        // requested here.
        if (Build.VERSION.SDK_INT != 26)
            this.requestedOrientation = 1
        supportActionBar?.hide()
        if (intent != null) {
            // If there is no intent or no "modal_data" extra, no popup is built.
            val stringExtra: String? = intent.getStringExtra("modal_data")
            if (stringExtra != null) {
                // Creates the shared Gson on first use, so later reads of GsonHolder.gson reuse
                // it.
                if (GsonHolder.gson == null) {
                    GsonHolder.gson = Gson()
                }
                val gson: Gson? = GsonHolder.gson
                val actionData1: PopupModalActionData =
                    gson!!.fromJson(stringExtra, PopupModalActionData::class.java) as PopupModalActionData
                // All four listeners receive the same data and activity and differ only in the
                // integer passed first; each one is attached to one popup slot below.
                val obj2: ActionClickListener = ActionClickListener(
                    15,
                    actionData1,
                    this@HPModalActivity
                )
                val obj3: ClickDispatcher2 = ClickDispatcher2(
                    13,
                    actionData1,
                    this@HPModalActivity
                )
                val obj4: DispatchingClickListener = DispatchingClickListener(
                    14,
                    actionData1,
                    this@HPModalActivity
                )
                val obj5: ClickDispatcher = ClickDispatcher(
                    12,
                    actionData1,
                    this@HPModalActivity
                )
                val header: String? = actionData1.heading
                val imageUrl: String? = actionData1.imageUrl
                val message: String? = actionData1.message
                val showDismissCta: Boolean? = actionData1.showDismissCta
                // A missing flag counts as false, so the dismiss CTA is requested only when the
                // JSON sets it to true.
                val showDismissCta1: Boolean = showDismissCta == true
                var ctas: List<PopupModalCTA?>? = actionData1.ctas
                // getOrNull returns null past the end of the list: with one CTA, text is its text
                // and text2 is null; with none, both are null.
                val text: String? = if (ctas != null) ctas.getOrNull(0)?.text else null
                ctas = actionData1.ctas
                val text2: String? = if (ctas != null) ctas.getOrNull(1)?.text else null
                val supportFragmentManager: FragmentManager? =
                    this@HPModalActivity.supportFragmentManager
                if (supportFragmentManager != null) {
                    val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
                    // A popup left over from an earlier onCreate is found by the tag used in show
                    // and removed within the transaction that is passed to show below.
                    val fragment: Fragment? =
                        getSupportFragmentManager().findFragmentByTag("HPModalPopup")
                    if (fragment != null) {
                        fragmentTransaction.remove(fragment)
                    }
                    val hPModalPopup: HPModalPopup = HPModalPopup()
                    val pairedof2: Bundle = bundleOf(
                        "type_message_header" to header,
                        "type_message_sub_header" to message
                    )
                    pairedof2.putString("type_message_icon", imageUrl)
                    pairedof2.putBoolean(
                        "type_message_show_dismiss_cta",
                        showDismissCta1
                    )
                    // The second CTA labels the ok button and the first labels cancel, which is
                    // the reverse of list order.
                    pairedof2.putString(
                        "type_message_ok_cta_text",
                        text2
                    )
                    pairedof2.putString(
                        "type_message_cancel_cta_text",
                        text
                    )
                    hPModalPopup.setArguments(pairedof2)
                    hPModalPopup.iconDrawable = null
                    hPModalPopup.dismissClickListener = obj2
                    hPModalPopup.headerClickListener = obj3
                    hPModalPopup.okClickListener = obj4
                    hPModalPopup.cancelClickListener = obj5
                    // The tag matches the lookup above, so a later onCreate can find and replace
                    // this popup.
                    hPModalPopup.show(fragmentTransaction, "HPModalPopup")
                }
            }
        }
    }

    companion object {
        val INITIAL_INDEX: Int = 0
    }
}
