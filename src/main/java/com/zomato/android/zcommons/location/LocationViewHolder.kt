/*
 * Looks up the views of a location list row once and wires their click and animation callbacks to
 * an optional LocationItemListener. Each checkbox field and each Lottie view is exposed to outside
 * code. When either Lottie animation ends or is cancelled, the matching reset method shows its
 * checkbox again, hides the animation and reports onAnimationFinished. Taps on the info containers
 * and on subtitle3 are routed to listener methods, and some views get empty click handlers. Every
 * listener call is null-safe, so a holder built without a listener ignores these events.
 */
package com.zomato.android.zcommons.location

import android.animation.Animator
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.android.zcommons.filters.pills.view.HorizontalPillView
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.safeClick

class LocationViewHolder(itemView: View, itemListener: LocationItemListener?) : RecyclerView.ViewHolder(itemView) {
    private val title: ZTextView
    private val subtitle: ZTextView
    private val subtitle2: ZTextView
    private val subtitle3: ZTextView
    private val subtitle4: ZTextView
    private val iconfont: ZIconFontTextView
    private val leftImage: ZRoundedImageView
    private val subtitle2Image: ZRoundedImageView
    private val subtitle3Image: ZRoundedImageView
    private val button: ZButton
    private val separator: ZSeparator
    /**
     * Exposed, and made visible again in place of checkBoxLottie once that animation ends or is
     * cancelled.
     */
    val checkBox: ZCheckBox
    /**
     * The animator listener added in init puts the plain checkbox back in view on end and on
     * cancel.
     */
    val checkBoxLottie: ZLottieAnimationView
    private val iconFont2: ZIconFontTextView
    private val filterPills: HorizontalPillView
    private val subtitle5TopSeparator: ZSeparator
    private val subtitle5ContainerLayout: ConstraintLayout
    private val subtitle5Image: ZRoundedImageView
    private val subtitle5: ZTextView
    private val subtitle6: ZTextView
    /**
     * Paired with subtitle5CheckBoxLottie in the same way that checkBox is paired with
     * checkBoxLottie.
     */
    val subtitle5CheckBox: ZCheckBox
    val subtitle5CheckBoxLottie: ZLottieAnimationView
    /**
     * Declared nullable, unlike the other view fields, so this view may be absent from the layout.
     */
    private val cartLocationRootView: ConstraintLayout?
    private val infoContainerTitle: ZTextView
    private val infoContainerLeftImage: ZRoundedImageView
    private val infoContainerBottomSeparator: ZSeparator
    private val infoContainer: View
    private val infoContainerV2: View
    /**
     * Exposed; taps on its surrounding frame are wired in init to onInfoContainerClicked.
     */
    val infoContainerV2Checkbox: ZCheckBox
    private val infoContainerV2CheckboxFrame: FrameLayout
    private val infoContainerV2Title: ZTextView
    private val infoContainerV2Subtitle: ZTextView
    private val infoContainerV2LeftImage: ZRoundedImageView
    private val infoContainerV2BottomSeparator: ZSeparator
    private val infoContainerV2RightIcon: ZIconFontTextView
    private val infoSelectionContainer: View
    private val infoSelectionContainerTitle: ZTextView
    private val infoSelectionContainerSubtitle: ZTextView
    private val infoSelectionContainerLeftImage: ZRoundedImageView
    private val infoSelectionContainerBottomSeparator: ZSeparator
    private val infoSelectionContainerRightIcon: ZIconFontTextView
    /**
     * Exposed; its frame has an empty click handler, so taps there raise no selection event.
     */
    val infoSelectionCheckBox: ZCheckBox
    private val infoSelectionContainerCheckboxFrame: FrameLayout
    private val infoSelectionContainerTitleSuffixImage: ZRoundedImageView
    private val bottomStickySnippetSeparator: View
    /**
     * Taken from itemListener in init and may be null, in which case every callback is skipped.
     * CheckBoxListener reads it to call onButtonClicked.
     */
    val listener: LocationItemListener?


    private fun resetCheckBoxAnimation() {
        try {
            checkBox.visibility = View.VISIBLE
            checkBoxLottie.visibility = View.GONE
            listener?.onAnimationFinished()
        } catch (e: Exception) {
            listener?.logAndPrintException(e)
        }
    }

    /**
     * Does the same reset for the subtitle5 pair and reports through the same onAnimationFinished,
     * so the listener cannot tell which of the two animations finished.
     */
    private fun resetSubtitle5CheckBoxAnimation() {
        try {
            subtitle5CheckBox.visibility = View.VISIBLE
            subtitle5CheckBoxLottie.visibility = View.GONE
            listener?.onAnimationFinished()
        } catch (e: Exception) {
            listener?.logAndPrintException(e)
        }
    }

    /**
     * The host implements these callbacks to react to row events. This holder calls them on taps
     * and when an animation finishes; onButtonClicked is reached through CheckBoxListener instead.
     */
    interface LocationItemListener {
        fun onTitleClicked()

        fun onSubtitleClicked()

        fun onActionItemClicked(actionItemData: ActionItemData?)

        fun onSubtitle2Clicked()

        fun onSubtitle3Clicked()

        fun onSubtitle4Clicked()

        fun onButtonClicked()

        fun onInfoContainerClicked()

        /**
         * Called after either checkbox animation ends or is cancelled, once its checkbox is
         * visible again.
         */
        fun onAnimationFinished()

        /**
         * Receives the exceptions caught by the animation reset methods and the animation start
         * handlers.
         */
        fun logAndPrintException(e: Exception)
    }

    companion object {
        val DEFAULT_STATE = 0
    }

    /**
     * Runs findViewById once per holder, so binding does not have to repeat the lookups. The
     * handlers wired below read listener only when they fire.
     */
    init {
        listener = itemListener
        title = itemView.findViewById(R.id.title)
        subtitle = itemView.findViewById(R.id.subtitle)
        subtitle2 = itemView.findViewById(R.id.subtitle2)
        subtitle3 = itemView.findViewById(R.id.subtitle3)
        subtitle4 = itemView.findViewById(R.id.subtitle4)
        iconfont = itemView.findViewById(R.id.iconfont)
        leftImage = itemView.findViewById(R.id.leftImage)
        subtitle2Image = itemView.findViewById(R.id.subtitle2_image)
        subtitle3Image = itemView.findViewById(R.id.subtitle3_image)
        button = itemView.findViewById(R.id.button)
        separator = itemView.findViewById(R.id.separator)
        checkBox = itemView.findViewById(R.id.checkbox)
        checkBoxLottie = itemView.findViewById(R.id.checkbox_lottie)
        iconFont2 = itemView.findViewById(R.id.iconfont_2)
        filterPills = itemView.findViewById(R.id.filter_pills)
        subtitle5TopSeparator = itemView.findViewById(R.id.subtitle5_top_separator)
        subtitle5ContainerLayout = itemView.findViewById(R.id.subtitle5_container)
        subtitle5Image = itemView.findViewById(R.id.subtitle5_image)
        subtitle5 = itemView.findViewById(R.id.subtitle5)
        subtitle6 = itemView.findViewById(R.id.subtitle6)
        subtitle5CheckBox = itemView.findViewById(R.id.subtitle5_checkbox)
        subtitle5CheckBoxLottie = itemView.findViewById(R.id.subtitle5_checkbox_lottie)
        cartLocationRootView = itemView.findViewById(R.id.cart_location_root_view)
        infoContainerTitle = itemView.findViewById(R.id.info_container_title)
        infoContainerLeftImage = itemView.findViewById(R.id.info_container_left_image)
        infoContainerBottomSeparator = itemView.findViewById(R.id.info_container_bottom_separator)
        infoContainer = itemView.findViewById(R.id.info_container)
        infoContainerV2 = itemView.findViewById(R.id.info_container_v2)
        infoContainerV2Checkbox = itemView.findViewById(R.id.info_container_v2_checkbox)
        infoContainerV2CheckboxFrame = itemView.findViewById(R.id.info_container_v2_checkbox_frame)
        infoContainerV2Title = itemView.findViewById(R.id.info_container_v2_title)
        infoContainerV2Subtitle = itemView.findViewById(R.id.info_container_v2_subtitle)
        infoContainerV2LeftImage = itemView.findViewById(R.id.info_container_v2_left_image)
        infoContainerV2BottomSeparator = itemView.findViewById(R.id.info_container_v2_bottom_separator)
        infoContainerV2RightIcon = itemView.findViewById(R.id.info_container_v2_right_icon)
        infoSelectionContainer = itemView.findViewById(R.id.info_selection_container)
        infoSelectionContainerTitle = itemView.findViewById(R.id.info_selection_container_title)
        infoSelectionContainerSubtitle = itemView.findViewById(R.id.info_selection_container_subtitle)
        infoSelectionContainerLeftImage = itemView.findViewById(R.id.info_selection_container_left_image)
        infoSelectionContainerBottomSeparator = itemView.findViewById(R.id.info_selection_container_bottom_separator)
        infoSelectionContainerRightIcon = itemView.findViewById(R.id.info_selection_container_right_icon)
        infoSelectionCheckBox = itemView.findViewById(R.id.info_selection_checkbox)
        infoSelectionContainerCheckboxFrame = itemView.findViewById(R.id.info_selection_checkbox_frame)
        infoSelectionContainerTitleSuffixImage = itemView.findViewById(R.id.info_selection_container_title_suffix_image)
        bottomStickySnippetSeparator = itemView.findViewById(R.id.bottom_sticky_snippet_separator)
        // Both end and cancel trigger the reset, so the checkbox comes back even when the
        // animation is interrupted; repeats change nothing.
        checkBoxLottie.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                try {
                } catch (e: Exception) {
                    listener?.logAndPrintException(e)
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                resetCheckBoxAnimation()
            }

            override fun onAnimationCancel(animation: Animator) {
                resetCheckBoxAnimation()
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        // Works like the checkBoxLottie listener above, but for the subtitle5 checkbox and its
        // animation.
        subtitle5CheckBoxLottie.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                try {
                } catch (e: Exception) {
                    listener?.logAndPrintException(e)
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                resetSubtitle5CheckBoxAnimation()
            }

            override fun onAnimationCancel(animation: Animator) {
                resetSubtitle5CheckBoxAnimation()
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        // The subtitle3 text and its image both report onSubtitle3Clicked, so either one works as
        // the same tap target.
        subtitle3.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                listener?.onSubtitle3Clicked()
            }
        })
        subtitle3Image.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                listener?.onSubtitle3Clicked()
            }
        })
        // These empty handlers make the subtitle5 views clickable, so a tap on them is consumed
        // here and not passed to a parent.
        subtitle5ContainerLayout.setOnClickListener(View.OnClickListener {
            // no-op
        })
        subtitle5.setOnClickListener(View.OnClickListener {
            // no-op
        })
        // safeClick gets a lambda that returns null, plus the click listener. A tap on this
        // container reports onInfoContainerClicked.
        infoContainer.safeClick(
            { null },
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    listener?.onInfoContainerClicked()
                }
            }
        )
        // A tap on the V2 container reports onTitleClicked, while its checkbox frame below reports
        // onInfoContainerClicked, so the two areas raise different events.
        infoContainerV2.safeClick(
            { null },
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    listener?.onTitleClicked()
                }
            }
        )
        // Passes null as the ActionItemData, so the host gets no item from this tap and must work
        // out the selection itself.
        infoSelectionContainer.safeClick(
            { null },
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    listener?.onActionItemClicked(null)
                }
            }
        )
        // The empty handler lets the checkbox frame consume its own taps, so they are not counted
        // as selection-container taps.
        infoSelectionContainerCheckboxFrame.safeClick(
            { null },
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // no-op
                }
            }
        )
        // The V2 checkbox frame reports onInfoContainerClicked, which is the same event as the
        // first info container and not the V2 container's onTitleClicked.
        infoContainerV2CheckboxFrame.safeClick(
            { null },
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    listener?.onInfoContainerClicked()
                }
            }
        )
    }
}
