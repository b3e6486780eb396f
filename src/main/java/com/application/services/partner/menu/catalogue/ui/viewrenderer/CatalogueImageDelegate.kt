/*
 * Binds a catalogue photo item into its holder. It fixes the size of the empty-state row and shows
 * an on-hold status badge whose text, colour, end icon and click depend on whether a hold comment
 * exists. It also styles and wires the delete and pick buttons, and keeps the holder's progress
 * observer on a single item's progress data. The map of observed data lets each rebind detach the
 * observer from the previous item's data before attaching it to the new one, so a recycled holder
 * is not fed progress from an item it no longer shows.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import com.application.services.partner.menu.databinding.ButtonRowBinding
import com.zomato.sushilib.atoms.textviews.SushiTextView
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LiveData
import androidx.lifecycle.findViewTreeLifecycleOwner
import java.util.WeakHashMap
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.menu.catalogue.ui.model.ImagesRVData
import com.application.services.partner.menu.catalogue.ui.viewholder.DeleteImageClickHandler
import com.application.services.partner.menu.catalogue.ui.viewholder.ImageViewHolder
import com.application.services.partner.menu.catalogue.ui.viewholder.PhotoPickClickListener as PickImageClickHandler
import com.application.services.partner.menu.catalogue.ui.viewholder.ImageClickListener as RejectedReasonClickHandler
import com.application.services.partner.menu.databinding.LoadingStateBinding
import com.application.services.partner.menu.home.ui.HomeActionListener
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.setCircleBackground
import com.application.services.uikit.utils.setDebouncedClick
import com.zomato.sushilib.atoms.drawables.SushiIcons

/**
 * Each created holder receives the same home listener given here.
 */
class CatalogueImageDelegate(private val homeListener: HomeActionListener) :
    ItemViewBinder<ImagesRVData, ImageViewHolder>(ImagesRVData::class.java) {

    /**
     * Maps each holder to the progress data its observer was last attached to. Keys are held
     * weakly, so a holder that is no longer referenced elsewhere drops out of the map.
     */
    private val observedProgress = WeakHashMap<ImageViewHolder, LiveData<Resource<Int>>>()

    /**
     * Inflates the top-image layout without attaching it to the parent and binds it as a
     * LoadingStateBinding, which bind later requires.
     */
    override fun createViewHolder(parent: ViewGroup): ImageViewHolder {
        return ImageViewHolder(
            LoadingStateBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    com.application.services.partner.zmfeaturemenu.R.layout.view_catalogue_top_image,
                    parent,
                    false
                )
            ), homeListener
        )
    }

    override fun bind(item: ImagesRVData, holder: ImageViewHolder) {
        // A holder with any other binding type is left untouched.
        val binding = holder.binding as? LoadingStateBinding ?: return
        // The empty view spans the parent's width, with the ratio from RATIO and a height taken
        // from the femto spacing dimension.
        binding.emptyView.emptyView.updateLayoutParams<ConstraintLayout.LayoutParams> {
            dimensionRatio = RATIO
            width = ConstraintLayout.LayoutParams.MATCH_PARENT
            height = AppContextHolder.getDimenPixelSize(R.dimen.sushi_spacing_femto)
        }
        // The defaults describe a photo under review: an orange badge, the in-review text and no
        // end icon.
        var bgColor: Int = AppContextHolder.getColor(R.color.sushi_orange_500)
        var status: String =
            AppContextHolder.getString(com.application.services.partner.zmfeaturemenu.R.string.photo_in_review)
        var drawableEnd: Drawable? = null
        // A null or empty hold comment keeps the in-review defaults, while any non-empty comment
        // switches to the rejected text, a red badge and a white right-arrow icon.
        if (!item.imageHoldComment.isNullOrEmpty()) {
            status = AppContextHolder.getString(com.application.services.partner.zmfeaturemenu.R.string.rejected)
            bgColor = AppContextHolder.getColor(R.color.sushi_red_500)
            drawableEnd =
                SushiIcons.Builder(holder.itemView.context).apply {
                    setText(AppContextHolder.getString(R.string.iconfont_right_arrow_filled_small))
                    drawable.setColor(AppContextHolder.getColor(R.color.sushi_white))
                    setTextSize(AppContextHolder.getDimenPixelSize(R.dimen.sushi_textsize_200))
                }.drawable
            // The click is set only when a comment exists and is cleared otherwise, so a recycled
            // view does not keep a handler from an earlier item.
            binding.tvImageInfo.setDebouncedClick(RejectedReasonClickHandler(item, holder))
        } else {
            binding.tvImageInfo.setOnClickListener(null)
        }
        with(binding.tvImageInfo) {
            // The flag is nullable, so both null and false hide the badge, even when a hold
            // comment exists.
            if (true == item.isImageOnHold) {
                text = status
                visibility = View.VISIBLE
                applyBackgroundConfig(
                    backgroundColor = bgColor,
                    strokeWidthResId = R.dimen.sushi_spacing_micro,
                    strokeColor = AppContextHolder.getColor(R.color.color_transparent),
                    cornerRadiusResId = R.dimen.sushi_spacing_micro
                )
                // Without an end icon the compound drawables are cleared, so a reused view does
                // not keep the arrow from an earlier rejected item.
                drawableEnd?.let {
                    setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, it, null)
                    compoundDrawablePadding = AppContextHolder.getDimenPixelOffset(R.dimen.sushi_spacing_micro)
                    setCompoundDrawableColor(AppContextHolder.getColor(R.color.sushi_white))
                } ?: setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            } else {
                visibility = View.GONE
            }
        }
        with(holder) {
            bindLoadingState(binding, item)
            // Both action buttons get the same primary-coloured circle with a pico-width stroke.
            binding.imgDeleteRes.setCircleBackground(
                bckColor = AppContextHolder.getColor(R.color.colorPrimary),
                strokeColor = AppContextHolder.getColor(R.color.colorPrimary),
                strokeWidthResId = R.dimen.sushi_spacing_pico,
            )
            binding.imgPickRes.setCircleBackground(
                bckColor = AppContextHolder.getColor(R.color.colorPrimary),
                strokeColor = AppContextHolder.getColor(R.color.colorPrimary),
                strokeWidthResId = R.dimen.sushi_spacing_pico,
            )
            binding.imgDeleteRes.setDebouncedClick(DeleteImageClickHandler(holder))
            binding.imgPickRes.setDebouncedClick(PickImageClickHandler(holder))
            // Detaching happens before the lifecycle-owner check, so the old subscription ends
            // even when this bind cannot observe.
            observedProgress.remove(holder)?.removeObserver(observer)
            // If no lifecycle owner is found for the root view, nothing is observed and no entry
            // is stored for the holder.
            binding.root.findViewTreeLifecycleOwner()?.let {
                // Each bind adds the holder's observer to this item's progress data, after
                // removing it from the data of the item bound before.
                item.imageProgressLD?.observe(it, observer)
                // The data is stored only when it is non-null, so an item without progress data
                // leaves the holder absent from the map.
                item.imageProgressLD?.let { ld -> observedProgress[holder] = ld }
            }
        }
    }

    private companion object {
        private const val RATIO = "3:2"
    }
}

// The photo row's views under the names this delegate binds: the empty state (the content row) and
// the status badge (the caption text).
private val LoadingStateBinding.emptyView: ButtonRowBinding
    get() = content

private val ButtonRowBinding.emptyView: View
    get() = root

private val LoadingStateBinding.tvImageInfo: SushiTextView
    get() = captionText

/**
 * Delegates to the holder's own image binding.
 */
private fun ImageViewHolder.bindLoadingState(binding: LoadingStateBinding, item: ImagesRVData) = bindImage(binding, item)

