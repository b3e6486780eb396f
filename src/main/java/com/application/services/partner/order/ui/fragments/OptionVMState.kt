package com.application.services.partner.order.ui.fragments

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.application.services.partner.order.databinding.AssignRiderBinding
import com.application.services.partner.order.viewmodels.ExtraRiderBottomSheetStateV2
import com.application.services.partner.utils.OneShotValue
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.showToast

/** The extra rider sheet's state as ExtraRiderBottomSheetV2 reads it. */
typealias OptionVMState = ExtraRiderBottomSheetStateV2

/** The loader shows while the sheet's data loads. */
val OptionVMState.shouldShowLoader: Boolean
    get() = isLoading

/** The rows to show. */
val OptionVMState.currentList: List<ListItem>?
    get() = uiList

/** Shows [items] in the list (a null list shows none). */
fun ListAdapter.submit(items: List<ListItem>?) = updateList(items)

/** The value, the first time it is asked for; null afterwards. */
fun <T> OneShotValue<T>.getNonConsumedEvent(): T? = getContentIfNotHandled()

/** A short toast in the fragment's context; nothing while it is detached. */
fun Fragment.showToast(message: CharSequence?) {
    context?.showToast(message)
}

/** The sheet's root view (the binding's root). */
val AssignRiderBinding.rootView: FrameLayout
    get() = root

/** Sizes the sheet again to [view] once its content changed. */
fun ExtraRiderBottomSheetV2.updateRootView(view: View?) = updateSheetHeight(view)
