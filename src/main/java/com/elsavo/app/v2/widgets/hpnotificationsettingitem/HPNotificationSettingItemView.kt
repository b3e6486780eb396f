/*
 * Shows one notification group as a row with two texts and a switch, and writes the user's switch
 * choice back into the bound HPNotificationSettingItemWidgetConfig. bind records the config and
 * fills the texts at once. It sets the switch state and then its listener in a posted task, so the
 * listener is attached only after the stored state is applied.
 */
package com.elsavo.app.v2.widgets.hpnotificationsettingitem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.elsavo.app.databinding.SwitchRowBinding
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView

class HPNotificationSettingItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView {

    private var boundConfig: HPWidgetConfig? = null

    private val binding by lazy {
        SwitchRowBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    override fun bind(config: HPWidgetConfig) {
        config as HPNotificationSettingItemWidgetConfig

        boundConfig = config
        binding.apply {
            // Drop the old listener so restoring the state does not report a change
            toggle.setOnCheckedChangeListener(null)
            // set data
            config.notificationGroup?.let { notificationGroup ->
                subtitleText.text = notificationGroup.groupName
                titleText.text = notificationGroup.description
                toggle.post {
                    // The posted task runs later. If bind was called again for another config in
                    // the meantime, this stale task stops, so it cannot overwrite the new row or
                    // attach a listener to the old config.
                    if (boundConfig !== config) return@post
                    // A null isChecked shows the switch off.
                    toggle.isChecked = config.isChecked ?: false
                    toggle.setOnCheckedChangeListener { _, isChecked ->
                        config.isChecked = isChecked
                    }
                }
            } ?: run {
                // Without a group the row is blanked and no listener is attached.
                subtitleText.text = null
                titleText.text = null
                toggle.isChecked = false
            }
        }
    }

}
