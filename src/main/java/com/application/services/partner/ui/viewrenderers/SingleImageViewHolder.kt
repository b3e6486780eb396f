/*
 * Binds one image or video thumbnail into a card inside a recycler list. The constructor attaches
 * a click dispatcher to the root view once. Each bind call then sizes the root, styles the card's
 * border, corner radius and background, and sets its aspect ratio and optional height. Last, it
 * loads the media.
 */
package com.application.services.partner.ui.viewrenderers

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.application.services.partner.databinding.SingleImageItemBinding
import com.application.services.partner.network.thumbnail.displayThumbnail
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.zomato.zimageloader.ZImageLoader

class SingleImageViewHolder(
	binding: SingleImageItemBinding,
	listener: ItemActionListener
) : ViewBindingViewHolder<SingleImageData>(binding) {

	companion object {
		const val DEFAULT_VALUE = 0
	}

	init {
		binding.root.setOnClickListener(ClickDispatcher2(1, listener, this))
	}

	override fun bind(item: SingleImageData) {
		super.bind(item)
		val vb = binding as? SingleImageItemBinding ?: return

		// A null flag counts as false, so size config is applied only when explicitly enabled,
		// while the width is set in every case.
		val shouldApplyConfig = item.applyConfigData == true

		vb.root.apply {
			if (shouldApplyConfig) {
				applySizeConfig(item.layoutConfigData)
			}
			layoutParams = layoutParams.apply {
				width = item.width
			}
		}

		// Only the type "VIDEO" shows the play button and goes through thumbnail loading.
		val isVideo = this.item?.type == "VIDEO"
		vb.playButton.visibility = if (isVideo) View.VISIBLE else View.GONE

		val scaleType = item.scaleType ?: ImageView.ScaleType.FIT_CENTER

		vb.image.scaleType =  scaleType

		// Borders + radius
		val card = vb.card

		// borderWidth and height hold dimension resource ids. When one is null, the card keeps
		// whatever value it had, which for a reused holder may come from an earlier item.
		item.borderWidth?.let { dimRes ->
			card.strokeWidth = AppContextHolder.mContext.resources.getDimensionPixelSize(dimRes.toInt())
		}

		card.setStrokeColor(
			AppContextHolder.mContext.resources.getColor(
				R.color.colorSecondaryVariant,
				AppContextHolder.mContext.theme
			)
		)

		card.radius = AppContextHolder.mContext
			.resources
			.getDimension(R.dimen.sushi_spacing_macro)

		card.setCardBackgroundColor(Color.TRANSPARENT)

		(card.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
			params.dimensionRatio = item.dimensionRatio
		}

		//Apply height if present
		item.height?.let { heightRes ->
			card.layoutParams.height = AppContextHolder.mContext.resources.getDimensionPixelSize(heightRes.toInt())
		}

		val url = item.mediaUrl
		// A video with no url loads nothing, while a non-video passes its url, even null, straight
		// to the image loader.
		if (isVideo) {
			if (url != null) {
				vb.image.displayThumbnail(url, item.scope, item.placeholder)
			}
		} else {
			ZImageLoader.loadUrlSimple(vb.image, url, null)
		}
	}
}
