/*
 * Describes a list header with a title, a navigation icon, an optional progress bar and an
 * optional bottom separator, plus background and layout settings. createViewHolder inflates the
 * header layout, and bindView fills that binding from these fields and wires clicks to the
 * caller's listener. As a data class, equality covers every constructor property, so the id from
 * getItemId changes whenever any field does.
 */
package com.application.services.uikit.utils.genericHeader

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.application.services.partner.R
import com.application.services.partner.ui.viewrenderers.ActionClickListener
import com.application.services.partner.ui.viewrenderers.ClickDispatcher
import com.application.services.uikit.databinding.HeaderType3Binding
import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.ProgressAttachListener
import com.application.services.uikit.utils.ProgressCountdownTimer
import com.application.services.uikit.utils.ProgressData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindIconTextView
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

data class HeaderDataType3(
    val title: TextData? = null,
    val navigationIcon: IconData? = null,
    val shouldShowBottomSeparator: Boolean? = null,
    val progressData: ProgressData? = null,
    override var bgConfigData: BgConfigData = BgConfigData(),
    override var layoutConfigData: LayoutConfigData = LayoutConfigData()
) : GenericHeaderData<HeaderType3Binding>, BackgroundConfigurable, LayoutConfigurable {
    override fun createViewHolder(parent: ViewGroup): ViewBinding {
        // With a null root, LayoutInflater ignores the layout_ attributes on the layout's root
        // view.
        return HeaderType3Binding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_header_type_3, null, false)
        )
    }

    override fun bindView(viewBinding: ViewBinding, listener: ItemActionListener?): Boolean {
        // A binding of any other type is left untouched, and false tells the caller this header
        // did not bind it.
        if (viewBinding !is HeaderType3Binding) return false

        with(viewBinding) {
            with(title) {
                bindTextView(this@HeaderDataType3.title)
                setOnClickListener(ClickDispatcher(4, listener, this@HeaderDataType3))
            }

            with(navigationIcon) {
                bindIconTextView(this@HeaderDataType3.navigationIcon)
                setOnClickListener(ActionClickListener(4, listener, this@HeaderDataType3))
            }

            progress.run {
                // Hiding the bar when there is no progress data keeps a recycled view from showing
                // the previous header's bar.
                if (progressData == null) {
                    isVisible = false
                } else {
                    isVisible = true
                    progressTintList = ColorStateList.valueOf(progressData.progressColor)
                    progressBackgroundTintList = ColorStateList.valueOf(progressData.backgroundColor)
                    // Without a duration, the bar only gets its colours, and its max and progress
                    // stay as they were.
                    progressData.durationInMillis?.let {
                        // The bar is reset to 0 of 100 before the timer starts, so the timer
                        // always begins from an empty bar.
                        max = 100
                        progress = 0
                        val progressCountdownTimer = ProgressCountdownTimer(
                            progressData,
                            this,
                            listener,
                            it
                        )
                        progressCountdownTimer.start()
                        addOnAttachStateChangeListener(ProgressAttachListener(progressCountdownTimer))
                    }
                }
            }

            // A null flag counts as false, so the separator is shown only when the flag is
            // explicitly true.
            bottomSeparator.isVisible = shouldShowBottomSeparator == true
            root.applyBackgroundConfig(bgConfigData)
            root.applySizeConfig(layoutConfigData)
        }
        return true
    }

    /**
     * hashCode includes the mutable bgConfigData and layoutConfigData, so changing either one also
     * changes this id.
     */
    override fun getItemId(): String {
        return hashCode().toString()
    }

}
