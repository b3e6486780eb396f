/*
 * Dialog fragment that displays a GSTConsentPopupData taken from its arguments. onViewCreated
 * sizes the window, reads the data and then removes it, and fills each view, hiding any view whose
 * text or image is blank. The primary button returns its action to the parent fragment manager as
 * a fragment result, and an optional timer closes the dialog.
 */
package com.elsavo.app.v2.popup

import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.ui.fragments.DispatchingClickListener
import com.application.services.partner.utils.dynamicfeatures.SharedHelpers
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.IconTextRowBinding
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.utilities.setCornerRadiusBackground
import com.elsavo.app.hpuikit.utilities.setOnViewClick
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.beans.GSTConsentPopupData
import com.elsavo.app.v2.utilities.dpFloatToPx
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UniversalPopUp : DialogFragment() {

    companion object {
        @JvmField
        val TAG = UniversalPopUp::class.java.canonicalName
    }

    /**
     * Assigned in onCreateView; reading it before that point throws.
     */
    lateinit var binding: IconTextRowBinding

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View {
        val layoutInflater = LayoutInflater.from(context)
        binding = IconTextRowBinding.inflate(layoutInflater, viewGroup, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns early when the fragment is detached, because the metrics call below needs the
        // activity.
        if (activity == null) return
        val metrics = DisplayMetrics()
        SharedHelpers.getDisplayMetrics(requireActivity(), metrics)

        // The dialog takes 90% of the screen width, for example 972 px on a 1080 px screen, and
        // its height wraps the content.
        val dialogWidth = (0.90 * metrics.widthPixels).toInt()
        dialog?.window?.run {
            android.support.v4.media.DrmProviderAndMiscHelpers.setWindowBackgroundColor(0, this)
            setDimAmount(.65f)
            setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT)
        }
        // Null when the key is missing or holds another type. Every use below is null-safe, so in
        // that case the views are hidden or fall back to defaults.
        val bundle = arguments?.run {
            getParcelable("HP_UNIVERSAL_POPUP_DATA_KEY") as? GSTConsentPopupData
        }.apply {
            // The key is removed right after it is read, so any later onViewCreated on this
            // fragment gets null here.
            arguments?.remove("HP_UNIVERSAL_POPUP_DATA_KEY")
            // Outside taps and back presses close the dialog only when isDismissible is true, and
            // missing data makes the dialog non-cancelable.
            dialog?.setCanceledOnTouchOutside(this?.isDismissible ?: false)
            dialog?.setCancelable(this?.isDismissible ?: false)
        }

        binding.logoImage.run {
            Glide.with(requireContext()).load(bundle?.headerImage).into(this)
            visibility = bundle?.headerImage.isNullOrBlank().not().toVisibility()
        }
        binding.imageView.run {
            Glide.with(requireContext()).load(bundle?.headerBackgroundImage).into(this)
            com.google.android.gms.internal.icing.ViewHelpers.setVisibleOrGone(bundle?.headerBackgroundImage.isNullOrBlank().not(), this)
        }

        HPIconTextView.setData(binding.headerHitv, bundle?.heading, isVisible = bundle?.heading.isNullOrBlank().not())
        HPIconTextView.setData(binding.subHeaderHitv, bundle?.subHeading, isVisible = bundle?.subHeading.isNullOrBlank().not())

        binding.tagView.apply {
            setText(bundle?.CTA?.text)
            visibility = bundle?.CTA?.text.isNullOrBlank().not().toVisibility()
            // With no colors given, the button shows white text on #EF4F5F. parseColor throws on a
            // malformed color string.
            setTextColor(Color.parseColor(bundle?.CTA?.textColor ?: "#FFFFFF"))
            setCornerRadiusBackground(Color.parseColor(bundle?.CTA?.bgColor ?: "#EF4F5F"), dpFloatToPx(12.0f), null, null)
        }.setOnViewClick {
            // Sends the CTA action under a fixed request key to the parent manager's listener for
            // that key, and only then dismisses.
            parentFragmentManager.setFragmentResult("fragment_result_universal_popup_request_key", Bundle().apply { putParcelable("fragment_result_universal_popup_data_key", bundle?.CTA?.action) })
            dismiss()
        }

        binding.infoView.run {
            setText(bundle?.secondaryCTA?.text)
            visibility = bundle?.secondaryCTA?.text.isNullOrBlank().not().toVisibility()
            setTextColor(Color.parseColor(bundle?.secondaryCTA?.textColor ?: "#EF4F5F"))
            // A secondary click goes to DispatchingClickListener with code 19, this fragment and
            // the popup data.
            setOnClickListener(DispatchingClickListener(19, this@UniversalPopUp, bundle))
        }

        // Runs only when a time is provided. The job belongs to lifecycleScope, so it is cancelled
        // if the fragment is destroyed before the delay ends.
        bundle?.autoDismissTimeInMillis?.toLong()?.let { timeInMillisLong ->
            lifecycleScope.launch(Dispatchers.Main) {
                delay(timeInMillisLong)
                dismiss()
            }
        }
    }
}
