/*
 * Shows a non-cancelable bottom-sheet permission prompt built from fragment arguments written by
 * newInstance: header, title, icon and the texts of the OK and cancel actions, while the two click
 * listeners live on the instance. onCreateView inflates the binding; onActivityCreated, which runs
 * after it, styles the window, fills the texts, sizes the icon and wires the actions; onStart
 * stretches the window to full screen width and opens the sheet fully expanded. The close button
 * always dismisses, whatever the two listeners do.
 */
package com.elsavo.app.hpuikit

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.services.partner.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elsavo.app.hpuikit.databinding.AbstractDialogBinding

class HPAskPermissionView : BottomSheetDialogFragment() {
    private lateinit var binding: AbstractDialogBinding
    var okClickListener: View.OnClickListener? = null
    var cancelClickListener: View.OnClickListener? = null
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.run {
            window?.run {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setDimAmount(0.4f)
            }

            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
        binding.run {
            arguments?.getString(TYPE_MSG_HEADER)?.let {
                if(it.isNullOrBlank()
                        .not()) {
                    headerText.text = it
                    headerText.visibility = View.VISIBLE
                }
            }
            // The icon is sized from the screen width, e.g. 1080px wide gives (1080 * 0.6).toInt()
            // = 648px; activity!! requires the fragment to be attached at this point.
            val metrics = DisplayMetrics()
            activity!!.windowManager.defaultDisplay.getMetrics(metrics)
            val width = (metrics.widthPixels * 0.6).toInt()
            // The root layout's current constraints are copied, the icon's are replaced with a
            // square of that size below the header and held to both parent edges, and the result
            // is applied back to rootLayout.
            with(HPConstraintSet()) {
                clone(rootLayout)
                HPConstraintSet.runWithId(R.id.icon_hiv) {
                    constrainWidth(it, width)
                    constrainHeight(it, width)
                    constrainTopToBottomOf(it, R.id.header_htv)
                    constrainStartToParent(it)
                    constrainEndToParent(it)
                }
                applyTo(rootLayout)
            }
            // The OK and cancel actions get their click handlers only when a non-blank title
            // argument is present.
            arguments?.getString(TYPE_MESSAGE_TITLE)?.let {
                if(it.isNullOrBlank()
                        .not()) {
                    titleText.text = it
                    cancelText.run {
                        setOnClickListener { cancelClickListener?.onClick(it) }
                    }
                    okText.run {
                        setOnClickListener { okClickListener?.onClick(it) }
                    }
                }
            }
            closeButton.run {
                setOnClickListener { dismiss() }
            }
            iconImage.apply {
                // newInstance always puts an icon id, so for instances it builds this branch is
                // taken and the view shows whatever id was passed.
                if (arguments?.containsKey(TYPE_MESSAGE_ICON) == true) {
                    visibility = View.VISIBLE
                    setImageResource(arguments!!.getInt(TYPE_MESSAGE_ICON))
                } else {
                    visibility = View.GONE
                }
            }
            // Unlike the header, this uses plain let, so a missing text reaches the block as null;
            // isNullOrBlank then counts it as blank and the action is hidden with GONE.
            arguments?.getString(TYPE_MESSAGE_OK_CTA_TEXT).let {
                if(it.isNullOrBlank()
                        .not()) {
                    okText.run {
                        visibility = View.VISIBLE
                        text = it
                    }
                }else{
                    okText.visibility = View.GONE
                }
            }
            arguments?.getString(TYPE_MESSAGE_CANCEL_CTA_TEXT).let {
                if(it.isNullOrBlank()
                        .not()) {
                    cancelText.run {
                        visibility = View.VISIBLE
                        text = it
                    }
                }else{
                    cancelText.visibility = View.GONE
                }
            }

        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View? {
        binding = AbstractDialogBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }


    override fun onStart() {
        super.onStart()
        val metrics = DisplayMetrics()

        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        val width = metrics.widthPixels
        val dialogWidth: Int
        // The factor 1f keeps the full screen width, e.g. 1080px stays 1080px, with the height
        // wrapping the content.
        dialogWidth = (width * 1f).toInt()
        dialog?.window?.setLayout(dialogWidth, LinearLayout.LayoutParams.WRAP_CONTENT)
        // BottomSheetDialogFragment creates a BottomSheetDialog, whose sheet container carries the
        // design_bottom_sheet id; setting STATE_EXPANDED opens the sheet fully instead of at its
        // peek height.
        val bottomSheet: FrameLayout? =
            (dialog as BottomSheetDialog).findViewById(R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    companion object {
        private const val TYPE_MSG_HEADER = "type_message_header"
        private const val TYPE_MESSAGE_TITLE = "type_message_title"
        private const val TYPE_MESSAGE_ICON = "type_message_icon"
        private const val TYPE_MESSAGE_OK_CTA_TEXT = "type_message_ok_cta_text"
        private const val TYPE_MESSAGE_CANCEL_CTA_TEXT = "type_message_cancel_cta_text"

        /**
         * The texts and icon go into the arguments under the keys read in onActivityCreated; the
         * listeners are kept on the instance.
         */
        @JvmStatic
        fun newInstance(
            okCtaText: String?,
            cancelCtaText: String?,
            header: String?,
            title: String?,
            icon: Int,
            okClickListener: View.OnClickListener?,
            cancelClickListener: View.OnClickListener?
        ): HPAskPermissionView = HPAskPermissionView().apply {
            // Null texts are stored as null entries, so onActivityCreated skips a null header or
            // title and hides an action whose text is null.
            arguments = Bundle().apply {
                putString(TYPE_MESSAGE_OK_CTA_TEXT, okCtaText)
                putString(TYPE_MESSAGE_CANCEL_CTA_TEXT, cancelCtaText)
                putString(TYPE_MSG_HEADER, header)
                putString(TYPE_MESSAGE_TITLE, title)
                putInt(TYPE_MESSAGE_ICON, icon)
            }
            this.okClickListener = okClickListener
            this.cancelClickListener = cancelClickListener
        }
    }
}
