/*
 * Shows one subcategory as a tappable image card inside a ConstraintLayout. The card layout is
 * inflated lazily the first time init reads it and is attached once. bind casts the general config
 * to HPShopCatItemWidgetConfig and sets the margins. It then loads or clears the image through
 * Glide, fills the title and installs a click listener. All instances share one stateless Glide
 * listener kept in the companion object.
 */
package com.elsavo.app.v2.widgets.hpshopbycategoryitem

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.elsavo.app.databinding.RoundedImageCardBinding3 as RoundedImageCardBinding
import com.elsavo.app.v2.utilities.dpToPx
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.hpfilterrail.WidgetClickListener

class HPShopCatItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView {
    /**
     * The card is inflated with attachToParent set to false, so init must call addView itself; the
     * binding delegate below reads this Lazy.
     */
    private val bindingLazy = lazy {
        RoundedImageCardBinding.inflate(LayoutInflater.from(context), this, false)
    }
    private val binding: RoundedImageCardBinding by bindingLazy

    init {
        addView(binding.card)
    }

    override fun bind(config: HPWidgetConfig) {
        // Any other config type throws ClassCastException, so this view must only ever be bound
        // with its own config.
        val cfg = (config as HPShopCatItemWidgetConfig)
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // Start margin in dp is 3 when span is nonzero and 3 × 4 = 12 when span is 0; end is
            // always 3, and top and bottom are 2.
            marginStart =
                context.dpToPx(if (cfg.span != 0) BASE_MARGIN else BASE_MARGIN * BASE_SPAN)
            marginEnd = context.dpToPx(BASE_MARGIN)
            topMargin = context.dpToPx(2f)
            bottomMargin = context.dpToPx(2f)
        }
        // Only a path starting with "http" is loaded; otherwise the image view is cleared,
        // so no image from an earlier bind is left showing.
        cfg.subCategory?.image?.path?.takeIf {
            it.startsWith(
                "http"
            )
        }?.let {
            Glide.with(context)
                .load(it)
                .placeholder(R.drawable.ic_product_placeholder)
                .listener(imageLoadListener)
                .into(binding.image)
        } ?: Glide.with(context).clear(binding.image)
        binding.title.text = cfg.subCategory?.name
        binding.card.setOnClickListener(WidgetClickListener(cfg, 14))
    }

    override fun getScrollStateKey(): String? {
        return null
    }

    companion object {
        private const val BASE_MARGIN = 3f
        private const val BASE_SPAN = 4
        /**
         * Returning false from onResourceReady lets Glide put the drawable into the view.
         * Returning true from onLoadFailed marks the failure as handled, so Glide skips the
         * target's own failure handling.
         */
        private val imageLoadListener = object :
            RequestListener<Drawable> {
            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean,
            ): Boolean {
                return false
            }

            override fun onLoadFailed(
                e: GlideException?, model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean,
            ): Boolean {
                return true
            }
        }
    }
}
