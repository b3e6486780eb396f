package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import android.os.Bundle
import com.zomato.android.zcommons.genericsnippetslist.GenericDialogData
import com.zomato.android.zcommons.genericsnippetslist.GenericSnippetDialogFragment

/**
 * Shows the dialog data in a GenericSnippetDialogFragment over the sheet; the fragment reads it
 * from its "init_model" argument.
 */
class DialogDataObserver(private val sheet: GenericFormBottomSheet) : Function1<GenericDialogData?, Unit> {
    override fun invoke(data: GenericDialogData?) {
        data ?: return
        if (!sheet.isAdded) return
        val fragment = GenericSnippetDialogFragment()
        fragment.arguments = Bundle().apply {
            putSerializable("init_model", data)
            // The dialog's snippet actions run under the sheet's commons kit tag.
            putString(CommonsKitBottomSheetProviderFragment.KEY_COMMONS_TAG, sheet.commonsTag)
        }
        fragment.show(sheet.childFragmentManager, "GenericSnippetDialogFragment")
    }
}
