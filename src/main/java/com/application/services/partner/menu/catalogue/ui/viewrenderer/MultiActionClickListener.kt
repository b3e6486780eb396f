/*
 * Lets one listener class serve two click sites by reading its three untyped arguments according
 * to actionType. The caller must pass them in the order and with the types each branch casts to.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import android.view.View
import com.application.services.partner.menu.catalogue.ui.model.ActionsRVData
import com.application.services.partner.menu.home.ui.HomeAction
import com.application.services.partner.menu.home.ui.fragment.MenuMetaDataInfoBottomSheet
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

/**
 * Shared click listener. Action type 0 dispatches a row count action for a catalogue item;
 * any other type forwards the selected pair from [MenuMetaDataInfoBottomSheet] and dismisses it.
 */
internal class MultiActionClickListener(
    private val actionType: Int,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionType) {
            // Arguments must be renderer, row item and holder in that order, or the casts throw
            // ClassCastException.
            0 -> {
                val renderer = firstArg as CatalogueActionsRenderer
                val item = secondArg as ActionsRVData
                val holder = thirdArg as ViewBindingViewHolder<*>
                renderer.communicator?.dispatch(HomeAction.ListRowCount(item, holder.adapterPosition))
            }
            else -> {
                // A null key ignores the click and leaves the sheet open, while a null value is
                // sent as an empty string.
                val key = firstArg as String?
                val sheet = secondArg as MenuMetaDataInfoBottomSheet
                val value = thirdArg as String?
                if (key != null) {
                    sheet.listener?.onPairSelected(Pair(key, value.orEmpty()))
                    sheet.dismissAllowingStateLoss()
                }
            }
        }
    }
}
