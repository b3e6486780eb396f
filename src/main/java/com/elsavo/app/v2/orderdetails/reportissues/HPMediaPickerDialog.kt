/*
 * Full-screen dialog that lets the user choose camera or gallery and passes the choice to a
 * PickerListener set by the caller. onStart stretches the window to the display size.
 * onViewCreated dims the background, narrows the content card to three quarters of the screen
 * width with constraints, and wires the taps. Taps outside the card dismiss the dialog, but the
 * two icon taps only call the listener and do not dismiss it themselves.
 */
package com.elsavo.app.v2.orderdetails.reportissues

import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.R
import com.elsavo.app.databinding.TwoIconBinding2
import androidx.constraintlayout.widget.ConstraintLayout
import com.elsavo.app.hpuikit.HPConstraintSet
import com.elsavo.app.v2.base.BaseHPDialogFragment

class HPMediaPickerDialog: BaseHPDialogFragment() {

    lateinit var binding: TwoIconBinding2
    /**
     * The listener is read at tap time, so it can be set after the dialog is shown. While it is
     * null, icon taps do nothing.
     */
    var listener: PickerListener? = null

    companion object {

        val TAG: String? = HPMediaPickerDialog::class.java.canonicalName
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TwoIconBinding2.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The dialog window exists by onStart, so setLayout here makes it cover the whole display
     * instead of wrapping its content.
     */
    override fun onStart() {
        super.onStart()
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels
        dialog?.window?.setLayout(width, height)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.statusBarColor = Color.TRANSPARENT
        dialog?.window?.setDimAmount(0.5F)
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
        // Without a context nothing below runs, so the card keeps its layout size and no taps are
        // wired.
        if (context == null) return
        val screenWidth = requireContext().resources.displayMetrics.widthPixels
        // For example, a screen 1080 pixels wide gives a card 810 pixels wide.
        val desiredWidth = (screenWidth * 0.75).toInt()

        val set = HPConstraintSet()
        val rootLayout = binding.root as ConstraintLayout

        // clone copies the root's current constraints, so applying the set changes only what is
        // edited for the card.
        set.clone(rootLayout)

        set.runWithId(R.id.contentCl){ contentCl ->
            set.constrainWidth(contentCl, desiredWidth)
            set.constrainHeight(contentCl, ViewGroup.LayoutParams.MATCH_PARENT)

            // Center it vertically in the parent
            set.constrainTopToParent(contentCl)
            set.constrainBottomToParent(contentCl)

            // Set equal margins from both sides
            set.constrainStartToParent(contentCl)
            set.constrainEndToParent(contentCl)
        }

        // The edited constraints take effect only here, after every change to set.
        set.applyTo(rootLayout)

        // The root fills the window, so a tap on the dimmed area around the card dismisses the
        // dialog.
        binding.root.setOnClickListener { dismiss() }
        // Consumes taps on this view
        binding.firstLayout.setOnClickListener { }

        binding.firstIconTextView.setOnClickListener { listener?.onCameraPick() }
        binding.secondIconTextView.setOnClickListener { listener?.onGalleryPick() }
    }

    interface PickerListener {
        fun onCameraPick()

        fun onGalleryPick()
    }
}
