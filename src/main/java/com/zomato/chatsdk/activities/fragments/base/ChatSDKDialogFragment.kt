/*
 * Shows a modal dialog built from a ChatSDKDialogViewData and reports button taps to a listener.
 * DialogBuilder creates the fragment, sets viewData and listener, and shows it with the class's
 * simple name as tag. onViewCreated then finds the views, wires the buttons and calls updateViews
 * to bind the data. The companion's extension functions on CallbackActivity look up the shown
 * dialog by that same tag. They use it to dismiss the dialog or to switch it into and out of a
 * loading state.
 */
package com.zomato.chatsdk.activities.fragments.base

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.fragment.app.FragmentActivity
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.chatsdk.activities.CallbackActivity
import com.zomato.chatsdk.baseClasses.BaseDialogFragment
import com.zomato.chatsdk.chatuikit.data.ChatSDKDialogViewData
import com.zomato.chatsdk.chatuikit.molecules.FileUploadProgressView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * Dialog with an image, a title, a positive and a neutral button and an optional file upload progress view
 */
class ChatSDKDialogFragment : BaseDialogFragment() {

    /**
     * updateViews and hideLoadingState both read this field. Set it before the view is created, or
     * call updateViews again after changing it.
     */
    var viewData: ChatSDKDialogViewData? = null
    var listener: ChatSDKDialogListener? = null

    /**
     * These view references stay null until onViewCreated, so they are used through safe calls.
     */
    private var imageView: ZRoundedImageView? = null
    private var titleView: ZTextView? = null
    private var positiveButton: ZButton? = null
    private var neutralButton: ZButton? = null
    private var progressBar: ProgressBar? = null
    private var fileProgressView: FileUploadProgressView? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_chat_sdk_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        imageView = view.findViewById(R.id.alert_image)
        titleView = view.findViewById(R.id.popup_title)
        positiveButton = view.findViewById(R.id.positive_button)
        neutralButton = view.findViewById(R.id.neutral_button)
        progressBar = view.findViewById(R.id.progress_bar)
        fileProgressView = view.findViewById(R.id.file_progress_view)

        dialog?.window?.apply {
            android.support.v4.media.DrmProviderAndMiscHelpers.setWindowBackgroundColor(0, this)
        }

        // Taps pass this fragment to the listener, which decides what happens next, including any
        // dismiss. With a null listener a tap does nothing.
        positiveButton?.setOnClickListener {
            listener?.onPositiveClick(this)
        }

        neutralButton?.setOnClickListener {
            listener?.onNeutralClick(this)
        }

        // Binding runs only after the views are found and the click listeners are set.
        updateViews()

        val radius = context?.resources?.getDimension(R.dimen.corner_radius)
        context?.let {
            val color = ContextCompat.getColor(it, R.color.sushi_white)
            ViewUtils2.setCornerRadiusBackgroundWithColorRes(radius ?: 0f, color, view)
        }
        // Only the width is changed on a copy of the current window attributes. It is set to 80%
        // of the screen width, for example 864 px on a 1080 px wide screen.
        val params = WindowManager.LayoutParams()
        params.copyFrom(dialog?.window?.attributes)
        params.width = (ViewUtils2.getScreenWidth() * 0.8).toInt()
        dialog?.window?.attributes = params
    }

    class DialogBuilder(private val activity: FragmentActivity) {
        var listener: ChatSDKDialogListener? = null
        var viewData: ChatSDKDialogViewData? = null

        /**
         * Each call creates a new fragment. Its tag is the same class name that the companion
         * lookups search for.
         */
        fun show() {
            val dialog = ChatSDKDialogFragment()
            dialog.viewData = viewData
            dialog.listener = listener
            dialog.show(activity.supportFragmentManager, ChatSDKDialogFragment::class.java.simpleName)
        }
    }

    fun updateViews() {
        // A blocking dialog cannot be cancelled with back or an outside tap. A null viewData or
        // null flag counts as not blocking.
        isCancelable = !(viewData?.isBlocking?:false)
        // imgWidth starts from the size_80 dimension. It reaches the image view's layout params
        // only when the image data supplies a width, which is converted with dpToPx first.
        // Otherwise the layout's own width is kept.
        var imgWidth = context?.resources?.getDimension(R.dimen.size_80)?.toInt()
        viewData?.image?.let { imageData ->
            imageData.width?.let { imageWidth ->
                imgWidth = com.google.android.gms.internal.icing.ViewHelpers.dpToPx(imageWidth)
                val layoutParams = imageView?.layoutParams
                if (layoutParams != null) {
                    layoutParams.width = imgWidth ?: 0
                }
            }
        }
        ViewUtils2.loadImageOrHide(imageView, viewData?.image, null)
        titleView?.let {
            ViewUtils2.setTextData(it,
                ZTextData.create(
                    type = 25,
                    textData = viewData?.title,
                    textColorAttr = R.attr.color_text_default
                ))
            // The title's alignment maps to a gravity. With no title or no alignment, the text is
            // centred.
            val gravity = viewData?.title?.alignment?.let { alignment ->
                ViewUtils2.getGravityFromAlignment(alignment)
            } ?: Gravity.CENTER
            it.gravity = gravity
        }
        positiveButton?.updateVisibility(viewData?.positiveAction, R.dimen.dimen_0)
        neutralButton?.updateVisibility(viewData?.neutralAction, R.dimen.dimen_0)
        val progressData = viewData?.fileUploadProgressViewData
        // The progress view is shown only when upload data exists and hidden otherwise. Calling
        // updateViews again with new data can therefore hide it.
        progressData?.let {
            fileProgressView?.setData(it)
            fileProgressView?.visibility = View.VISIBLE
        } ?: run {
            fileProgressView?.visibility = View.GONE
        }
    }

    interface ChatSDKDialogListener {
        fun onPositiveClick(fragment: ChatSDKDialogFragment)
        fun onNeutralClick(fragment: ChatSDKDialogFragment)

        /** The dialog's main action, as a positive tap. */
        fun onDialogAction(fragment: ChatSDKDialogFragment) = onPositiveClick(fragment)
    }

    companion object {
        /**
         * Finds the dialog by the tag DialogBuilder uses. If no such dialog is shown, nothing
         * happens.
         */
        fun CallbackActivity.dismissDialog() {
            (supportFragmentManager.findFragmentByTag(ChatSDKDialogFragment::class.java.simpleName) as? ChatSDKDialogFragment)?.dismiss()
        }

        /**
         * Shows the spinner, blanks the positive label and stops taps and cancelling while work
         * runs. hideLoadingState reverses the spinner, the label and the clickability.
         */
        fun CallbackActivity.showLoadingState() {
            (supportFragmentManager.findFragmentByTag(ChatSDKDialogFragment::class.java.simpleName) as? ChatSDKDialogFragment)?.apply {
                progressBar?.visibility = View.VISIBLE
                positiveButton?.text = ""
                positiveButton?.isClickable = false
                neutralButton?.isClickable = false
                isCancelable = false
            }
        }

        fun CallbackActivity.hideLoadingState() {
            (supportFragmentManager.findFragmentByTag(ChatSDKDialogFragment::class.java.simpleName) as? ChatSDKDialogFragment)?.apply {
                progressBar?.visibility = View.GONE
                // The label is read back from viewData because showLoadingState cleared it.
                positiveButton?.text = viewData?.positiveAction?.text
                positiveButton?.isClickable = true
                neutralButton?.isClickable = true
                isCancelable = true
            }
        }
    }

}
