/*
 * Shows a header title between two optional divider lines. The layout is inflated lazily and
 * attached once in init. Each bind call casts the config to HpHeaderTextType1WidgetConfig and
 * restyles the text and both dividers from its data. Every bind sets the text, gravity, divider
 * visibility and divider colour again, so a reused view keeps nothing from an earlier bind.
 */
package com.elsavo.app.v2.widgets.hpheadertexttype1

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.elsavo.app.databinding.DividerBinding
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2.getColor
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.toGravity

class HpHeaderTextType1Widget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), HPWidgetView {
    /**
     * Inflated with attachToRoot false so that init can add the root exactly once; the first read
     * of binding triggers the inflation.
     */
    private val bindingLazy: Lazy<DividerBinding> =
        lazy { DividerBinding.inflate(LayoutInflater.from(context),this,false) }
    private val binding: DividerBinding
        get() = bindingLazy.value

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)
    }

    override fun bind(config: HPWidgetConfig) {
        // The cast throws ClassCastException for any other config type, so this view must only be
        // bound with HpHeaderTextType1WidgetConfig.
        val config  = config as HpHeaderTextType1WidgetConfig
        binding.apply {
            val data = config.data

            ViewUtils2.setTextData(text,
                TextData3.create(32, data?.title)
            )
            // Falls back to "center" when data, its title or the title's alignment is null.
            val align = data?.title?.alignment ?: "center"
            text.setGravity(
                align.toGravity()
            )
            text.layoutParams
            // Both dividers follow the same flag; a null data or a null flag hides both of them.
            data?.shouldShowSeparator?.let {
                dividerTop.setVisibility(it.toVisibility())
                dividerBottom.setVisibility(it.toVisibility())
            } ?: run {
                dividerTop.setVisibility(false.toVisibility())
                dividerBottom.setVisibility(false.toVisibility())
            }
            // Uses sushi_grey_100 whenever getColor yields null for the given separatorColor.
            dividerTop.setBackgroundColor(getColor(context, data?.separatorColor) ?: ContextCompat.getColor(context, R.color.sushi_grey_100))
            dividerBottom.setBackgroundColor(getColor(context, data?.separatorColor) ?: ContextCompat.getColor(context, R.color.sushi_grey_100))
        }
    }

    override fun getScrollStateKey(): String? = null

}
