package com.elsavo.app.v2.widgets.hpfiltercapsule

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.application.services.partner.R
import com.elsavo.app.databinding.IconCardTextBinding
import com.elsavo.app.v2.beans.ActionIcon
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView

/**
 * A filter capsule (adapter_item_filter_capsule, bound as IconCardTextBinding): the filter's name
 * in its card, bold and marked selected while the filter is applied, with the capsule's leading
 * (secondary) and trailing (action, e.g. the dropdown arrow) font icons. A tap reports
 * "ACTION_FILTER_CAPSULE_CLICK" with the config to the listing's view model.
 */
class HPFilterCapsuleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView {

    private val binding: IconCardTextBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.adapter_item_filter_capsule,
            this,
            false
        )
    }

    init {
        addView(binding.root)
    }

    override fun bind(config: HPWidgetConfig) {
        config as HPFilterCapsuleWidgetConfig
        val capsule = config.capsule
        val isSelected = capsule?.isSelected == true
        binding.apply {
            iconTextView.setData(capsule?.filterName)
            iconTextView.setTypeface(iconTextView.typeface, if (isSelected) Typeface.BOLD else Typeface.NORMAL)
            cardView.isSelected = isSelected
            bindIcon(secondaryText, capsule?.secondaryIcon)
            bindIcon(primaryText, capsule?.actionIcon)
            root.setOnClickListener {
                config.viewModel?.handleWidgetAction(config, ACTION_FILTER_CAPSULE_CLICK)
            }
        }
    }

    /** Shows [icon]'s font glyph in its colour; no glyph hides the slot. */
    private fun bindIcon(view: TextView, icon: ActionIcon?) {
        val glyph = icon?.iconUnicode
        if (glyph.isNullOrBlank()) {
            view.visibility = View.GONE
            return
        }
        view.visibility = View.VISIBLE
        view.text = glyph
        icon.color?.takeIf { it.isNotBlank() }?.let {
            runCatching { Color.parseColor(it) }.getOrNull()?.let { color -> view.setTextColor(color) }
        }
    }

    override fun getScrollStateKey(): String? = null

    companion object {
        const val ACTION_FILTER_CAPSULE_CLICK = "ACTION_FILTER_CAPSULE_CLICK"
    }
}
