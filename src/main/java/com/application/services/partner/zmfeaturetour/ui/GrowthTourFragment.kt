/*
 * Shows the growth feature-tour screen. onCreateView inflates the tour layout, hands its tab bar
 * and step card to the base fragment's binders, and keeps the binding. Once the view exists, it
 * posts a TourLayoutRunnable to the content view, and it drops the binding when the view is
 * destroyed.
 */
package com.application.services.partner.zmfeaturetour.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.zmfeaturetour.databinding.BottomTabsBinding
import com.application.services.partner.zmfeaturetour.databinding.GrowthTourBinding
import com.application.services.partner.zmfeaturetour.databinding.StepDetailsBinding

class GrowthTourFragment : TourBaseFragment() {

    var binding: GrowthTourBinding? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = GrowthTourBinding.inflate(inflater, container, false)
        // The layout's bottomTabs and viewStepDetails are the included tab bar and step card.
        bindBottomTabs(BottomTabsBinding.bind(b.bottomTabs), b.tabIcon)
        bindStepContent(StepDetailsBinding.bind(b.viewStepDetails))
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Posting defers the runnable until after the content view's pending layout pass; it
        // receives this fragment and 0, and a null binding skips it.
        binding?.contentView?.post(TourLayoutRunnable(this, 0))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
