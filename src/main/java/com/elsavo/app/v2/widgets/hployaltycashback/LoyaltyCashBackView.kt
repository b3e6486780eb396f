/*
 * Shows a loyalty cash-back card: a Glide-loaded image, an animation loaded from a URL, a title, a
 * subtitle and an HTML description, all taken from the config's LoyaltyReward. The title and
 * subtitle are hidden when their text is null. Their colours are parsed from strings, falling back
 * to white.
 */
package com.elsavo.app.v2.widgets.hployaltycashback

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.AdapterItemHpLoyaltyBinding
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.hpuikit.utilities.setHtmlText
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView

class LoyaltyCashBackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView {

    /**
     * The layout is inflated without attaching. Reading binding in init triggers the inflation,
     * and addView then adds the root once.
     */
    private val binding by lazy {
        AdapterItemHpLoyaltyBinding.inflate(LayoutInflater.from(context), this@LoyaltyCashBackView, false)
    }

    init {
        // Here -1 is match_parent for the width and -2 is wrap_content for the height.
        layoutParams = ConstraintLayout.LayoutParams(-1, -2)
        addView(binding.root)
    }

    override fun bind(config: HPWidgetConfig) {
        // Any config of another type makes this cast throw a ClassCastException.
        val config = config as HPLoyaltyCashBackWidgetConfig
        val binding = binding

        Glide.with(context).load(config.loyaltyReward?.bgImageUrl)
            .into(binding.icon)

        val reward = config.loyaltyReward

        binding.animation.setAnimationFromUrl(reward?.animationURL)

        binding.titleHtv.apply {
            val captionText = reward?.text
            // Only null hides the title; an empty string still leaves it visible.
            if (captionText != null) {
                text = captionText
                isVisible = true
            } else {
                isVisible = false
            }

            if (reward != null) {
                // A null colour leaves whatever colour the view already has. A string that
                // Color.parseColor rejects, for example "red-ish", throws and falls back to the
                // white resource.
                reward.textColor?.let {
                    setTextColor(
                        try {
                            Color.parseColor(it)
                        } catch (ex: Exception) {
                            resources.getColor(com.application.services.partner.R.color.white)
                        }
                    )
                }
            }
        }

        binding.subtitleHtv.apply {
            val subText = reward?.subText
            if (subText != null) {
                text = subText
                isVisible = true
            } else {
                isVisible = false
            }

            if (reward != null) {
                reward.subTextColor?.let {
                    setTextColor(
                        try {
                            Color.parseColor(it)
                        } catch (ex: Exception) {
                            resources.getColor(com.application.services.partner.R.color.white)
                        }
                    )
                }
            }
        }

        // A null msg becomes an empty string, so the description is always set and, unlike the
        // title and subtitle, never hidden here.
        var message: String = reward?.msg ?: ""

        binding.descriptionHtv.apply {
            setHtmlText(message)
        }
    }

    /**
     * Returning null gives this widget no key for its scroll state.
     */
    override fun getScrollStateKey(): String? = null
}
