/*
 * Renders one selectable credit-plan card and reports its selection to the config's viewModel as
 * "action_plan_check". bind styles the card from isSelected, fills its texts from the plan, and
 * wires the radio button and top container. A tap on the top container runs selectPlan, which
 * checks the radio button. The radio button's change listener then runs handleCheckedChange, which
 * applies the selected look and notifies the viewModel. Taps do nothing useful before bind,
 * because bind sets config and installs both listeners.
 */
package com.elsavo.app.v2.widgets.hpselectcreditplans

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.elsavo.app.databinding.AdapterItemHpSelectCreditPlanBinding
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.organism.HPMediaView
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView

class HPSelectCreditPlanItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView {

    override fun getScrollStateKey(): String? {
        return null
    }

    /**
     * Holds the config from the last bind. It is null before the first bind, and then both
     * handlers skip the viewModel call.
     */
    var config: HPSelectCreditPlanItemWidgetConfig? = null
    private val binding by lazy {
        AdapterItemHpSelectCreditPlanBinding.inflate(LayoutInflater.from(context), this, false)
    }
    /**
     * Kept as a field so bind can remove and reattach the same instance around its own isChecked
     * change.
     */
    private val listener = CompoundButton.OnCheckedChangeListener { button, isChecked ->
        handleCheckedChange(button, isChecked)
    }

    init {
        layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    override fun bind(config: HPWidgetConfig) {
        this.config = config as HPSelectCreditPlanItemWidgetConfig
        // A selected card gets a red stroke of width 6, a visible check icon and separator, and a
        // light grey top. Any other card gets a grey stroke of width 1, hidden icon and separator,
        // and a white top.
        if (config.isSelected == true) {
            binding.cardView.setStrokeColor(ContextCompat.getColor(context, R.color.sushi_red_500))
            binding.cardView.strokeWidth = 6
            binding.checkIcon.visibility = View.VISIBLE
            binding.separator.visibility = View.VISIBLE
            binding.topContainer.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.sushi_grey_050
                )
            )

        } else {
            binding.cardView.strokeWidth = 1
            binding.cardView.setStrokeColor(
                ContextCompat.getColor(
                    context,
                    R.color.sushi_grey_200
                )
            )
            binding.checkIcon.visibility = View.GONE
            binding.separator.visibility = View.GONE
            binding.topContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        }
        // This runs after the selection styling, so a single-plan card hides its radio button and
        // keeps a grey stroke of width 1 even when it is selected.
        if (config.isSinglePlanList == true) {
            binding.radioButton.visibility = View.GONE

            val defaultStrokeColor = ContextCompat.getColor(context, R.color.sushi_grey_200)
            binding.cardView.strokeColor = defaultStrokeColor
            binding.cardView.strokeWidth = 1
        }

        // Removing the listener while isChecked is set stops a rebind of a selected item from
        // reporting "action_plan_check" again. The listener is reattached right after so user
        // changes are still reported.
        binding.radioButton.setOnCheckedChangeListener(null)
        binding.radioButton.isChecked = config.isSelected == true
        binding.radioButton.setOnCheckedChangeListener(listener)
        val plan = config.creditPlan
        binding.footerText.text = plan?.heading
        binding.bottomText.text = plan?.subHeading
        binding.imgPlanHeaderImage.setMedia(plan?.icon)
        // Cycle details are read by position. Entries 0, 1 and 2 each fill a heading, a subheading
        // and a footer, and with fewer entries getOrNull leaves the missing slots null.
        binding.titleText.text = plan?.cycleDetails?.getOrNull(0)?.heading
        binding.subtitleText.text = plan?.cycleDetails?.getOrNull(0)?.subHeading
        binding.planFooterText1.bindText(plan?.cycleDetails?.getOrNull(0)?.message)
        binding.detailText.text = plan?.cycleDetails?.getOrNull(1)?.heading
        binding.priceText.text = plan?.cycleDetails?.getOrNull(1)?.subHeading
        binding.planFooterText2.bindText(plan?.cycleDetails?.getOrNull(1)?.message)
        binding.statusText.text = plan?.cycleDetails?.getOrNull(2)?.heading
        binding.actionText.text = plan?.cycleDetails?.getOrNull(2)?.subHeading
        binding.planFooterText3.bindText(plan?.cycleDetails?.getOrNull(2)?.message)
        binding.bottomContainer.visibility = plan?.message?.isNotEmpty().toVisibility()

        binding.serviceFeeHitv.bindText(plan?.message)

        binding.topContainer.setOnClickListener {
            selectPlan(binding)
        }
    }

    companion object {
        /** The plan's radio button changed: [view] is the plan item it belongs to (in [context]). */
        @JvmStatic
        fun handleCheckedChange(view: HPSelectCreditPlanItemView, context: Context, isChecked: Boolean) =
            view.handleCheckedChange(view.binding.radioButton, isChecked)

        /** The plan card was tapped (SwitchClickListener 8): [view]'s plan is selected. */
        @JvmStatic
        fun selectPlan(view: HPSelectCreditPlanItemView, itemBinding: AdapterItemHpSelectCreditPlanBinding) =
            view.selectPlan(itemBinding)
    }

    /**
     * Only a change to checked has any effect. Unchecking leaves the card's look as it is until
     * the next bind.
     */
    private fun handleCheckedChange(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {

            config?.let { config ->
                config.viewModel?.onWidgetAction(config, "action_plan_check")
            }
            binding.cardView.setStrokeColor(ContextCompat.getColor(context, R.color.sushi_red_500))
            binding.cardView.strokeWidth = 6
            binding.checkIcon.visibility = View.VISIBLE
            binding.separator.visibility = View.VISIBLE
            binding.topContainer.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.sushi_grey_050
                )
            )
        }
    }

    /**
     * The action is sent here only when the button is already checked, because setting isChecked
     * to true then fires no change event. On an unchecked card nothing is sent here; the final
     * assignment flips the button, the listener calls handleCheckedChange, and that sends the
     * action once.
     */
    private fun selectPlan(itemBinding: AdapterItemHpSelectCreditPlanBinding) {
        config?.takeIf { itemBinding.radioButton.isChecked }?.let { config ->
            config.viewModel?.onWidgetAction(config, "action_plan_check")
        }
        binding.cardView.setStrokeColor(ContextCompat.getColor(context, R.color.sushi_red_500))
        binding.cardView.strokeWidth = 6
        binding.checkIcon.visibility = View.VISIBLE
        binding.separator.visibility = View.VISIBLE
        itemBinding.radioButton.isChecked = true
    }
}
