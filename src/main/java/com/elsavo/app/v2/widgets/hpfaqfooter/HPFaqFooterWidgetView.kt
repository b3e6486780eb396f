/*
 * Footer view listing contact entries: bind reads contactUsList from GetConfigTask, clears the
 * container and inflates one row per entry with a title, icon glyph and click listener. Container
 * visibility then follows whether the list had entries.
 */
package com.elsavo.app.v2.widgets.hpfaqfooter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.application.services.partner.R
import com.elsavo.app.databinding.LabelRowBinding
import com.elsavo.app.databinding.LinearLayoutBinding
import com.elsavo.app.hpuikit.utilities.parseHexChar
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.utilities.GetConfigTask
import com.elsavo.app.v2.utilities.parseColorOrNull
import com.elsavo.app.v2.widgets.hpcartitemerror.ClickActionListener
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView

class HPFaqFooterWidgetView @JvmOverloads constructor(context: Context,
                                                           attrs: AttributeSet? = null,
                                                           defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView {
    private val binding: LinearLayoutBinding by lazy {
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.adapter_item_fp_faq_footer, this, false)
    }

    override fun getScrollStateKey(): String? =
        null

    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(binding.root)

    }


    override fun bind(config: HPWidgetConfig) {
        config as HPFaqFooterWidgetConfig

        val getConfig = GetConfigTask.getConfig()?.contactUsList


        // Clearing first keeps repeated bind calls from stacking rows from earlier binds.
        binding.container.removeAllViews()

        getConfig?.forEach {
            val inflater = LayoutInflater.from(context)
            // Here binding still names the outer view binding; attaching with true adds each row
            // to the container, and the row binding shadows it below.
            val binding = DataBindingUtil.inflate<LabelRowBinding>(inflater, R.layout.view_contact_us_item, binding.container, true)

            // hasText is false for a null or blank title.
            binding.actionIcon.setText(
                text = it.title,
                iconSize = 16f,
                hasText = it.title.isNullOrBlank().not()
            )
            val icon = it.icon
            val unicode = icon?.iconUnicode.parseHexChar()
            binding.label.text =  unicode
            val colorOfTitle = icon?.color.parseColorOrNull()
            // Text color changes only when parseColorOrNull returns a color; otherwise the label
            // keeps its existing color.
            colorOfTitle?.let { it1 -> binding.label.setTextColor(it1) }
            // Visibility follows whether the parsed glyph is non-blank.
            binding.label.visibility = unicode.isNotBlank().toVisibility()

            binding.rootLayout.setOnClickListener(ClickActionListener(2, it, config))
        }
        // Back to the view binding; three entries give three rows and pass true to toVisibility.
        binding.container.visibility = getConfig.isNullOrEmpty().not().toVisibility()

    }


}
