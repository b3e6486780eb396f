/*
 * Shows a layout of text, media and an action button, filled from the empty-cycle info of an
 * HPCreditNoTransactionsWidgetConfig. The view is built once in init. Each bind updates only the
 * child views, and each view is hidden when its text or image path is blank.
 */
package com.elsavo.app.v2.widgets.hpcreditnotransactions

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import com.elsavo.app.databinding.ButtonMediaBinding
import com.elsavo.app.hpuikit.utilities.parseColorOrNull
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.utilities.dpFloatToPxInt
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView

class CreditNoTransactionsWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr), HPWidgetView {

    /**
     * Inflated without attaching it to a parent. Init then adds the root itself, and that is also
     * where this lazy value is first read.
     */
    private val binding: ButtonMediaBinding by lazy {
        ButtonMediaBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        addView(binding.root)
    }


    /**
     * Throws ClassCastException for any other config type. When emptyCycleInfo is null nothing is
     * updated, so the views keep what an earlier bind set.
     */
    override fun bind(hpWidgetConfig: HPWidgetConfig) {
        val config = hpWidgetConfig as HPCreditNoTransactionsWidgetConfig
        config.emptyCycleInfo?.run {
            binding.iconView.setData(
                text = this.text,
                textColor = this.textColor,
                isHtml = true,
                visible = !this.text.isNullOrBlank()
            )
            binding.mediaView.bindMedia(this.imagePath)

            binding.mediaView.visibility =
                (!imagePath.isNullOrBlank()).toVisibility()
            // Without a cta the button is GONE. With a cta, blank text hides it, and a color that
            // does not parse leaves the button's current color.
            cta?.run {
                binding.actionButton.apply {
                    visibility = (!this@run.text.isNullOrBlank()).toVisibility()
                    text = this@run.text
                    cornerRadius = dpFloatToPxInt(8f)
                    bgColor.parseColorOrNull()?.let {
                        setBackgroundColor(it)
                    }
                    textColor.parseColorOrNull()?.let {
                        setTextColor(it)
                    }
                }
            } ?: run {
                binding.actionButton.visibility = View.GONE
            }
            // The listener gets the whole config and the EmptyCycleInfo receiver of the outer run.
            // It is set even when the button is hidden.
            binding.actionButton.setOnClickListener(
                SwitchClickListener(0, config, this)
            )
        }

    }

    override fun getScrollStateKey(): String? {
        return null
    }
}
