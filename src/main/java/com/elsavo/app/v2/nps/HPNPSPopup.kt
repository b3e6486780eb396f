/*
 * Shows the NPS popup as a full-screen dialog over a hosting activity and shares an HPNPSViewModel
 * scoped to that activity. The dialog closes when the user presses back, taps the close icon or
 * dismisses it, and when the view model emits a dismiss or contact-details event. Every one of
 * these routes goes through dismissPopup, which sends the page-one dismiss tracking and finishes
 * the activity after a short delay. viewModel is lateinit and only assigned in onViewCreated, so
 * dismissPopup must not run before then.
 */
package com.elsavo.app.v2.nps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import androidx.databinding.DataBindingUtil
import com.elsavo.app.databinding.PopupNpsBinding as PopupHpNpsBinding
import com.elsavo.app.v2.base.BaseHPFullScreenDialogFragment
import com.elsavo.app.v2.utilities.AnalyticsTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HPNPSPopup : BaseHPFullScreenDialogFragment() {
    lateinit var binding: PopupHpNpsBinding
    lateinit var viewModel: HPNPSViewModel

    companion object{
        val TAG = HPNPSPopup::class.java.canonicalName
    }

    override fun inflateView(inflater: LayoutInflater): View {
        binding = DataBindingUtil.inflate(wrapInflater(inflater), R.layout.popup_hp_nps, null, false)
        return binding.root
    }

    override fun onBackPressed() {
        dismissPopup()
    }

    override fun onDismissed() {
        dismissPopup()
    }

    /**
     * The finish runs inside a coroutine, so the dismiss tracking below is sent before the
     * activity closes.
     */
    fun dismissPopup() {
        // Close the hosting activity after a short delay
        launch(Dispatchers.Main) {
            delay(300L)
            activity?.apply {
                finish()
                overridePendingTransition(R.anim.activity_in_anim, R.anim.activity_out_anim)
            }
        }

        val hashMap : HPNPSInteractor.HPNPSData? = (viewModel.getInteractor() as HPNPSInteractor).npsData
        hashMap?.npsPage1DismissTrackingParams?.let {
            AnalyticsTracker.trackAction(it)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.iconImage.setOnClickListener {
            dismissPopup()
        }

        // An empty listener still makes the container clickable, so taps on it are consumed here
        // instead of reaching parent views.
        binding.container.setOnClickListener {

        }

        // Scoping to the activity makes this the same view model instance the activity and its
        // other fragments get.
        viewModel = requireActivity().let {
            ViewModelProvider(it).get(HPNPSViewModel::class)
        }

        viewModel.dismissEvent.observe(viewLifecycleOwner) {
            dismissPopup()
        }

        viewModel.contactDetailsEvent.observe(viewLifecycleOwner) {
            dismissPopup()
        }

        viewModel.npsChangeEvent.observe(viewLifecycleOwner) {
            setupViews()
        }

        // The views are built once before initialize runs and are rebuilt on every npsChangeEvent.
        setupViews()
        viewModel.initialize()

        // Read after initialize so any npsData it sets is seen; when the data or its display
        // params are null, no display tracking is sent.
        val hashMap : HPNPSInteractor.HPNPSData? = (viewModel.getInteractor() as HPNPSInteractor).npsData
        hashMap?.npsPage1DisplayTrackingParams?.let {
            AnalyticsTracker.trackAction(it)
        }
    }
}
