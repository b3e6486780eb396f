/*
 * Renders the help section shown after an order: a title from the order details plus one tappable
 * row for each contact in the app config. The binding inflates lazily and is attached once in
 * init. bind may run repeatedly and clears and rebuilds the rows each time. Each row gets a click
 * listener built from its contact and the current config.
 */
package com.elsavo.app.v2.widgets.ordersuccesshelp

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.elsavo.app.databinding.AdapterItemOrderSuccessHelpBinding
import com.elsavo.app.databinding.ViewContactUsItemBinding
import com.elsavo.app.hpuikit.utilities.parseHexChar
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.utilities.GetConfigTask
import com.elsavo.app.v2.utilities.parseColorOrNull
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.hpcartitemerror.ClickActionListener

class HelpWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, @AttrRes defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), HPWidgetView {

    /**
     * Inflated without attaching so that init can add its root itself; the first access happens in
     * init.
     */
    private val binding: AdapterItemOrderSuccessHelpBinding by lazy {
        AdapterItemOrderSuccessHelpBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)
    }

    override fun getScrollStateKey(): String? {
        return null
    }

    override fun bind(config: HPWidgetConfig) {
        // A config of any other type throws ClassCastException here.
        val _config = config as HPOrderSuccessHelpWidgetConfig
        val orderDetails = _config.orderDetails
        val info = HPOrderSuccessHelpWidgetConfig.HelpInfo(
            title = orderDetails?.helpTitle,
            phoneNo = GetConfigTask.getConfig()?.contactUs?.phoneNo,
            email = GetConfigTask.getConfig()?.contactUs?.email
        )

        binding.titleText.text = info.title
        val contacts = GetConfigTask.getConfig()?.contactUsList
        binding.container.apply {
            // Drops rows from an earlier bind so they don't pile up when the view is rebound.
            removeAllViews()

            contacts?.forEach {
                // With attachToRoot set to true, each row joins the container at once. Inside the
                // also block, binding names the row's binding and shadows the view's own binding,
                // while it is still the contact from forEach.
                ViewContactUsItemBinding.inflate(
                    LayoutInflater.from(this@HelpWidgetView.context),
                    this,
                    true
                ). also {binding ->
                    binding.actionIcon.setIconText(
                        it.title,
                        textSize = 13f,
                        shouldUpdateVisibility = true,
                        shouldUpdateText = !it.title.isNullOrBlank()
                    )
                    val icon = it.icon
                    val iconText = icon?.iconUnicode.parseHexChar()
                    binding.label.text = iconText
                    // The text colour changes only when the colour string parses; otherwise the
                    // label keeps its current colour.
                    icon?.color.parseColorOrNull()?.let { color -> binding.label.setTextColor(color) }
                    // The label is visible only when the parsed icon character is non-blank; the
                    // hex string is parsed a second time here.
                    binding.label.visibility = icon?.iconUnicode.parseHexChar().isNotBlank().toVisibility()

                    binding.rootLayout.setOnClickListener(ClickActionListener(11, it, _config))
                }
            }
            // The whole section's visibility comes from whether the contact list is non-null and
            // non-empty.
            visibility = contacts.isNullOrEmpty().not().toVisibility()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
