/*
 * Binds ImageTextSubtitleData items to ProgressTextViewHolder rows. createViewHolder inflates
 * image_text_subtitle_progress and wraps its binding with the listener. bind then fills that same
 * binding with the item's progress, title, left image, right icon and margins. bind does nothing
 * when the holder's binding is of another type.
 */
package com.application.services.uikit.snippet

import androidx.lifecycle.findViewTreeLifecycleOwner
import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.partner.R
import com.application.services.uikit.utils.applyLayoutMargins
import com.application.services.uikit.utils.bindIconTextView
import com.application.services.uikit.utils.bindImageView
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.databinding.ImageTextSubtitleProgressBinding

class ImageTextSubtitleProgressDelegate (val listener: ItemActionListener?) :
    ItemViewBinder<ImageTextSubtitleData, ProgressTextViewHolder>(ImageTextSubtitleData::class.java) {
    override fun bind(
        item: ImageTextSubtitleData,
        holder: ProgressTextViewHolder
    ) {
        (holder.binding as? ImageTextSubtitleProgressBinding)?.run {
            // The lifecycle owner found from the root view may be null, and it is passed to
            // showProgress as it is. The call is skipped when the item has no progressData.
            root.findViewTreeLifecycleOwner().apply {
                item.progressData?.let { pathProgressTextView.showProgress(it, this) }
            }
            title.bindTextView(item.title)
            leftImage.bindImageView(item.leftImage)
            rightIcon.bindIconTextView(item.rightIcon)
            root.applyLayoutMargins(item.layoutConfigData)
        }

    }

    /**
     * Inflates without attaching to parent, since the RecyclerView adds the row itself.
     */
    override fun createViewHolder(parent: ViewGroup): ProgressTextViewHolder {
        val binding = ImageTextSubtitleProgressBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.image_text_subtitle_progress, parent, false)
        )
        return ProgressTextViewHolder(binding, listener)
    }

}
