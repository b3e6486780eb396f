package com.elsavo.app.v2.creditonboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.elsavo.app.databinding.TermsAndConditionsBinding
import com.elsavo.app.hpuikit.TargetClickListener
import com.elsavo.app.hpuikit.molecule.ViewClickHandler
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.beans.GenericPageDetails

/**
 * The terms step of credit onboarding: the page's title, heading and up to three terms with their
 * images; proceed (TargetClickListener 17) leads to the activation page.
 */
class CreditTermsAndConditionsFragment : BaseHPFragment() {

    lateinit var binding: TermsAndConditionsBinding

    /** The onboarding view model, shared with the other onboarding screens of the activity. */
    lateinit var viewModel: CreditOnboardViewModel

    /** The terms page (the onboarding response's tandc page details). */
    var pageDetails: GenericPageDetails? = null

    /** Whether the heading and the terms are shown. */
    var showDetails: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            getThemedInflater(inflater), R.layout.fragment_credit_terms_and_conditions, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(requireActivity())[CreditOnboardViewModel::class.java]

        binding.toolbarHitv.setData(text = pageDetails?.pageName)
        binding.headingHitv.setData(text = pageDetails?.heading, isVisible = showDetails)
        val terms = listOf(binding.term1, binding.term2, binding.term3)
        val images = listOf(binding.termsImg1, binding.termsImg2, binding.termsImg3)
        terms.forEachIndexed { index, term ->
            val detail = pageDetails?.detail?.getOrNull(index)
            val visible = showDetails && detail != null
            term.setData(text = detail?.text, isVisible = visible)
            images[index].visibility = if (visible) View.VISIBLE else View.GONE
            images[index].setMedia(detail?.icon)
        }
        binding.proceedBtn.text = pageDetails?.ctaText
        binding.backIcon.setOnClickListener(ViewClickHandler(this, 14))
        binding.proceedBtn.setOnClickListener(TargetClickListener(this, 17))
    }
}
