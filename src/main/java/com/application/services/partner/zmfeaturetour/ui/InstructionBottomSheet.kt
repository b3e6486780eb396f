/*
 * Presents a tour step as a sheet in which the user must pick accept or reject on a sample
 * instruction before the confirm button works. onCreateView looks up each required view and fails
 * fast, naming the resource, if one is missing. It then builds the step binding, fills the order
 * text from the view model's tour footer, and wires close and confirm to previous and next
 * navigation. Tapping either choice restyles both buttons and calls flipHandArrow, which moves the
 * hand arrow that positionHandArrow placed after layout.
 */
package com.application.services.partner.zmfeaturetour.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.application.services.partner.order.databinding.InstructionItemBinding
import com.application.services.partner.zmfeaturetour.databinding.StepDetailsBinding
import com.application.services.partner.zmfeaturetour.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.setTextOrHide
import com.google.android.play.core.splitinstall.l0
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView

class InstructionBottomSheet : TourBaseFragment() {

    /**
     * Set at the end of onCreateView and cleared in onDestroyView; flipHandArrow reads it to
     * reapply the arrow's layout params.
     */
    private var binding: StepDetailsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view: View =
            inflater.inflate(R.layout.bottom_sheet_instruction, container, false)

        // Returns Nothing, so each elvis below either yields the view or throws a
        // NullPointerException naming the ID's resource, which keeps every local non-null.
        fun missingView(id: Int): Nothing {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        val btnConfirm = l0.N(R.id.btnConfirm, view) as SushiButton? ?: missingView(R.id.btnConfirm)
        val flProgress = l0.N(R.id.flProgress, view) as FrameLayout? ?: missingView(R.id.flProgress)
        val itemInstruction: View =
            l0.N(R.id.itemInstruction, view) ?: missingView(R.id.itemInstruction)

        val ivCloseBS = l0.N(R.id.ivCloseBS, view) as SushiTextView? ?: missingView(R.id.ivCloseBS)
        val ivHandArrow =
            l0.N(R.id.ivHandArrow, view) as LottieAnimationView? ?: missingView(R.id.ivHandArrow)
        val tvOrderId = l0.N(R.id.tvOrderId, view) as SushiTextView? ?: missingView(R.id.tvOrderId)
        val tvTitleBS = l0.N(R.id.tvTitleBS, view) as SushiTextView? ?: missingView(R.id.tvTitleBS)

        val viewStepDetails: View = l0.N(R.id.viewStepDetails, view) ?: missingView(R.id.viewStepDetails)
        // The nested step card gets its own binding, which goes into the outer binding and also to
        // bindStepContent.
        val stepDetailsBinding = StepDetailsBinding.bind(viewStepDetails)

        val binding =
            StepDetailsBinding(
                view as ConstraintLayout,
                btnConfirm,
                flProgress,
                itemInstruction,
                ivCloseBS,
                ivHandArrow,
                tvOrderId,
                tvTitleBS,
                stepDetailsBinding,
            )

        ivCloseBS.setOnDebouncedClickListener { viewModel.navigateToPrevious() }

        val orderDetails = viewModel.tourFooter

        bindStepContent(stepDetailsBinding)

        // Confirm stays disabled until flipHandArrow enables it after an accept or reject tap.
        btnConfirm.isEnabled = false
        btnConfirm.setOnDebouncedClickListener { viewModel.navigateToNext() }

        // When tourFooter is null, every setTextOrHide call below receives null.
        tvOrderId.setTextOrHide(orderDetails?.orderIdText)

        val itemBinding = InstructionItemBinding.bind(view)
        itemBinding.itemInstruction.setTextOrHide(orderDetails?.instructionText)

        itemBinding.itemName.setTextOrHide(orderDetails?.firstDishText)

        // Both choices start at button type 1; a tap gives the tapped button type 0 and resets the
        // other to 1.
        itemBinding.acceptInstructionButton.setButtonType(1)
        itemBinding.rejectInstructionButton.setButtonType(1)

        itemBinding.acceptInstructionButton.setOnDebouncedClickListener(
            AcceptClickListener(itemBinding, binding, this),
        )
        itemBinding.rejectInstructionButton.setOnDebouncedClickListener(
            RejectClickListener(itemBinding, binding, this),
        )

        // Place the hand arrow just past the accept button's right edge once laid out
        itemBinding.rootLayout.post {
            // Before layout the accept button's right edge is still 0, so positioning runs in a
            // block posted to the root and waits for measurement.
            positionHandArrow(binding, itemBinding)
        }

        // Click listeners cannot fire until after this method returns, so flipHandArrow always
        // finds this field set.
        this.binding = binding

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    class AcceptClickListener(
        private val itemBinding: InstructionItemBinding,
        private val stepBinding: StepDetailsBinding,
        private val sheet: InstructionBottomSheet
    ) : ((View, View) -> Unit) {
        override fun invoke(p1: View, p2: View) {
            itemBinding.acceptInstructionButton.setButtonType(0)
            itemBinding.rejectInstructionButton.setButtonType(1)
            flipHandArrow(stepBinding, sheet)
        }
    }

    class RejectClickListener(
        private val itemBinding: InstructionItemBinding,
        private val stepBinding: StepDetailsBinding,
        private val sheet: InstructionBottomSheet
    ) : ((View, View) -> Unit) {
        override fun invoke(p1: View, p2: View) {
            itemBinding.acceptInstructionButton.setButtonType(1)
            itemBinding.rejectInstructionButton.setButtonType(0)
            flipHandArrow(stepBinding, sheet)
        }
    }

    companion object {
        /**
         * Runs on each accept or reject tap. It enables confirm, turns the arrow around with a
         * -180 degree rotation, zeroes its bottom margin and increments its start margin. Each tap
         * therefore adds another spacing step: from a 420 px start with a 16 px spacing, taps give
         * 436 px and then 452 px. After the view is destroyed, the edited params are not
         * reassigned.
         */
        fun flipHandArrow(binding: StepDetailsBinding, sheet: InstructionBottomSheet) {
            binding.btnConfirm.isEnabled = true
            val handArrow = binding.handArrow
            handArrow.rotation = -180f
            val lp = handArrow.layoutParams as ViewGroup.MarginLayoutParams
            lp.marginStart += AppContextHolder.mContext.resources.getDimensionPixelOffset(
                com.application.services.partner.R.dimen.sushi_spacing_base
            )
            lp.bottomMargin = 0
            sheet.binding?.handArrow?.layoutParams = lp
        }

        fun positionHandArrow(
            vb: StepDetailsBinding,
            itemVb: InstructionItemBinding,
        ) {
            val arrowLp =
                vb.handArrow.layoutParams as ViewGroup.MarginLayoutParams
            // The button's right edge is in its parent's coordinates; for example, if the button
            // ends at 420 px, the arrow's start margin becomes 420 px and the arrow sits just past
            // it.
            arrowLp.marginStart = itemVb.acceptInstructionButton.right
            arrowLp.bottomMargin =
                AppContextHolder.mContext.resources.getDimensionPixelOffset(
                    com.application.services.partner.R.dimen.sushi_spacing_base
                )
            // Reassigning the params, rather than only mutating them, makes the view request a
            // layout with the new margins.
            vb.handArrow.layoutParams = arrowLp
        }
    }
}
