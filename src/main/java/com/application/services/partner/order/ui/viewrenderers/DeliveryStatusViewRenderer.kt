/*
 * Binds a DeliveryStatusRVData row into a RecyclerView item. createViewHolder inflates the layout
 * and attaches debounced click handlers to both buttons once per holder, and bind fills the hint,
 * title, buttons, image and spinner each time a row is shown. The two listener lambdas are public
 * properties of the renderer, and the renderer is passed with the holder into each click handler.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.data.model.order.DeliveryStatusRVData
import com.application.services.partner.order.databinding.DeliveryStatusItemViewBinding
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.utils.bindButton
import com.application.services.uikit.utils.getStylizedCharSequenceOrNull
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.setTextOrHide
import com.zomato.zimageloader.ZImageLoader

class DeliveryStatusViewRenderer(
    val goOnlineClickListener: (data: DeliveryStatusRVData) -> Unit,
    val goOfflineClickListener: (data: DeliveryStatusRVData) -> Unit
) : ItemViewBinder<ListItem, RecyclerView.ViewHolder>(DeliveryStatusRVData::class.java) {
    override fun bind(item: ListItem, holder: RecyclerView.ViewHolder) {
        val data = item as DeliveryStatusRVData
        (holder as ViewBindingViewHolder<*>).binding.takeIf { it is DeliveryStatusItemViewBinding }
            ?.let {
                it as DeliveryStatusItemViewBinding
                it.tvHintInfo.setTextOrHide(
                    data.hintInfoList?.getStylizedCharSequenceOrNull(6)
                )
                it.tvTitle.setTextOrHide(data.title)
                // Structured button data wins; the plain text field is used only when it is null,
                // through setTextOrHide.
                if (data.positiveButtonData != null) {
                    it.btnPositive.bindButton(data.positiveButtonData)
                } else {
                    it.btnPositive.setTextOrHide(data.positiveButtonText)
                }

                if (data.negativeButtonData != null) {
                    it.btnNegative.bindButton(data.negativeButtonData)
                } else {
                    it.btnNegative.setTextOrHide(data.negativeButtonText)
                }

                // The load runs only for a non-blank URL; otherwise the image view is not touched.
                if (!data.imageUrl.isNullOrBlank()) {
                    ZImageLoader.loadUrlSimple(it.ivRes, data.imageUrl, null)
                }

                // isLoading is nullable, so null is handled like false and hides the progress bar.
                if (data.isLoading == true) {
                    it.progressBar.visibility = View.VISIBLE
                } else {
                    it.progressBar.visibility = View.GONE
                }
            }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.delivery_status_item_view, parent, false)

        val binding = DeliveryStatusItemViewBinding.bind(view)
        // Handlers are set here and not in bind, so each holder gets them once; they receive the
        // renderer and this holder rather than a fixed item.
        return ViewBindingViewHolder<DeliveryStatusRVData>(binding).apply {
            binding.btnPositive.setDebouncedClick(
                DeliveryStatusClickHandler2(
                    this@DeliveryStatusViewRenderer,
                    this
                )
            )
            binding.btnNegative.setDebouncedClick(
                DeliveryStatusClickHandler(
                    this@DeliveryStatusViewRenderer,
                    this
                )
            )
        }
    }

}
