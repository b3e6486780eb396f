/*
 * Shows a full-screen success dialog with a bound image or a Lottie animation, a title, optional
 * subtext and an optional dismiss label. newInstance puts a SuccessPopupData into the arguments
 * bundle and attaches the listener to the new instance. onViewCreated reads that data back, sizes
 * and centres the content card, and fills the views. onStart stretches the window to the display.
 * Both dismissal paths here, the dismiss label and the auto-dismiss timer, go through
 * dismissAndNotify, so the listener hears about either one.
 */
package com.elsavo.app.v2.orderdetails.reportissues

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.R
import com.elsavo.app.databinding.TextPairBinding
import com.elsavo.app.hpuikit.HPConstraintSet
import com.elsavo.app.hpuikit.PopupKeyListener
import com.elsavo.app.hpuikit.utilities.setOnViewClick
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.base.BaseHPDialogFragment
import com.elsavo.app.v2.offers.OffersClickDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize

class HPSuccessPopup : BaseHPDialogFragment() {

    private lateinit var binding: TextPairBinding

    /**
     * Set only through newInstance; when null, dismissal notifies no one.
     */
    private var listener: DismissListener? = null

    fun interface DismissListener { fun onDismiss() }

    /**
     * The dialog closes first and the listener is called afterwards.
     */
    fun dismissAndNotify() {
        dismiss()
        listener?.onDismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TextPairBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    /**
     * Sizes the dialog window to the pixel width and height of the activity's default display.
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
        val dialog: Dialog? = getDialog()
        if (dialog != null) {
            dialog.window?.let { window ->
                android.support.v4.media.DrmProviderAndMiscHelpers.setWindowBackgroundColor(0, window)
            }
            // Halves the dimming of the screen behind the dialog.
            dialog.window?.setDimAmount(0.5f)
            val layoutParams = dialog.window?.attributes
            layoutParams?.windowAnimations = R.style.DialogAnimation
            dialog.setOnKeyListener(PopupKeyListener(this, 6))
        }

        // If there is no context or no data, none of the setup below runs and the inflated layout
        // is shown as is.
        val popupData = arguments?.getParcelable<SuccessPopupData>(Companion.INTENT_POPUP_SUCCESS_DATA)

        if (context != null && popupData != null) {
            val width = requireContext().resources.displayMetrics.widthPixels
            // Centres the content card at 80% of the screen width and full parent height; for
            // example, a 1080 px wide screen gives an 864 px wide card.
            val set = HPConstraintSet().apply {
                clone(binding.footerLayout)
                HPConstraintSet.apply {
                    R.id.contentCl {
                        constrainWidth(this, (width * 0.8).toInt())
                        constrainHeight(this, ViewGroup.LayoutParams.MATCH_PARENT)
                        constrainTopToParent(this)
                        constrainBottomToParent(this)
                        constrainStartToParent(this)
                        constrainEndToParent(this)
                    }
                }
                applyTo(binding.footerLayout)
            }
            binding.mediaView.apply {
                visibility = View.VISIBLE
                // When imageStr is null, the animation resource plays once with no looping.
                popupData.imageStr?.let { icon ->
                    bindMedia(icon)
                } ?: showLottieAnimation(popupData.animIcon, autoPlay = true, loop = false)
            }
            binding.titleText.text = popupData.descriptionText
            binding.priceText.apply {
                text = popupData.descriptionSubText
                // The subtext view is hidden when the subtext is null or blank; the dismiss label
                // below follows the same rule.
                visibility = (!popupData.descriptionSubText.isNullOrBlank()).toVisibility()
            }
            binding.subtitleText.apply {
                text = popupData.dismissCta
                visibility = (!popupData.dismissCta.isNullOrBlank()).toVisibility()
            }

            binding.footerLayout.setOnClickListener(OffersClickDispatcher(this, 5))
            // Taps inside the card are swallowed, so they do not reach the outer layout.
            binding.contentLayout.setOnClickListener { }
            // Tapping the dismiss label closes the popup and notifies the listener.
            binding.subtitleText.setOnViewClick {
                dismissAndNotify()
            }
            // autoDismiss defaults to true, so callers must pass false to keep the popup open. The
            // wait runs on a background dispatcher, and the dismissal switches back to the main
            // thread because it touches the UI.
            if (popupData.autoDismiss) {
                launch(coroutineContext + Dispatchers.Default) {
                    delay(3000)
                    withContext(Dispatchers.Main) {
                        dismissAndNotify()
                    }
                }
            }
        }
    }

    /**
     * Parcelable so that it can travel in the fragment's arguments bundle.
     */
    @Parcelize
    data class SuccessPopupData(
        val animIcon: Int = R.raw.submit,
        val imageStr: String? = null,
        val descriptionText: String? = null,
        val descriptionSubText: String? = null,
        val dismissCta: String? = null,
        val autoDismiss: Boolean = true
    ) : Parcelable


    companion object {
        /**
         * The canonical class name, which callers can use as a fragment tag.
         */
        val TAG: String? = HPSuccessPopup::class.java
            .canonicalName
        private const val INTENT_POPUP_SUCCESS_DATA = "INTENT_POPUP_SUCCESS_DATA"
        /**
         * Passing null data leaves the popup unfilled, because onViewCreated skips its setup.
         */
        @JvmStatic
        fun newInstance(data: SuccessPopupData?, listener: DismissListener?): HPSuccessPopup {
            val fragment = HPSuccessPopup()
            val args = Bundle()
            args.putParcelable(INTENT_POPUP_SUCCESS_DATA, data)
            fragment.arguments = args
            fragment.listener = listener
            return fragment
        }
    }
}
