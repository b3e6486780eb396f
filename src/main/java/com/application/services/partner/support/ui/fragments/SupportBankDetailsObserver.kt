/*
 * Applies an attachment name to the upload-cheque section. The name goes into its text view, and
 * the attachment container, save button and upload button all follow whether the name is
 * non-blank.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View
import android.widget.TextView
import kotlin.jvm.internal.Lambda

class SupportBankDetailsObserver(private val fragment: SupportBankDetailsFragment) : Lambda<Unit>(1),
    Function1<String?, Unit> {
    override fun invoke(s: String?) {
        val a = fragment
        val e = a.uploadChequeBinding
        val x: TextView? = e?.tvAttachmentName
        x?.setText(s)
        val e1 = a.uploadChequeBinding
        var view: View? = null
        if (e1 != null) {
            view = e1.clAttachmentContainer
        }
        if (view != null) {
            // Null, empty or whitespace-only names hide the container; any other name shows it.
            view.setVisibility(if (s != null && !s.isBlank()) View.VISIBLE else View.GONE)
        }
        // Unlike the null-checked upload binding above, this asserts the main binding and throws
        // if it has been cleared.
        val g = a.binding!!
        val b = g.btnSave
        b?.setEnabled(s != null && !s.isBlank())
        a.updateUploadButton(!(s == null || s.isBlank()))
        val view1 = a.view
        // DeferredFragmentAction with code 4 is queued on the fragment view, so it runs after
        // these view changes.
        view1?.post(DeferredFragmentAction(a, 4))
    }
}
