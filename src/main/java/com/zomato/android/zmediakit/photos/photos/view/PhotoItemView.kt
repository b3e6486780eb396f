/*
 * Shows one media item in a picker grid: a thumbnail loaded from the item's image path, a tick
 * badge when the item is selected, and a duration badge for videos. The view inflates its own
 * layout and gives itself RecyclerView layout params, with a fixed height when one is passed.
 * Clicks are forwarded, along with the last bound item, to the interaction passed at construction.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.databinding.ItemSelectMediaBinding
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.android.zmediakit.photos.photos.model.SelectedMedia
import com.zomato.android.zmediakit.photos.photos.model.VideoItem
import com.zomato.android.zmediakit.photos.photos.viewmodel.PhotoItemInteractionImpl
import com.zomato.android.zmediakit.photos.photos.viewmodel.PhotoItemViewModel
import com.zomato.android.zmediakit.utils.FileUtils
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.zimageloader.ZImageLoader

class PhotoItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    baseConfig: PhotoItemViewModel.ItemInteraction? = null,
    height: Int? = null
) : FrameLayout(context, attrs), DataBindable<SelectedMedia> {

    private val binding: ItemSelectMediaBinding

    var item: SelectedMedia? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.item_select_media, this, true)

        // A null height makes the row wrap its content; the width always fills the parent.
        layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            height ?: ViewGroup.LayoutParams.WRAP_CONTENT
        )

        binding = ItemSelectMediaBinding.bind(this)

        // Corner radius follows the icon width, and is applied again whenever layout changes that width.
        val tickColor = ThemeUtils.getColor(
                context,
                baseConfig?.let {
                    (it as PhotoItemInteractionImpl).data.configBundle.getInt("albumTickColor", R.color.sushi_green_500)
                } ?: 0
            )
        // When baseConfig is set it must be a PhotoItemInteractionImpl, or the cast above throws.
        // The tick color then comes from its config bundle, defaulting to sushi_green_500. The
        // icon has not been laid out yet, so this first radius is usually 0.
        ViewUtils2.setRoundedBackground(binding.tickIcon,
            tickColor, (binding.tickIcon.width / 2).toFloat(), 0, 0)
        // Only widths are compared, so a move without a resize keeps the old background. For
        // example, an icon 48 px wide gets a 24 px radius, which makes it a circle.
        binding.tickIcon.addOnLayoutChangeListener { _, left, _, right, _, oldLeft, _, oldRight, _ ->
            if (right - left != oldRight - oldLeft) {
                ViewUtils2.setRoundedBackground(binding.tickIcon, tickColor, ((right - left) / 2).toFloat(), 0, 0)
            }
        }

        ThemeUtils.getColor(binding.videoInfo.context, R.color.color_black_alpha_sixty).let { color ->
            ViewUtils2.setRoundedBackground(
                ResourceUtils.getDimension(R.dimen.sushi_corner_radius_large),
                color,
                binding.videoInfo
            )
        }

        binding.root.setOnClickListener {
            // item is read at click time, so the click reports the last model passed to setData,
            // or null if none has been bound.
            baseConfig?.onClick(item)
        }
    }

    override fun setData(model: SelectedMedia?) {
        // A null model leaves the previous item and its views as they were.
        if (model == null) return
        item = model
        with(binding) {

            ZImageLoader.loadUrlSimple(
                imageView, model.imagePath, null
            )

            tickIcon.visibility = if (model.selected) VISIBLE else GONE

            (model as? VideoItem)?.let {
                videoDuration.text = FileUtils.formatDuration(it.duration)
                videoInfo.visibility = VISIBLE
            } ?: run {
                videoInfo.visibility = GONE
            }
        }
    }

    companion object {
        const val DEFAULT_MARGIN = 0
    }
}
