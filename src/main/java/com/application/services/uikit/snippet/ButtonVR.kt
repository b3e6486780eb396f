/*
 * Renders a single SushiButton row, wrapped in a FrameLayout so the button can be sized and placed
 * by gravity inside the row container. createViewHolder builds the wrapper and attaches the click
 * handler once. bind works out the width and height for both the wrapper and the button from the
 * item's layout config. It then applies the button content, the optional margins and padding, and
 * the wrapper's background and size config.
 */
package com.application.services.uikit.snippet

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applyLayoutMargins
import com.application.services.uikit.utils.applyPaddingConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindButton
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick
import com.zomato.sushilib.atoms.buttons.SushiButton

class ButtonVR(val universalInteractionListener: ItemActionListener? = null) :
    ItemViewBinder<ButtonData, ViewBindingViewHolder<ButtonData>>(ButtonData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val identifierView = SushiButton(parent.context)
        // The button is the wrapper's only child, which bind relies on when it fetches the button
        // with getChildAt(0).
        val tempView = FrameLayout(parent.context).apply { addView(identifierView) }
        val holder = ViewBindingViewHolder<ButtonData>(tempView)
        identifierView.setDebouncedClick(ButtonClickHandler2(this, holder))
        return holder
    }

    override fun bind(item: ButtonData, holder: ViewBindingViewHolder<ButtonData>) {
        val data = item as ButtonData
        val bindingHolder = holder as ViewBindingViewHolder<ButtonData>
        val tempView = bindingHolder.itemView as? FrameLayout

        tempView?.let { temp ->
            var buttonWidth = MATCH_PARENT
            val buttonHeight = data.layoutConfigData.height ?: WRAP_CONTENT
            val absWidth = data.absoluteWidth
            if (absWidth != null)
                buttonWidth = absWidth
            else if (data.buttonType == 2)
                buttonWidth = WRAP_CONTENT

            // With an explicit width in the config only the button takes it; the container stays full width
            val containerWidth = if (data.layoutConfigData.width == null) buttonWidth else MATCH_PARENT

            // The wrapper and the button share one height, which is the config height, or
            // WRAP_CONTENT when that is null.
            temp.layoutParams = RecyclerView.LayoutParams(containerWidth, buttonHeight)

            val button = temp.getChildAt(0) as? SushiButton
            button?.let {
                it.bindButton(data)
                val param = FrameLayout.LayoutParams(data.layoutConfigData.width ?: buttonWidth, buttonHeight)
                param.gravity = data.layoutConfigData.gravity
                it.layoutParams = param
                if (data.applyMarginFromConfig)
                    it.applyLayoutMargins(data.layoutConfigData)
                if (data.applyPaddingFromConfig)
                    it.applyPaddingConfig(data.layoutConfigData)
            }
            tempView.applyBackgroundConfig(data.bgConfigData)
            tempView.applySizeConfig(data.rootLayoutConfigData)
        }

    }

}
