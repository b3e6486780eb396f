/*
 * Binds one onboarding-step row: a Glide-loaded icon, the heading, and either a CTA button or a
 * completed image. The click listeners are attached once in init and read the mutable data field.
 * bind replaces that field, so a tap always reports the step bound most recently, together with
 * the key "action_add_restaurant_onboarding_step".
 */
package com.elsavo.app.v2.widgets.hprestsetup

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import com.application.services.partner.R
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.AdapterItemHpRestSetupBinding
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.adapter.OnItemClickListener
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.beans.OnboardingStep

class OnboardingStepHolder(
    private val binding: ViewDataBinding,
    val listener: OnItemClickListener?
) : WidgetAdapter.WidgetViewHolder(binding.root) {

    /**
     * Written by each bind and read by the init listeners; it stays null until the first bind, or
     * after a bind with a non-OnboardingStep item.
     */
    var data: OnboardingStep? = null

    /**
     * The lambdas capture the holder, not a step, so they do not need to be reattached on
     * rebinding.
     */
    init {
        (binding as AdapterItemHpRestSetupBinding).addBtn.setOnClickListener { clickListener(data) }
        (binding as AdapterItemHpRestSetupBinding).root.setOnClickListener { clickListener(data) }
    }

    override fun bind(item: Any?) {
        val step = item as? OnboardingStep
        data = step
        val binding = binding as AdapterItemHpRestSetupBinding
        binding.apply {

            Glide.with(root.context).load(step?.icon).into(stepIv)

            // A step that has a cta gets a semibold heading; a step without one gets the regular
            // font.
            val fontRes = if (step?.cta != null) {
                R.font.ginger_semibold
            } else R.font.ginger_regular
            stepHitv.setCustomViewData(
                titleText = step?.heading,
                titleImageVisible = true,
            )
            stepHitv.typeface = ResourcesCompat.getFont(
                root.context,
                fontRes
            )

            // addBtn and verifyHiv are mutually exclusive: a step with a cta shows the button with
            // the cta text, and a step without one shows the completed image.
            addBtn.apply {
                text = step?.cta?.text
                visibility = (step?.cta != null).toVisibility()
            }

            verifyHiv.visibility = (step?.cta == null).toVisibility()
            // completedImage is loaded even when verifyHiv is hidden.
            Glide.with(root.context).load(step?.completedImage).into(verifyHiv)

            topDashHiv.visibility = (step?.topImage).toVisibility()
            bottomDashHiv.visibility = (step?.bottomImage).toVisibility()
        }
    }

    private fun clickListener(data: OnboardingStep?) {
        listener?.onItemClick(absoluteAdapterPosition, "action_add_restaurant_onboarding_step", data)
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
