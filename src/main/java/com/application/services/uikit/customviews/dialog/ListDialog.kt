package com.application.services.uikit.customviews.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.databinding.UserRoleBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.setOnDebouncedClickListener
import kotlin.math.roundToInt

/**
 * The ListDialog class shows a dialog containing a RecyclerView, with customizable item types.
 * It is built on top of the [ListAdapter] and the given item view binders.
 *
 * This dialog can be used to display a list of items with various types, where the behavior of each item type can be customized.
 * The dialog has a fixed width, which defaults to 0.8 of the screen width. You can modify this value by providing a custom widthRatio.
 */
class ListDialog(
    context: Context,
    private val vrList: List<@JvmSuppressWildcards ItemViewBinder<ListItem, ViewBindingViewHolder<ListItem>>>,
    private val uiList: List<ListItem>,
    private val widthRatio: Float = 0.8f
) : Dialog(context) {

    private var binding: UserRoleBinding? = null

    /** Lifecycle method called when the dialog is created. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title feature has to be requested before setContentView below; Android throws if it
        // is requested after content is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view =
            LayoutInflater.from(context).inflate(R.layout.dialog_recycler_view, null, false)
        // Kept nullable so onDetachedFromWindow can drop the view references; after that the
        // binding?.apply block does nothing.
        this.binding = UserRoleBinding(view, view.findViewById(R.id.dialogClose), view.findViewById(R.id.dialogRecyclerView), null, 4)
        setContentView(view)
        window?.let { android.support.v4.media.DrmProviderAndMiscHelpers.setWindowBackgroundColor(0, it) }
        // Width is a share of the screen width, e.g. 1080 px × 0.8 = 864 px. Height follows the
        // list content.
        window?.setLayout(
            (AppContextHolder.mContext.resources.displayMetrics.widthPixels * widthRatio).roundToInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        binding?.apply {
            (warningText as RecyclerView).apply {
                layoutManager = LinearLayoutManager(context)
                // The adapter gets uiList once, when the dialog is created.
                adapter =
                    ListAdapter(vrList).apply { submitList(uiList) }
            }
            // The debounced listener keeps rapid repeated taps from calling dismiss more than
            // once.
            userRoleText.setOnDebouncedClickListener {
                dismiss()
            }
        }
    }

    /** Lifecycle method called when the dialog is detached from the window. */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Releases the inflated views once the dialog leaves the window.
        binding = null

    }

    companion object

}
