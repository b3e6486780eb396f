/*
 * Holds an image-text-subtitle row with a progress view. init adds debounced click listeners once,
 * and they read the bound item when clicked. onAttachToWindow starts the progress display. It uses
 * the lifecycle owner of the view tree, which is found once the view is in a window.
 */
package com.application.services.uikit.snippet

import androidx.lifecycle.findViewTreeLifecycleOwner
import com.application.services.uikit.databinding.ImageTextSubtitleProgressBinding
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.WindowAttachListener
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener

class ProgressTextViewHolder(
    viewBinding: ImageTextSubtitleProgressBinding,
    private val clickListener: ItemActionListener?
) : ViewBindingViewHolder<ImageTextSubtitleData>(viewBinding),
    WindowAttachListener {

    override fun onAttachToWindow() {
        // Nothing happens unless there is a lifecycle owner, a bound item and progressData; any
        // missing one skips showProgress.
        binding?.root?.findViewTreeLifecycleOwner()?.let { owner ->
            item?.let {
                (binding as? ImageTextSubtitleProgressBinding)?.progressView?.showProgress(
                    it.progressData ?: return@let,
                    owner
                )
            }
        }
    }

    init {
        // Reports the progress data's onExpiredTitle with the adapter position. That position is
        // -1 (NO_POSITION) if the holder is not bound to an adapter item.
        viewBinding.progressView.setDebounceClickListener {
            clickListener?.onItemClicked(
                item?.progressData?.onExpiredTitle,
                bindingAdapterPosition
            )
        }
        viewBinding.rightIcon.setOnDebouncedClickListener { view ->
            clickListener?.onItemClicked(item?.rightIcon, bindingAdapterPosition)
        }
    }

    override fun onDetachFromWindow() {
    }
}
