/*
 * Renders an order-rating card. bind fills text, images and a call-to-action from the config's
 * order detail, then sets up the rating row from the config's rating options. The selection shown
 * comes from the config's selectedRating. A tap on a rating sends a copy of the config carrying
 * the chosen rating to the config's view model as an order_rating_click event.
 */
package com.elsavo.app.v2.widgets.hporderrating

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.ProductDetailsBinding
import com.elsavo.app.hpuikit.molecule.HPRatingView
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView

class HPOrderRatingWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView {

    /**
     * Inflated without attaching to this layout, then added in init. Because init touches it,
     * inflation happens during construction.
     */
    private val binding: ProductDetailsBinding by lazy {
        ProductDetailsBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    init {

        // Full width, height wrapping the inflated content.
        this.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    override fun getScrollStateKey(): String? {
        return null
    }

    override fun bind(config: HPWidgetConfig) {
        // bind accepts only HPOrderRatingWidgetConfig; any other config fails this cast.
        config as HPOrderRatingWidgetConfig

        val orderDetail = config.orderDetail

        binding.shareIcon.text = orderDetail?.heading

        // A null order detail or null image list becomes an empty array, so setImages always
        // receives an array.
        val images = orderDetail?.images?.toTypedArray() ?: emptyArray()
        binding.productsHiiv.setImages(
            "#EBEBEB",
            images
        )

        binding.favoriteIcon.text = orderDetail?.imagesText

        // Both branches set visibility, so the image view shows only for a non-empty URL and
        // otherwise takes no space.
        if (!orderDetail?.image.isNullOrEmpty()) {
            binding.imageView.visibility = View.VISIBLE
            Glide
                .with(context)
                .load(orderDetail?.image)
                .into(binding.imageView)
        } else {
            binding.imageView.visibility = View.GONE
        }

        binding.trailingIcon.text = orderDetail?.title

        binding.actionIcon.text = orderDetail?.subtitle

        // textColorState is true only when the body has a non-empty text color.
        binding.leadingIcon.apply {
            val cta = orderDetail?.body
            setData(
                text = cta?.text,
                textColor = cta?.textColor,
                gradientColors = cta?.bgColor,
                rightImage = cta?.imageURL,
                textColorState = !cta?.textColor.isNullOrEmpty()
            )
        }

        binding.titleView.text = orderDetail?.ratingText

        binding.ratingView.apply {

            this.centerRootLayout()

            // A null rating list gives an empty row. Each entry is expected to carry both a rating
            // and its label.
            this.ratingInfoList =
                ArrayList<HPRatingView.HPRatingViewInfo>().apply {
                    (config.orderRatings ?: ArrayList()).forEach {
                        add(
                            HPRatingView.HPRatingViewInfo(
                                it.rating!!,
                                it.ratingString!!
                            )
                        )
                    }
                }

            // Reports the click through a copy, so this config's selectedRating stays as bound. If
            // the config has no view model, the click does nothing.
            this.onRatingClick = { rating ->
                // handle click
                config.viewModel?.let {
                    it.onWidgetEvent(
                        config.copy().apply {
                            (this as HPOrderRatingWidgetConfig).selectedRating = rating
                        },
                        "order_rating_click"
                    )
                }
            }

            updateRatingUIOnClickEnabled = false

            val selectedRating = config.selectedRating

            showRatingText = true

            // Runs last, after the list and flags are set, and passes null when no rating has been
            // chosen.
            updateRatings(selectedRating)
        }
    }
}
