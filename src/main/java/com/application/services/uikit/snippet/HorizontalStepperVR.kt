/*
 * Draws a row of step indicators inside one RecyclerView cell. createViewHolder supplies an empty
 * LinearLayout. On every bind, the children are rebuilt from scratch, so a recycled row never
 * keeps steps from the item it showed before. For each entry of rvData.steps, bind inflates a step
 * view and binds its icon, texts, image and separators. It then places the icon according to which
 * separators are shown and adds the step with equal weight. Each icon's debounced click gets a
 * StepperClickHandler2 made from the step, the holder and this binder.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.application.services.partner.R
import com.application.services.uikit.databinding.ViewStepItemBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindIconTextView
import com.application.services.uikit.utils.bindImageView
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick

class HorizontalStepperVR(internal val listener: ItemActionListener? = null) :
    ItemViewBinder<ListItem, RecyclerView.ViewHolder>(HorizontalStepperRvData::class.java) {

    override fun bind(item: ListItem, holder: RecyclerView.ViewHolder) {
        val rvData = item as HorizontalStepperRvData
        val viewHolder = holder as ViewBindingViewHolder<*>

        // Holders from createViewHolder always wrap a LinearLayout, so this cast holds for them;
        // any other holder is left unbound.
        val rootContainerView = viewHolder.itemView as? LinearLayout ?: return

        // Apply layout and background configuration
        rootContainerView.applySizeConfig(rvData.layoutConfigData)
        rootContainerView.applyBackgroundConfig(rvData.bgConfigData)

        // Clear any previous views
        rootContainerView.removeAllViews()

        // Populate stepper items
        rvData.steps?.forEach { stepData ->
            val stepView = LayoutInflater.from(rootContainerView.context)
                .inflate(R.layout.view_step_item, null, false)
            // The step is inflated without a parent, so its root has no layout params until
            // addView gives it the LinearLayout's defaults.
            val stepBinding = ViewStepItemBinding.bind(stepView)

            stepBinding.icState.setDebouncedClick(
                StepperClickHandler2(stepData, viewHolder as ViewBindingViewHolder<HorizontalStepperRvData>, this)
            )

            // Bind data to views
            stepBinding.icState.bindTextView(stepData.stepTextData)
            // stepSize is a dimension resource id; width and height get the same pixel value, so
            // the icon is square.
            stepBinding.icState.width =
                AppContextHolder.mContext.resources.getDimensionPixelSize(stepData.stepSize)
            stepBinding.icState.height =
                AppContextHolder.mContext.resources.getDimensionPixelSize(stepData.stepSize)
            stepBinding.topIcon.bindIconTextView(stepData.topIconData)
            stepBinding.bottomIv.bindImageView(stepData.stepBottomImageData)

            // Configure separators
            stepData.leftSeparatorData?.let { leftSeparatorData ->
                stepBinding.leftSeparator.setZSeparatorType(leftSeparatorData.separatorType)
                stepBinding.leftSeparator.setSeparatorColor(leftSeparatorData.separatorColor)
            }

            stepData.rightSeparatorData?.let { rightSeparatorData ->
                stepBinding.rightSeparator.setZSeparatorType(rightSeparatorData.separatorType)
                stepBinding.rightSeparator.setSeparatorColor(rightSeparatorData.separatorColor)
            }

            //set visibility of separators
            stepBinding.leftSeparator.isVisible = stepData.leftSeparatorData != null
            stepBinding.rightSeparator.isVisible = stepData.rightSeparatorData != null


            // Shift the step icon towards the side that has no separator
            val lp = stepBinding.icStateRootCl.layoutParams as ConstraintLayout.LayoutParams
            // Example: a first step with only a right separator gets bias 0, so its icon sits at
            // the start and the line runs right from it. A last step with only a left separator
            // gets bias 1. With both separators or neither, the icon stays centred.
            lp.horizontalBias =
                if (stepBinding.leftSeparator.isVisible && stepBinding.rightSeparator.isVisible)
                    0.5f
                else if (stepBinding.rightSeparator.isVisible)
                    0f
                else if (stepBinding.leftSeparator.isVisible)
                    1f
                else
                    0.5f

            stepBinding.icStateRootCl.layoutParams = lp

            // addView must come before the cast below, because the inflated root only has
            // LinearLayout.LayoutParams once the container has assigned its defaults.
            rootContainerView.addView(stepBinding.root)
            stepBinding.root.layoutParams = (stepBinding.root.layoutParams as LinearLayout.LayoutParams).apply {
                // Weight 1 on every step splits the row's spare width equally among the steps.
                weight = 1f
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // A LinearLayout is horizontal by default, so steps sit side by side, and MATCH_PARENT
        // width gives the weights room to spread them.
        val rootView = LinearLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // The holder keeps only the bare view with no generated binding, which is why bind reaches
        // the container through itemView.
        return ViewBindingViewHolder<ViewBinding>(rootView)
    }

}
