/*
 * Describes a two-button footer and fills a FooterType3Binding with it: createBinding inflates the
 * layout and bind fills it. Each button takes its data by position in buttons, and the separator
 * follows shouldShowTopSeparator. The root takes the background and size configs. setDisabled
 * flips the enabled flag, which bind applies to the first button only.
 */
package com.application.services.uikit.utils.genericFooter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.application.services.partner.ui.fragments.DispatchingClickListener
import com.application.services.partner.ui.viewrenderers.ClickDispatcher2
import com.application.services.uikit.databinding.FooterType3Binding
import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindButton
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

/**
 * Footer data with two buttons, shown in a [FooterContainer]
 *
 * @param [buttons] - list of button data, position 0 for the first button, position 1 for the second
 * @param [shouldShowTopSeparator] - true to show the separator at top
 */
data class FooterDataType3(
   val buttons: List<ButtonData>? = null,
   val shouldShowTopSeparator: Boolean? = false,
   override var bgConfigData: BgConfigData = BgConfigData(),
   override var layoutConfigData: LayoutConfigData = LayoutConfigData()
): SectionRenderer<FooterType3Binding>, BackgroundConfigurable, LayoutConfigurable {

    /**
     * The data-class hashCode covers only the four constructor properties, not enabled, so equal
     * footers share one id.
     */
    override fun getUniqueId(): String
        = hashCode().toString()

    /**
     * Only bind reads this flag, so a change shows after the next bind.
     */
    var enabled: Boolean = true

    override fun setDisabled(disabled: Boolean) {
        this.enabled = !disabled
    }

    override fun bind(viewBinding: ViewBinding?, listener: ItemActionListener?): Boolean {
        // Only a FooterType3Binding is filled. FooterContainer keeps its first binding, so a
        // different footer type falls through to false.
        if(viewBinding is FooterType3Binding) {

            // button 1
            val button1 = viewBinding.button1
            // A null or one-item list gives null here, and bindButton receives that null as is.
            val data1 = buttons?.getOrNull(0)
            bindButton(button1, data1)
            button1.isEnabled = enabled
            // Clicks are dispatched with 3 here and 4 for the second button, each with the
            // listener and that button's data.
            button1.setOnClickListener(ClickDispatcher2(3, listener, data1))

            // button 2
            val button2 = viewBinding.button2
            val data = buttons?.getOrNull(1)
            bindButton(button2, data)
            button2.setOnClickListener(DispatchingClickListener(4, listener, data))

            // A null flag hides the separator, the same as false.
            viewBinding.topSeparator.visibility = if(shouldShowTopSeparator == true) View.VISIBLE else View.GONE

            viewBinding.root.apply {
                applyBackgroundConfig(bgConfigData)
                applySizeConfig(layoutConfigData)
            }

            return true
        }

        return false
    }

    /**
     * The layout is inflated without a parent, so its root gets no layout params until
     * FooterContainer adds it.
     */
    override fun createBinding(parent: ViewGroup): ViewBinding =
        FooterType3Binding.inflate(LayoutInflater.from(parent.context))

}
