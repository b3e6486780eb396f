/*
 * Shows one selectable reason row with a radio button, a label and a comment box, and keeps the
 * typed comment in its config. bind stores the HPReasonWidgetConfig in a field, styles the row and
 * attaches the radio and row-click handlers for it. The text watcher, added once in init, reads
 * that field, so it acts on the most recently bound config: it writes commentStr and sends a copy
 * to the config's view model.
 */
package com.elsavo.app.v2.widgets.hpreasonwidget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.application.services.partner.ui.viewrenderers.CheckedChangeHandler
import com.elsavo.app.databinding.RadioInputBinding
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.utilities.setCheckedSilently
import com.elsavo.app.hpuikit.utilities.setCornerRadiusBackground
import com.elsavo.app.hpuikit.utilities.setGradientBackground
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.utilities.dpFloatToPxInt
import com.elsavo.app.v2.utilities.parseColorOrNull
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.hpcreditnotransactions.SwitchClickListener

@Suppress("DEPRECATION")
class ReasonWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE
) : LinearLayoutCompat(context, attrs, defStyleAttr), HPWidgetView{

    override fun getScrollStateKey(): String? {
        return null
    }

    override fun bind(config: HPWidgetConfig) {
        // Any other config type throws ClassCastException here; after the cast, config is
        // smart-cast to HPReasonWidgetConfig.
        config as HPReasonWidgetConfig
        val binding = this.binding
        // Must come before setText below, because the restore fires the watcher, which writes into
        // the config held in this field; assigning it later would store the text in the previously
        // bound config.
        this.config = config

        // An opaque color 0xFF112233 gives "ff112233" from toHexString, and substring(2) drops the
        // alpha pair, leaving "#112233" for setGradientBackground.
        val bgColor = Integer.toHexString(
            ContextCompat.getColor(
                context, R.color.bg_color_type2
            )
        ).substring(2)
        binding.rootContainer.setGradientBackground(
            "#${bgColor}",
            topLeft = config.topLeftCornerRadius ?: 0f,
            topRight = config.topRightCornerRadius ?: 0f,
            bottomLeft = config.bottomLeftCornerRadius ?: 0f,
            bottomRight = config.bottomRightCornerRadius ?: 0f
        )

        // The label is hidden when the text is null, empty or blank, such as "  ".
        binding.textHitv.setData(
            text = config.reason.text,
            isVisible = !config.reason.text.isNullOrBlank()
        )

        // The comment box fill uses the same color resource as the row background.
        val textColor = ContextCompat.getColor(context, R.color.bg_color_type2)

        val cornerRadius = 12f.dpFloatToPx()
        val borderColor = "#E6E9EF".parseColorOrNull()
        val borderWidth = 1f.dpFloatToPxInt()
        binding.inputField.setCornerRadiusBackground(textColor,cornerRadius,borderColor,borderWidth)

        // The comment box is shown only for a selected reason that asks for a comment
        val isReasonCommentRequired = config.reason.commentRequired == true && config.isSelected == true
        // With commentRequired true but isSelected null the flag is false, since only an explicit
        // true counts.
        binding.inputField.visibility = isReasonCommentRequired.toVisibility()
        binding.spacerView.visibility = (!isReasonCommentRequired).toVisibility()
        // Restoring the saved comment runs the watcher, so rebinding stores the same comment in
        // this config and sends it to the view model.
        binding.inputField.setText(config.commentStr ?: "")

        binding.radioButtonMrb.setCheckedSilently(config.isSelected == true)
        binding.dividerView.visibility = config.hasBottomSeparator.toVisibility()
        // Attached after the checked state is restored; it replaces the handler from any earlier
        // bind, so changes are reported against this config.
        binding.radioButtonMrb.setOnCheckedChangeListener(CheckedChangeHandler(3, binding.radioButtonMrb, config))

        binding.rootContainer.setOnClickListener(SwitchClickListener(4, config, binding))
    }

    private var config: HPReasonWidgetConfig? = null
    /**
     * First read in init, where the view is inflated without being attached and then added to this
     * layout by addView.
     */
    private val binding by lazy {
        RadioInputBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(binding.root)
        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Runs on every keystroke, including the restore done in bind; nothing happens
                // before the first bind because config is null.
                config?.commentStr = s.toString()
                // Send a copy carrying the new comment to the view model
                config?.let {
                    // Skipped when the config has no view model; the copy is a new object,
                    // separate from the config this view keeps editing.
                    it.viewModel?.handleWidgetAction(
                        it.copy().apply { commentStr = s.toString() },
                        "action_update_comment_message"
                    )
                }
            }
        })
    }

    companion object {
        const val DEFAULT_VALUE = 0x00
    }

}
