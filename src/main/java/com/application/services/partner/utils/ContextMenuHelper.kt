package com.application.services.partner.utils

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.DividerItemDecoration
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

object ContextMenuHelper {

    /** The form the order screens call: [showRecyclerPopup] with the menu's rows. */
    fun showContextMenu(
        universalInteractionListener: ItemActionListener?,
        rootView: View,
        menuItems: List<ListItem>?,
        onDismiss: () -> Unit,
        view: View,
        popupWindowCallback: (PopupWindow) -> Unit
    ) = showRecyclerPopup(universalInteractionListener, rootView, menuItems, onDismiss, view, popupWindowCallback)

    /**
     * Builds a list popup shown below view. result receives the same window twice: once before
     * it is shown, and again when it is dismissed.
     */
    fun showRecyclerPopup(
        listener: ItemActionListener?,
        anchor: View,
        data: List<ListItem>?,
        clickHandler: (() -> Unit),
        view: View,
        result: (PopupWindow) -> Unit
    ) {

        // Wraps listener so that clickHandler runs on every item click, even when listener is
        // null. Change events are ignored.
        val itemListener = object : ItemActionListener {
            override fun onItemClicked(item: ListItem?, position: Int) {
                // clickHandler always runs before the caller's listener.
                clickHandler.invoke()
                listener?.onItemClicked(item, position)
            }

            override fun onItemChanged(
                item: ListItem?,
                position: Int,
                changePayloadTypeIdentifier: String?
            ) {

            }
        }
        val adapter = ListAdapter(
            arrayListOf(
                TitleVR(itemListener)
            )
        )

        val recyclerView = RecyclerView(anchor.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            this.adapter = adapter
            layoutManager = LinearLayoutManager(anchor.context)
            applyBackgroundConfig(
                backgroundColor = AppContextHolder.getColor(
                    R.color.dialog_background_color
                ),
                cornerRadiusResId = R.dimen.sushi_spacing_micro,
                strokeColor = AppContextHolder.getColor(R.color.color_transparent),
                strokeWidthResId = R.dimen.sushi_spacing_femto
            )
            // The predicate reads adapter.itemCount when it is evaluated, so it follows the list
            // submitted later and matches every position except the last.
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
                    1,
                    shouldDrawDivider = { it < adapter.itemCount - 1 }
                ).apply {
                    setDivider(AppContextHolder.getDrawable(R.drawable.z_divider_small))
                }
            )
            clipToPadding = false
            elevation = AppContextHolder.getDimension(R.dimen.sushi_spacing_loose)
            // The popup is never narrower than half the screen, even for short titles.
            minimumWidth = AppContextHolder.screenWidthFraction(0.5f)
        }

        adapter.submitList(data)
        val popupWindow = PopupWindow(
            recyclerView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            // Dismissal hands the window to result a second time.
            setOnDismissListener { result.invoke(this) }
            isOutsideTouchable = true
            // The rounded background comes from applyBackgroundConfig on the RecyclerView, so the
            // window itself draws nothing.
            setBackgroundDrawable(null)
            isFocusable = true
            elevation = AppContextHolder.getDimension(
                R.dimen.sushi_spacing_macro
            )
        }

        // Called before showing, so the caller already holds the window and can dismiss it.
        result.invoke(popupWindow)
        // Calculate position based on clicked view
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        val rootLocation = IntArray(2)
        // These are screen positions; showAsDropDown takes offsets relative to the view it is
        // anchored to, so none are passed and the popup drops directly below view.
        view.getLocationOnScreen(rootLocation)

        // Show popup below the clicked view
        popupWindow.showAsDropDown(
            view,
            0,
            0, // Y offset
            Gravity.TOP or Gravity.END
        )
    }
}
