/*
 * Handles a tap in the document-type popup by copying the tapped label into the text view,
 * updating the shared flag, and then closing the popup.
 */
package com.elsavo.app.v2.downloadstatement

import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.appcompat.widget.ListPopupWindow
import kotlin.jvm.internal.Ref

class DocumentTypeItemListener(
    private val downloadDocumentTypeSpinner: TextView,
    private val adapterList: List<String>,
    private val isPdf: Ref.BooleanRef,
    private val listPopupWindow: ListPopupWindow


) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        downloadDocumentTypeSpinner.setText(adapterList[position])
        // This is an exact, case-sensitive comparison, so only "Pdf" sets the flag true and every
        // other entry clears it.
        isPdf.element = adapterList[position] == "Pdf"
        listPopupWindow.dismiss()

    }

}
