/*
 * Renders a reward card from an HPRewardWidgetConfig. The constructor inflates the reward layout
 * and adds only its frame view to this ConstraintLayout. bind casts the config, so another config
 * type throws ClassCastException. It then loads the background and secondary images with Glide
 * against the application context, styles the pill and sets both headers in bold. A null or empty
 * titleBgColor makes the pill use the sushi_white colour resource, read as a string.
 */
package com.elsavo.app.v2.widgets.hpreward

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.application.services.partner.R
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.AdapterItemHpRewardBinding
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView

class HPRewardWidgetView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle), HPWidgetView {
    private val binding by lazy {
        // The binding is inflated without attaching, and init adds binding.frame rather than the
        // root.
        AdapterItemHpRewardBinding.inflate(LayoutInflater.from(context), this, false)

    }

    init {
        layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
        )
        addView(binding.frame)
    }

    override fun bind(config: HPWidgetConfig) {
        val hpRewardWidgetConfig = config as HPRewardWidgetConfig
        with(binding) {
            Glide.with(context.applicationContext)
                    .load(hpRewardWidgetConfig.bgImageURL)
                    .into(image)
            // Only the pill's background and padding (dp); its text is left as it is.
            iconB.setData(
                    backgroundColor = if (hpRewardWidgetConfig.titleBgColor.isNullOrEmpty()) resources.getString(R.color.sushi_white) else hpRewardWidgetConfig.titleBgColor,
                    paddingStart = 8f, paddingTop = 0f, paddingEnd = 8f, paddingBottom = 0f,
                    shouldUpdateText = false
            )
            // rewardTitle goes to the top header and subTitle to the bottom one.
            topHeaderHitv.update(
                    title = hpRewardWidgetConfig.rewardTitle,
                    isBold = true,
            )
            bottomHeaderHpiv.update(
                    title = hpRewardWidgetConfig.subTitle,
                    isBold = true
            )
            Glide.with(context.applicationContext)
                    .load(hpRewardWidgetConfig.mediaURL)
                    .into(secondaryImage)
        }
    }

    override fun getScrollStateKey(): String? = null
}
