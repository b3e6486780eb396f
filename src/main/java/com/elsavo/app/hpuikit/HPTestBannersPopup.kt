/*
 * Shows a dialog that lists popup templates as tappable text options and reports the chosen one to
 * the parent fragment. onCreateView returns a lazily built outer ConstraintLayout.
 * onActivityCreated then styles the dialog window, nests a scroll view and an inner
 * ConstraintLayout inside that container, and fills it with options from createPopupOption,
 * chained top to bottom. Each option compares itself with the current popup type and template type
 * in the fragment arguments and turns red when both match. onStart sizes the window to the
 * display, less the navigation bar.
 */
package com.elsavo.app.hpuikit

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import com.elsavo.app.hpuikit.atom.HPTextView
import com.elsavo.app.hpuikit.DensityUtils.dpToPx
import kotlin.math.roundToInt

/**
 * Opened with a "current_popup_type" String argument and an optional "current_popup_template_type"
 * Int argument; both are read only in createPopupOption, to pick the highlighted option.
 */
class HPTestBannersPopup : DialogFragment() {

    /** What a parent fragment implements to get the tapped banner's template and popup type. */
    interface PopupActionListener {
        /**
         * Called with source "popup" and a Bundle holding "templateType" (an Int, 0 when the
         * option has none) and "popupType" (a String, which may be null).
         */
        fun onActionClick(source: String, data: Bundle)
    }

    companion object {
        /**
         * Template type that is sent for options created with a null template type.
         */
        const val DEFAULT_TYPE = 0
    }

    /**
     * Built on the first access of value, which happens in onCreateView, so the fragment must
     * already be attached for requireContext to succeed. A tap that reaches this container itself
     * dismisses the dialog.
     */
    private val constraintLayout: Lazy<ConstraintLayout> = lazy {
        ConstraintLayout(requireContext()).apply {
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * The option is red when popupType equals the "current_popup_type" argument and templateType
     * equals the template type argument; otherwise it is black. For example, with arguments
     * "bottom_popup" and 1, only the option created as (1, "bottom_popup") is red. With neither
     * argument set, only the option created as (null, null) is red.
     */
    private fun createPopupOption(templateType: Int?, text: String, popupType: String?) : HPTextView {
        val activity = requireActivity()
        val currentPopupType = arguments?.getString("current_popup_type")
        // containsKey is checked first because getInt returns 0 for a missing key. Keeping absence
        // as null lets it match options whose templateType is null.
        val currentPopupTemplateType = if(arguments?.containsKey("current_popup_template_type") == true) arguments?.getInt("current_popup_template_type") else null

        return HPTextView(activity).apply {
            this.text = text
            id = View.generateViewId()
            setTextColor(if(popupType == currentPopupType && templateType == currentPopupTemplateType) resources.getColor(R.color.red_button) else resources.getColor(R.color.black))
            // Rounds 6 × scaledDensity to a whole number and passes it to the textSize setter
            // unchanged; with a scaledDensity of 2.75, 16.5 becomes 17.
            textSize = (6f * context.resources.displayMetrics.scaledDensity).roundToInt() * 1f
            typeface = ResourcesCompat.getFont(context, R.font.ginger_semibold)
            gravity = Gravity.CENTER_HORIZONTAL
            // 24 dp converted to pixels and rounded; a density of 2.0 gives 48 pixels on every
            // side.
            val padding = (24f * activity.resources.displayMetrics.density).roundToInt()
            setPadding(padding, padding, padding, padding)
            // The result goes only to a parent fragment that implements PopupActionListener;
            // otherwise the tap just dismisses. requireParentFragment throws if there is no parent
            // fragment.
            setOnClickListener {
                (requireParentFragment() as? PopupActionListener)?.onActionClick("popup", Bundle().apply {
                    // A null templateType is sent as 0, so the receiver sees the same value for
                    // null and for an explicit 0.
                    putInt("templateType", templateType ?: DEFAULT_TYPE)
                    putString("popupType", popupType)
                })
                // The listener is notified before the dialog is dismissed.
                dismiss()
            }
        }
    }

    /**
     * Runs after onCreateView, so constraintLayout.value already exists here and receives the
     * scroll view. The window is styled first: transparent background, 40% dim, the dialog
     * animation style, and cancellation by back or by an outside tap.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0.4f)
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)

        // Content is built only while the fragment is attached to an activity; otherwise the outer
        // container stays empty.
        if (activity != null) {

            val activitySelf = this.requireActivity()

            // Holds every option. It sits inside the scroll view so that a list taller than the
            // window can scroll.
            val rootConstraintLayout = ConstraintLayout(requireContext()).apply {
                id = View.generateViewId()
                layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    marginStart = activitySelf.dpToPx(0f)
                    marginEnd = activitySelf.dpToPx(0f)
                }
                setBackgroundColor(resources.getColor(R.color.white))
            }

            val scrollView = NestedScrollView(requireContext()).apply {
                id = View.generateViewId()
                layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
                ).apply {
                    marginStart = activitySelf.dpToPx(0f)
                    marginEnd = activitySelf.dpToPx(0f)
                }
                setBackgroundColor(ContextCompat.getColor(this.context, R.color.white))
                addView(rootConstraintLayout)
            }

            // The outer container holds the scroll view, which holds rootConstraintLayout, which
            // holds the options.
            constraintLayout.value.addView(scrollView)

            HPConstraintSet().run {
                clone(constraintLayout.value)
                rootConstraintLayout.id.runWithId {
                    matchParent()
                }
                applyTo(constraintLayout.value)
            }

            // The popupType string of each option is what the listener receives. Options 7 and 8
            // share "bottom_popup" and differ only in templateType, 1 versus 2.
            val template1Button = createPopupOption(null, "DEFAULT", null)
            val template2Button = createPopupOption(null, "RATING POPUP", "rating")
            val template3Button = createPopupOption(null, "SOFT_UPDATE POPUP", "soft_update")
            val template4Button = createPopupOption(null, "HARD_UPDATE POPUP", "hard_update")
            val template5Button = createPopupOption(null, "BANNER POPUP", "banner")
            val template6Button = createPopupOption(null, "APP_RATING POPUP", "modal")
            val template7Button = createPopupOption(1, "LOYALTY", "bottom_popup")
            val template8Button = createPopupOption(2, "ACME PAY LATER", "bottom_popup")
            val template9Button = createPopupOption(null, "STATUS POPUP", "status_popup")
            val template10Button = createPopupOption(null, "PINCODE POPUP", "pincode_popup")
            val template11Button = createPopupOption(null, "DELIVERY_SLOTS POPUP", "delivery_slots_popup")
            val template12Button = createPopupOption(null, "BASE POPUP", "base_popup")
            val template13Button = createPopupOption(null, "REPORT ISSUES POPUP", "report_issues_exit_popup")
            val template14Button = createPopupOption(null, "SUCCESS POPUP", "success_popup")
            val template15Button = createPopupOption(null, "REFUND_DETAILS", "refund_details_popup")
            val template16Button = createPopupOption(null, "MEDIA CHOOSER", "media_chooser_popup")
            val template17Button = createPopupOption(null, "PAYMENT FAILED", "payment_failed_popup")
            val template18Button = createPopupOption(null, "PAYMENT DUE POPUP", "payment_due_popup")
            val template19Button = createPopupOption(null, "NPS POPUP", "nps")
            val template20Button = createPopupOption(null, "CONFIRMATION POPUP", "confirmation_popup")
            val template21Button = createPopupOption(null, "VERIFY OTP OPUP", "verify_otp_popup")


            // The order of addView calls does not set the vertical position; the chain below
            // follows the views array.
            rootConstraintLayout.addView(template1Button)
            rootConstraintLayout.addView(template2Button)
            rootConstraintLayout.addView(template3Button)
            rootConstraintLayout.addView(template5Button)
            rootConstraintLayout.addView(template4Button)
            rootConstraintLayout.addView(template6Button)
            rootConstraintLayout.addView(template7Button)
            rootConstraintLayout.addView(template8Button)
            rootConstraintLayout.addView(template9Button)
            rootConstraintLayout.addView(template10Button)
            rootConstraintLayout.addView(template11Button)
            rootConstraintLayout.addView(template12Button)
            rootConstraintLayout.addView(template13Button)
            rootConstraintLayout.addView(template14Button)
            rootConstraintLayout.addView(template15Button)
            rootConstraintLayout.addView(template16Button)
            rootConstraintLayout.addView(template17Button)
            rootConstraintLayout.addView(template18Button)
            rootConstraintLayout.addView(template19Button)
            rootConstraintLayout.addView(template20Button)
            rootConstraintLayout.addView(template21Button)


            // Sets the top-to-bottom order, because each entry is constrained against the entry
            // before it.
            val views = arrayOf<View>(
                template1Button,
                template2Button,
                template3Button,
                template4Button,
                template5Button,
                template6Button,
                template7Button,
                template8Button,
                template9Button,
                template10Button,
                template11Button,
                template12Button,
                template13Button,
                template14Button,
                template15Button,
                template16Button,
                template17Button,
                template18Button,
                template19Button,
                template20Button,
                template21Button
            )

            // The first option has no predecessor, so it gets its own constraint before the loop
            // chains the rest.
            HPConstraintSet().run {
                clone(rootConstraintLayout)
                template1Button.id.runWithId {
                    wrap()
                }
                applyTo(rootConstraintLayout)
            }

            // Each option is placed below the one before it
            for (index in 1 until views.size) {
                val previousView = views[index - 1]
                val view = views[index]
                // Each pass clones the layout as it stands after the previous pass, then applies
                // the constraint for one option back to it.
                HPConstraintSet().run {
                    clone(rootConstraintLayout)
                    view.id.runWithId {
                        distributeVertically(previousView)
                    }
                    applyTo(rootConstraintLayout)
                }
            }


        }

    }

    /**
     * Returns the same lazily created container each time the view is requested.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return constraintLayout.value
    }

    /**
     * Sizes the window in onStart, when the dialog window exists. Width is the full display width,
     * and height is the display height minus the navigation bar. For example, a 1080 × 2340
     * display with a 126-pixel bar gives a 1080 × 2214 window.
     */
    override fun onStart() {
        super.onStart()

        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)

        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels - (context?.let {
            try {
                val hasPermanentMenuKey = ViewConfiguration.get(it).hasPermanentMenuKey()
                // getIdentifier returns 0 when the dimen is not defined, hence the > 0 check
                // below. Devices with a permanent menu key subtract nothing.
                val navigationBarHeight = it.resources.getIdentifier("navigation_bar_height", "dimen", "android")

                if (navigationBarHeight > 0 && !hasPermanentMenuKey) {
                    it.resources.getDimensionPixelSize(navigationBarHeight)
                } else {
                    0
                }

            } catch (fallback: Exception){
                0
            }
        } ?: 0)
        dialog?.window?.setLayout(width, height)
    }

}
