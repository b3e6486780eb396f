/*
 * Shows a dimmed, card-style status popup whose heading, description, header image, background
 * image and Lottie animation come from string arguments set by show. If the FragmentManager has
 * already saved its state, show reports at once through onFinish. Otherwise it builds the popup,
 * stores onDelayedFinish as the dismiss callback and displays it. onCreateView inflates the
 * binding, onActivityCreated sizes the card and fills or hides each view, onStart makes the window
 * as large as the display, and onDismiss then runs the stored callback.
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
import androidx.fragment.app.DialogFragment
import com.application.services.partner.R
import com.application.services.partner.utils.dynamicfeatures.SharedHelpers
import com.bumptech.glide.Glide
import com.elsavo.app.hpuikit.databinding.LottieCardBinding
import com.elsavo.app.hpuikit.utilities.setHtmlText

class HPStatusPopup : DialogFragment() {
    private lateinit var binding: LottieCardBinding
    /**
     * When set, these drawables take precedence over the matching image URL arguments as the views
     * are filled.
     */
    private var backgroundDrawable: Drawable? = null
    /**
     * Set by show and run from onDismiss; it stays null for a popup created any other way.
     */
    private var onDismiss: (() -> Unit)? = null
    private var headerDrawable: Drawable? = null


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0.5f)
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
        // Neither back nor an outside touch closes the dialog, so dismissal comes only from the
        // click listeners set at the end of this method.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        activity?.let { activity ->
            val displayMetrics = DisplayMetrics()
            SharedHelpers.getDisplayMetrics(activity, displayMetrics)
            // The card is three quarters of the screen width; for example, 1080 px gives 810.
            val totalWidth = (displayMetrics.widthPixels * 0.75).toInt()

            // Copies the wrapper's current constraints, gives the view whose id the block receives
            // a fixed width and parent height, pins its four edges to the parent so it sits
            // centered, and then applies the set back.
            val constraintSet = HPConstraintSet()
            val container = binding.wrapperCl
            constraintSet.clone(container)
            HPConstraintSet.runWithId(R.id.content_cl) {
                constraintSet.constrainWidth(it, totalWidth)
                constraintSet.constrainHeight(it, ViewGroup.LayoutParams.MATCH_PARENT)
                constraintSet.constrainTopToParent(it)
                constraintSet.constrainBottomToParent(it)
                constraintSet.constrainStartToParent(it)
                constraintSet.constrainEndToParent(it)
            }
            constraintSet.applyTo(container)
            //Rest Data
            val animateViewUrl = arguments?.getString(TYPE_BACKGROUND_ANIMATION_URL)
            // The animation needs a non-blank URL, while the image URLs below are checked only for
            // null, so an empty string there still goes to Glide.
            if (animateViewUrl.isNullOrBlank().not()) {
                binding.animationView.visibility = View.VISIBLE
                binding.animationView.setAnimationFromUrl(animateViewUrl)
            } else {
                binding.animationView.visibility = View.GONE
            }

            val imageView = binding.avatarImage

            // Priority is the stored drawable, then the URL argument; with neither, the image is
            // hidden.
            backgroundDrawable?.let { drawable ->
                imageView.visibility = View.VISIBLE
                Glide.with(context!!).load(drawable).into(imageView)
            } ?: kotlin.run {

                arguments?.getString(TYPE_BACKGROUND_IMAGE_URL)
                    ?.let { imageURL ->
                        imageView.visibility = View.VISIBLE
                        Glide.with(context!!).load(imageURL).into(imageView)
                    } ?: run { imageView.visibility = View.GONE }
            }

            val headerImageView = binding.trailingImage
            // The header image follows the same order: drawable first, then URL, else hidden.
            headerDrawable?.let { drawable ->
                headerImageView.visibility = View.VISIBLE
                Glide.with(context!!).load(drawable).into(headerImageView)
            } ?: kotlin.run {
                arguments?.getString(TYPE_HEADER_IMAGE_URL)?.let { imageURL ->
                    headerImageView.visibility = View.VISIBLE
                    Glide.with(context!!).load(imageURL).into(headerImageView)
                } ?: run { headerImageView.visibility = View.GONE }
            }

            // A missing heading or description hides its view instead of showing empty text.
            arguments?.getString(TYPE_HEADING)?.let { heading ->
                binding.titleHtv.setHtmlText(heading)
                binding.titleHtv.visibility = View.VISIBLE
            } ?: kotlin.run { binding.titleHtv.visibility = View.GONE }

            arguments?.getString(TYPE_DESCRIPTION)?.let { description ->
                binding.descriptionHtv.setHtmlText(description)
                binding.descriptionHtv.visibility = View.VISIBLE
            } ?: kotlin.run { binding.descriptionHtv.visibility = View.GONE }


            val listener = View.OnClickListener { dismiss() }
            binding.iconView.setOnClickListener(listener)
            // Passing null still marks contentLayout clickable, so taps on it are consumed there,
            // while the icon and the surrounding container dismiss.
            binding.contentLayout.setOnClickListener(null)
            container.setOnClickListener { dismiss() }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflaterWithContext = LayoutInflater.from(context)
        val binding = LottieCardBinding.inflate(inflaterWithContext, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Sizes the window to the display's pixel width and height, for example 1080 by 2340, so
        // the dimmed backdrop spans the screen around the centered card.
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val screenWidth = displayMetrics.widthPixels
        val screenHeight = displayMetrics.heightPixels
        dialog?.window?.setLayout(screenWidth, screenHeight)
    }

    /** Closing the popup (close icon or a tap outside the card) runs its dismiss callback. */
    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke()
    }

    companion object {
        private const val TYPE_BACKGROUND_ANIMATION_URL = "type_background_animation_url"
        private const val TYPE_BACKGROUND_IMAGE_URL = "type_background_image_url"
        private const val TYPE_HEADER_IMAGE_URL = "type_header_image_url"
        private const val TYPE_HEADING = "type_heading"
        private const val TYPE_DESCRIPTION = "type_description"

        /**
         * Shows the status popup with its texts and images. [onDelayedFinish] runs when the user
         * closes it; [onFinish] runs at once when the popup cannot be shown any more (the host's
         * state is already saved), so the host does not stay open without it.
         */
        @JvmStatic
        fun show(
            fragmentManager: androidx.fragment.app.FragmentManager,
            heading: String?,
            description: String?,
            headerUrl: String?,
            backgroundAnimationUrl: String?,
            backgroundImageUrl: String?,
            onFinish: () -> Unit,
            onDelayedFinish: () -> Unit
        ) {
            // Showing a dialog fragment after state is saved would throw, so the host gets
            // onFinish instead and the popup is skipped.
            if (fragmentManager.isStateSaved) {
                onFinish()
                return
            }
            HPStatusPopup().apply {
                arguments = Bundle().apply {
                    putString(TYPE_HEADING, heading)
                    putString(TYPE_DESCRIPTION, description)
                    putString(TYPE_HEADER_IMAGE_URL, headerUrl)
                    putString(TYPE_BACKGROUND_ANIMATION_URL, backgroundAnimationUrl)
                    putString(TYPE_BACKGROUND_IMAGE_URL, backgroundImageUrl)
                }
                // onDelayedFinish fires only through onDismiss, once the user closes the popup.
                onDismiss = onDelayedFinish
            }.show(fragmentManager, "HPStatusPopup")
        }
    }
}
