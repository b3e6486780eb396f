/*
 * A dialog fragment that shows a popup described by a JSON string in its arguments under
 * "data_key". On view creation it builds HpAppModeVM, turns the window into a full-screen,
 * transparent, undimmed dialog, and registers observers for the view model's popup-data and
 * redirection events. It then attaches click listeners to four views and only after that has the
 * view model parse the arguments and push the result onto popupDataEvent, so AppModePopupBinder
 * receives the data once an observer exists. onCtaClicked returns an ENDPOINT action's payload to
 * the parent fragment manager as a fragment result and always dismisses the popup.
 */
package com.elsavo.app.v2.popup.appmodepopup

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.ui.fragments.DispatchingClickListener
import com.application.services.partner.ui.viewrenderers.ActionClickListener
import com.application.services.partner.ui.viewrenderers.ClickDispatcher
import com.application.services.partner.ui.viewrenderers.ClickDispatcher2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elsavo.app.databinding.PopupHpAppModeBinding
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.v2.base.BaseHPDialogFragment
import com.elsavo.app.v2.beans.AppModePopupData
import com.elsavo.app.v2.beans.EndPointData
import com.elsavo.app.v2.beans.ViewPercentage
import com.elsavo.network.GsonHolder

class HpAppModePopup : BaseHPDialogFragment() {
    companion object {
        @JvmField
        val TAG = HpAppModePopup::class.java.canonicalName

        /**
         * Turns 0–100 percentages into the 0–1 fractions ConstraintLayout guidelines take; for
         * example, top 25 and left 40 give 0.25 and 0.4, and a null ViewPercentage puts both
         * guidelines at 0.
         */
        fun applyGuidelinePercents(
            topGuideline: Guideline,
            leftGuideline: Guideline,
            percentages: ViewPercentage?
        ) {
            val topPercent = (percentages?.top ?: 0f) / 100f
            val leftPercent = (percentages?.left ?: 0f) / 100f

            topGuideline.setGuidelinePercent(topPercent)
            leftGuideline.setGuidelinePercent(leftPercent)
        }

        /** [applyGuidelinePercents] under the name AppModePopupBinder positions its views by. */
        fun value(topGuideline: Guideline, startGuideline: Guideline, percentages: ViewPercentage?) =
            applyGuidelinePercents(topGuideline, startGuideline, percentages)
    }

    // --- Properties ---
    lateinit var binding: PopupHpAppModeBinding
    lateinit var viewModel: HpAppModeVM

    // --- Fragment Lifecycle ---
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The view is not attached to the container because the dialog attaches the returned root
        // itself.
        binding = PopupHpAppModeBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no activity, or one that is finishing, nothing below runs, so viewModel is never
        // assigned.
        activity?.let {
            if (it.isFinishing) return
        } ?: return
        // Initialize ViewModel
        viewModel = ViewModelProvider(this)[HpAppModeVM::class.java]

        // Setup dialog appearance
        setupDialog()

        // Setup observers
        setupObservers()

        // Setup click listeners
        setupClickListeners()

        // Initialize data
        initializeData()
    }

    // --- Setup Methods ---
    private fun setupDialog() {
        // The window is nullable until the dialog is shown, hence the safe calls; a transparent
        // background, no dim and MATCH_PARENT leave the layout's own views to cover the screen,
        // while outside touches and back cancel the dialog.
        with(dialog) {
            this?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            this?.window?.setGravity(Gravity.CENTER)
            this?.window?.setDimAmount(0.0f)
            this?.setCanceledOnTouchOutside(true)
            this?.setCancelable(true)
            this?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT)
        }
    }

    /**
     * Both observers are tied to viewLifecycleOwner, so they stop with the view, and they must be
     * registered before initializeData sets the first value.
     */
    private fun setupObservers() {
        viewModel.popupDataEvent.observe(
            viewLifecycleOwner,
            Observer(AppModePopupBinder(this))
        )

        viewModel.redirectionEvent.observe(
            viewLifecycleOwner,
            Observer(PopupRedirectHandler(this))
        )
    }

    private fun setupClickListeners() {
        with(binding) {
            // The popup data is parsed here from the arguments, separately from the view model's
            // copy; it is null if the key is missing or the JSON is malformed. The fixed numbers
            // passed below are used as given.
            val data = extractData()

            // CTA button click
            ctaView.setOnClickListener(
                ClickDispatcher(
                    22,
                    data,
                    this@HpAppModePopup
                )
            )

            // Main container click
            containerCl.setOnClickListener(
                ActionClickListener(
                    20,
                    this@HpAppModePopup,
                    data
                )
            )

            // Secondary image click
            secondImageView.setOnClickListener(
                ClickDispatcher2(
                    24,
                    this@HpAppModePopup,
                    data
                )
            )

            // Root layout click
            rootLayout.setOnClickListener(
                DispatchingClickListener(
                    20,
                    data,
                    this@HpAppModePopup
                )
            )
        }
    }

    /**
     * loadData fills popupData from the arguments, and assigning it to popupDataEvent hands it to
     * AppModePopupBinder.
     */
    private fun initializeData() {
        viewModel.loadData(arguments)
        viewModel.popupDataEvent.value = viewModel.popupData
    }

    // --- Data Extraction ---
    private fun extractData(): AppModePopupData? {
        // A missing key yields a null string, which Gson parses to null.
        val jsonString = arguments?.getString("data_key")
        return try {
            // The shared Gson in GsonHolder is created on first use if nothing has set it yet.
            if (GsonHolder.gson == null) {
                GsonHolder.gson = Gson()
            }
            GsonHolder.gson!!.fromJson<AppModePopupData>(
                jsonString,
                object : TypeToken<AppModePopupData>() {}.type
            )
        } catch (e: Exception) {
            // Any parse failure is printed and turned into null rather than thrown.
            e.printStackTrace()
            null
        }
    }

    // --- Navigation & Actions ---

    /** [onCtaClicked] under the name the popup's click dispatcher calls it by. */
    fun performAction(action: CTAAction?) = onCtaClicked(action)

    // Hands an ENDPOINT action's payload back to the parent as a fragment result, then closes the popup
    fun onCtaClicked(action: CTAAction?) {
        // Only "ENDPOINT" actions produce a result; null actions and other types just close the
        // popup.
        if (action != null && action.actionType == "ENDPOINT") {
            if (GsonHolder.gson == null) {
                GsonHolder.gson = Gson()
            }
            val endPointData = GsonHolder.gson!!.fromJson(action.actionData, EndPointData::class.java)
            // The parent listens under this request key and reads the EndPointData parcelable from
            // the bundle.
            parentFragmentManager.setFragmentResult(
                "hp_app_mode_popup_result_request_key",
                Bundle().apply {
                    putParcelable("hp_app_mode_popup_result_data_key", endPointData)
                }
            )
        }
        dismiss()
    }
}
