/*
 * Declares two operations: handling a form intent against an item adapter, a context, a list of
 * item keys and a sheet callback, and applying an update.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.content.Context
import android.content.Intent
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter

interface FormActionHandler {
    fun handleFormIntent(
        intent: Intent?,
        adapterObject: ItemAdapter?,
        context: Context?,
        updateItems: ArrayList<String>?,
        listener: GenericFormBottomSheet.SheetCallback?
    )

    fun applyUpdate(v: kotlin.jvm.internal.SharedKitHelpers?)
}
