/*
 * Renders an image-and-text banner card with a background image, a foreground image, a heading and
 * a subheading, plus a click listener on the card. bind stores the config in the public config
 * field, loads both images with Glide, and shows or hides each image view depending on whether its
 * URL is blank. Both text views always show their text; the icons beside them show only when that
 * text is non-blank.
 */
package com.elsavo.app.v2.widgets.hpimagetextbanner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.google.android.gms.internal.icing.ViewHelpers
import com.elsavo.app.databinding.CardHeaderBinding
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.hpadbanner.WidgetClickListener

class HPImageTextBannerWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView {

    var config : HPImageTextBannerWidgetConfig?=null;

        /**
         * Inflated without attaching, so the init block adds the root itself, and that is also
         * where the first access happens.
         */
        private val binding by lazy {
            CardHeaderBinding.inflate(LayoutInflater.from(context),this,false)
        }

    init {
        addView(binding.root)
    }

    override fun getScrollStateKey(): String? {
        return null
    }

    override fun bind(config: HPWidgetConfig) {
        config as HPImageTextBannerWidgetConfig
        this.config=config;
        binding.card.visibility = View.VISIBLE

        // Visibility is set right after into() returns and depends only on the URL, not on whether
        // the load succeeds.
        Glide.with(context).load(config?.imageTextBanner?.backgroundImage).into(binding.icon).run {
            config?.imageTextBanner?.backgroundImage.let {
                binding.icon.visibility = (!it.isNullOrBlank()).toVisibility()

            }
        }
        Glide.with(context).load(config?.imageTextBanner?.image).into(binding.image).run {
            config?.imageTextBanner?.image.let {
                ViewHelpers.setVisibleOrGone(!(it.isNullOrBlank()), binding.image)

            }
        }


        val heading = config?.imageTextBanner?.heading
        // let runs on the nullable value, and isNullOrBlank treats null as blank, so a missing
        // heading hides the icon.
        val isTitleIconVisible = config?.imageTextBanner?.heading.let {
            !it.isNullOrBlank()
        }
        HPIconTextView.setData(binding.titleIcon,
            text = heading,
            textVisible = true,
            iconsVisible = isTitleIconVisible)

        val subHeading = config?.imageTextBanner?.subheading
        val isSubTitleIconVisible = config?.imageTextBanner?.subheading.let {
            !it.isNullOrBlank()
        }

        HPIconTextView.setData(binding.actionIcon,
            text =subHeading,
            textVisible = true,
            iconsVisible = isSubTitleIconVisible)


        binding.card.setOnClickListener(WidgetClickListener(config, 16))
    }


    companion object {
        const val DEFAULT_INDEX = 0
    }
}
