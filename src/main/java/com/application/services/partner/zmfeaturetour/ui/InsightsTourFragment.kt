/*
 * Shows the insights tour on the same layout as the growth tour, with the same tab bar and step
 * card wiring. It differs in two ways: it reports isGrowthTour as true, and once the view exists
 * it posts TourLayoutRunnable2 rather than TourLayoutRunnable. The binding is held only between
 * onCreateView and onDestroyView.
 */
package com.application.services.partner.zmfeaturetour.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.zmfeaturetour.databinding.BottomTabsBinding
import com.application.services.partner.zmfeaturetour.databinding.GrowthTourBinding
import com.application.services.partner.zmfeaturetour.databinding.StepDetailsBinding

class InsightsTourFragment : TourBaseFragment() {
    var binding: GrowthTourBinding? = null

    /**
     * Overrides the base fragment's flag with a constant true.
     */
    override val isGrowthTour: Boolean
        get() {
            return true
        }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val b = GrowthTourBinding.inflate(inflater, container, false)
        // The layout's bottomTabs and viewStepDetails are the included tab bar and step card.
        bindBottomTabs(BottomTabsBinding.bind(b.bottomTabs), b.tabIcon)
        bindStepContent(StepDetailsBinding.bind(b.viewStepDetails))
        binding = b
        return b.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Posted so it runs after the content view is laid out; if the binding is null, nothing is
        // posted.
        binding?.contentView?.post(TourLayoutRunnable2(this, 0))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
