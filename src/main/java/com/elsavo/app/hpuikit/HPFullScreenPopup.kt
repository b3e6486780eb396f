/*
 * Shows a non-cancelable banner dialog whose icon comes from a caller-set drawable or a URL
 * argument, and reports taps through listener properties. onCreateView inflates the view binding,
 * then onActivityCreated styles the window, sizes the content block and wires the click handlers,
 * and onStart stretches the window to the display size. iconDrawable is read once during
 * onActivityCreated, while clickListener and resultCallback are read only at tap time, so they can
 * be assigned after the dialog is shown.
 */
package com.elsavo.app.hpuikit

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.DialogFragment
import com.application.services.partner.R
import com.application.services.partner.utils.dynamicfeatures.SharedHelpers
import com.bumptech.glide.Glide
import com.elsavo.app.hpuikit.databinding.BannerBaseBinding

class HPFullScreenPopup : DialogFragment() {

    /**
     * Assigned in onCreateView; a lateinit read before that throws, which is why every use sits in
     * a later lifecycle callback.
     */
    lateinit var binding: BannerBaseBinding
    var clickListener: View.OnClickListener? = null
    /**
     * When non-null it takes precedence over the type_message_icon_url argument, but only if set
     * before onActivityCreated runs.
     */
    var iconDrawable: Drawable? = null
    /**
     * Receives CTA_CLICK or CLOSE_BUTTON_CLICK as its first argument; both calls here pass empty
     * strings for the other two.
     */
    var resultCallback: ((String, String, String) -> Unit)? = null
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The transparent background means only the inflated layout is drawn, over an activity
        // darkened by half.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0.5f)
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
        // With both flags false, neither back nor an outside touch closes the dialog; only the
        // click handlers below call dismiss.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        activity?.let { act ->
            val metrics = DisplayMetrics()
            SharedHelpers.getDisplayMetrics(act, metrics)
            val constraintSet = HPConstraintSet()
            val currentLayout = binding.wrapperCl
            // Content takes 80% of the screen width and the full height
            val width = (metrics.widthPixels * 0.8).toInt()
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            // The set starts as a copy of wrapperCl's constraints, so only content_cl's size and
            // parent edges change; a 1080 px wide display gives content_cl 864 px.
            constraintSet.clone(currentLayout)
            constraintSet.runWithId(R.id.content_cl) {
                constraintSet.constrainWidth(it, width)
                constraintSet.constrainHeight(it, height)
                constraintSet.constrainTopToParent(it)
                constraintSet.constrainBottomToParent(it)
                constraintSet.constrainStartToParent(it)
                constraintSet.constrainEndToParent(it)
            }
            constraintSet.applyTo(currentLayout)

            // Icon source order is iconDrawable, then the type_message_icon_url argument loaded
            // with a placeholder; missing arguments or a missing key hide the icon.
            iconDrawable?.let { drawable ->
                binding.iconImage.visibility = View.VISIBLE
                Glide.with(requireContext()).load(drawable)
                    .into(binding.iconImage)
            } ?: run {
                arguments?.apply {
                    getString("type_message_icon_url")?.let { url ->
                        binding.iconImage.visibility = View.VISIBLE
                        Glide.with(requireContext()).load(url)
                            .placeholder(R.drawable.ic_image_placeholder)
                            .into(binding.iconImage)
                    } ?: run {
                        binding.iconImage.visibility = View.GONE
                    }
                } ?: run {
                    binding.iconImage.visibility = View.GONE
                }
            }

            // Dismisses first, then passes the tapped view to clickListener and reports CTA_CLICK
            // to resultCallback.
            binding.bannerContainer.setOnClickListener {
                dismiss()
                clickListener?.onClick(it)
                resultCallback?.invoke(CTA_CLICK, "", "")
            }


            // Reports CLOSE_BUTTON_CLICK but does not call clickListener.
            binding.closeImage.setOnClickListener {
                dismiss()
                resultCallback?.invoke(CLOSE_BUTTON_CLICK, "", "")
            }
            // Tapping wrapperCl outside its clickable children dismisses without notifying either
            // listener.
            currentLayout.setOnClickListener {
                dismiss()
            }


        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BannerBaseBinding.inflate(
            LayoutInflater.from(context),
            container,
            false
        )
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val metrics = DisplayMetrics()
        // Runs on each start, after onActivityCreated, and sizes the window to the default
        // display's pixel size as reported by getMetrics.
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        val screenWidth = metrics.widthPixels
        val screenHeight = metrics.heightPixels
        dialog?.window?.setLayout(screenWidth, screenHeight)
    }

    companion object {
        /** What [resultCallback] is told when the banner was tapped. */
        const val CTA_CLICK = "CTA_CLICK"

        /** What [resultCallback] is told when the close icon was tapped. */
        const val CLOSE_BUTTON_CLICK = "CLOSE_BUTTON_CLICK"
    }

}
