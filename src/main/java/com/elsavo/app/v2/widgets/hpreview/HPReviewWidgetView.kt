/*
 * Shows one testimonial card: the constructor inflates the review layout, sizes this layout to a
 * share of the screen width and adds the layout root as its child, then bind fills it from an
 * HPReviewWidgetConfig. bind casts the config, so any other config type throws ClassCastException,
 * and a null testimonial leaves every view as it was.
 */
package com.elsavo.app.v2.widgets.hpreview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.appcompat.widget.LinearLayoutCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.application.services.partner.R
import com.elsavo.app.databinding.AdapterItemHpReviewBinding
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView

class HPReviewWidgetView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayoutCompat(context, attributeSet, defStyle), HPWidgetView {

    private val binding by lazy {
        // The binding is inflated without attaching, because init adds binding.root itself.
        AdapterItemHpReviewBinding.inflate(LayoutInflater.from(context), this, false)

    }

    init {
        // For example, a 1080-pixel-wide screen gives 1080 × 0.84 = 907.2, which is truncated to a
        // 907-pixel card.
        val screenWidth = context.resources.displayMetrics.widthPixels
        // The review card takes 84% of the screen width
        layoutParams = LayoutParams(
            (screenWidth * 0.84f).toInt(),
            LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)
    }

    @SuppressLint("CheckResult")
    override fun bind(config: HPWidgetConfig) {
        with(binding) {
            (config as HPReviewWidgetConfig).testimonial?.let { testimonial ->
                testimonial.imageURL.apply {
                    // Glide loads the image URL into avatar at 250×250 pixels and shows the
                    // placeholder until the image arrives.
                    Glide.with(context)
                            .load(this)
                            .placeholder(R.drawable.ic_image_placeholder)
                            .apply(RequestOptions().override(250, 250))
                            .into(avatar)
                }
                leadingIcon.text = testimonial.content
                trailingIcon.text = testimonial.name
                titleText.text = testimonial.designation
            }
        }
    }

    override fun getScrollStateKey(): String? = null
}
