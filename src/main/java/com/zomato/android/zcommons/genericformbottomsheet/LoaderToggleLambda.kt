/*
 * On true, appends a GenericLoaderData sized by size_500 at the end of the adapter list. For
 * example, with 3 items it goes in at index 3. On false or null, it removes only the first loader
 * found, so repeated true calls leave extra loaders behind.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import com.application.services.partner.R
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.lib.snippets.loaderVR.GenericLoaderData

class LoaderToggleLambda(private val sheet: GenericFormBottomSheet) : Function1<Boolean?, Unit> {
    override fun invoke(isLoading: Boolean?) {
        val items = sheet.adapter?.items
        if (isLoading == true) {
            sheet.adapter?.addItemAt(sheet.adapter?.items?.size ?: 0, GenericLoaderData(
                AtomicLibUtils.getDimensionOffset(R.dimen.size_500)))
        } else {
            // When the items are null or hold no loader, the index is -1 and nothing is removed.
            val existingLoaderIndex = items?.indexOfFirst { it is GenericLoaderData } ?: -1
            if (existingLoaderIndex >= 0) { sheet.adapter?.removeItem(existingLoaderIndex) } } } }
