package com.zomato.android.zcommons.utils

import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener
import android.graphics.RectF
import android.view.View
import android.view.ViewTreeObserver
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter

/**
 * Dispatches a list of `RvPayload` items to an adapter for processing.
 *
 * Each payload in the list specifies an operation to perform, such as inserting,
 * removing, moving, replacing, or changing items in a RecyclerView adapter.
 *
 * @param rvPayloads The list of `RvPayload` items containing operations to perform.
 * @param adapter The `ItemAdapter` to apply the operations on.
 */
fun dispatchRvPayloads(rvPayloads: List<RvPayload>, adapter: ItemAdapter) {
    // Payloads are applied in list order. Each position is read against the adapter state left by
    // the earlier payloads, not the original list.
    rvPayloads.forEach { payload ->
        when (payload) {
            is RvPayload.InsertItem -> adapter.addItemAt(payload.position, payload.item)
            is RvPayload.MoveItem -> adapter.moveItem(payload.fromPosition, payload.toPosition)
            is RvPayload.RemoveItem -> adapter.removeItem(payload.position)
            is RvPayload.ReplaceItem -> adapter.setItemAt(payload.position, payload.item)
            is RvPayload.InsertItems -> adapter.addAllItemsAt(
                payload.position,
                payload.itemList
            )

            is RvPayload.ChangeItem -> adapter.notifyItemChanged(payload.position, payload.payload)
        }
    }
}

/**
 * Retrieves the rectangular bounds of a view relative to its window.
 *
 * @param view The view whose bounds need to be retrieved.
 * @return A [RectF] representing the view's bounds in the window coordinate system.
 */
fun getRectInWindow(view: View) = view.let {
    // Measured size is used rather than laid-out size, so the rect can differ from the drawn
    // bounds before layout or when layout overrides the measurement.
    val location = IntArray(2)
    it.getLocationInWindow(location)
    RectF(
        location[0].toFloat(),
        location[1].toFloat(),
        location[0] + it.measuredWidth.toFloat(),
        location[1] + it.measuredHeight.toFloat()
    )
}

/**
 * Retrieves the rectangular bounds of a view relative to the screen.
 *
 * @param view The view whose bounds need to be retrieved.
 * @return A [RectF] instance representing the view's bounds on the screen.
 */
fun getRectOnScreen(view: View) = view.let {
    // These are screen coordinates, which include the window's offset on screen, unlike
    // getRectInWindow.
    val location = IntArray(2)
    it.getLocationOnScreen(location)
    RectF(
        location[0].toFloat(),
        location[1].toFloat(),
        location[0] + it.measuredWidth.toFloat(),
        location[1] + it.measuredHeight.toFloat()
    )
}

/**
 * The receiver must be a dimension resource id. The result is in pixels for the app context's
 * density.
 */
fun Int.getDimensionFromRes(): Float {
    val resources = AtomicLibUtils.context.resources
    return resources.getDimension(this)
}

/**
 * Creates an instance of [NitroOverlayData] based on the specified state.
 *
 * @param isLoading Indicates if the overlay is in a loading state.
 * @param isEmpty Indicates if the overlay is in an empty state.
 * @param isError Indicates if the overlay is in an error state.
 * @param onRetry Optional callback for retrying an operation in case of an error.
 * @return A configured instance of [NitroOverlayData].
 */
fun createOverlayData(
    isLoading: Boolean = false,
    isEmpty: Boolean = false,
    isError: Boolean = false,
    onRetry: () -> Unit = {},
) = NitroOverlayData().apply {
    // Only the first true flag applies. Loading wins over empty, and empty wins over error. With
    // all flags false, the defaults are left as they are.
    when {
        isLoading -> {
            spanCount = 1
            bottomOffset = 2
            topOffset = 1
        }

        isEmpty -> bottomOffset = 0
        isError -> {
            spanCount = 1
            bottomOffset = 1
            // The retry button is shown only while the network is reachable.
            noContentData.type = if (NetworkUtils.isNetworkAvailable()) 1 else 0
            clickListener = ViewClickListener { onRetry() }
        }
    }
}

fun removeGlobalLayoutListener(view: View, listener: ViewTreeObserver.OnGlobalLayoutListener) {
    view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
}
