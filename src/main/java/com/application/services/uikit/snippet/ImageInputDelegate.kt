/*
 * Renders ImageInputData rows in a list. createViewHolder inflates ImageInputBinding without
 * attaching it to the parent and gives each holder the shared action listener. bind fills the
 * image, action button and subtitle from the item. bindWithPayloads refreshes only the image when
 * an ImageSource payload arrives.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.uikit.databinding.ImageInputBinding
import com.application.services.uikit.utils.bindButton
import com.application.services.uikit.utils.bindImageView
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

class ImageInputDelegate(
    private val interaction: ItemActionListener
) : ItemViewBinder<ImageInputData, ImageInputViewHolder>(ImageInputData::class.java) {

    /**
     * Full bind; a holder whose binding is not an ImageInputBinding is left untouched.
     */
    override fun bind(item: ImageInputData, holder: ImageInputViewHolder) {
        (holder.binding as? ImageInputBinding)
            ?.apply {
                imageInputImageView.bindImageView(item.image)
                imageInputActionButton.bindButton(item.actionButton)
                imageInputSubtitle.bindTextView(item.subtitle)
            }
    }

    override fun createViewHolder(parent: ViewGroup): ImageInputViewHolder {
        return ImageInputViewHolder(
            ImageInputBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), interaction
        )
    }

    override fun bindWithPayloads(item: ImageInputData, holder: ImageInputViewHolder, payloads: List<Any>) {
        for (payload in payloads) {
            when (payload) {
                is ImageSource -> {
                    // A payload is applied only to the row whose id matches the payload's id, so
                    // an image picked for one row does not land in another. Only the LocalUri
                    // variant is handled; other ImageSource kinds are skipped.
                    if (payload.id == item.id) {
                        (holder.binding as? ImageInputBinding)?.also {
                            when (payload) {
                                is ImageSource.LocalUri -> {
                                    it.imageInputImageView.bindImageView(payload.uri)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
