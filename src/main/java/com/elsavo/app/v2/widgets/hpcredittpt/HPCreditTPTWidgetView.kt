/*
 * Renders a credit TPT nudge as an icon-pair row. The layout is inflated once at construction and
 * added as the view's only child, and bind fills it from an HPCreditTPTWidgetConfig. bind sets the
 * subtitle text, loads or clears the image with Glide, and sets the call-to-action text, colour
 * and click dispatcher, so each call overwrites all of a reused view.
 */
package com.elsavo.app.v2.widgets.hpcredittpt

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.IconPairBinding
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.hpcreditheader.WidgetClickDispatcher

class HPCreditTPTWidgetView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    styleResId: Int = DEFAULT_VALUE
) : LinearLayoutCompat(context, attributeSet, styleResId), HPWidgetView {

    /**
     * Inflated without attaching to this view, because init adds the root itself.
     */
    private val bindingLazy: Lazy<IconPairBinding> = lazy {
        IconPairBinding
            .inflate(
                LayoutInflater.from(context),
                this, false
            )
    }
    private val binding: IconPairBinding by bindingLazy

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Reading binding here forces the lazy inflation, so the layout is in place before bind is
        // first called.
        addView(binding.root)
    }

    override fun bind(config: HPWidgetConfig) {
        // Passing any other config type throws ClassCastException here.
        config as HPCreditTPTWidgetConfig
        binding.apply {
            rightIcon.text = config.creditTPT?.subTitle
            // With no image URL any pending load is cleared and the image emptied, since a
            // recycled view may still hold the previous one.
            config.creditTPT?.imageURL?.let { imageURL ->
                Glide.with(context).load(imageURL).into(image)
            } ?: run {
                Glide.with(context).clear(image)
                image.setImageDrawable(null)
            }

            ctaHitv.also {
                it.setData(
                    text = config.creditTPT?.cta?.text,
                    textColor = config.creditTPT?.cta?.textColor
                )

                it.setOnClickListener(
                    WidgetClickDispatcher(1, config, config.creditTPT)
                )
            }
        }
    }

    override fun getScrollStateKey(): String? =
        null

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
