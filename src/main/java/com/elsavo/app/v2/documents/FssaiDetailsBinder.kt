/*
 * Fills the FSSAI details screen of HpFssaiDetailsActivity from each DocumentDetailsResponse it
 * receives, which may be null. It first sets the title, badge image, heading and subheading. It
 * then writes the pre-selected document's text, hint, number, editability and verify label,
 * followed by an optional document image, the submit button and the secondary action. Every view
 * is reached through binding(), which reads the activity's current LoginFormBinding, so that
 * binding must exist before invoke runs. A tap on emailInput is routed to
 * FssaiDetailsClickListener with id 0.
 */
package com.elsavo.app.v2.documents

import android.graphics.Color
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.LoginFormBinding
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.beans.DocumentDetailsResponse
import com.elsavo.app.v2.utilities.nullIfBlankSafe

class FssaiDetailsBinder(private val activity: HpFssaiDetailsActivity) :
    (DocumentDetailsResponse?) -> Unit {
    override fun invoke(p1: DocumentDetailsResponse?) {
        val callee = this
        callee.binding(activity).errorText.text = p1?.title
        Glide.with(activity).load(p1?.titleImage).into(
            callee.binding(activity).badgeImage
        )
        val textButton = callee.binding(activity).titleHitv
        textButton.setData(text = p1?.heading)
        val textButton2 = callee.binding(activity).subTitleHitv
        textButton2.setData(text = p1?.subHeading)
        val data = p1?.documentDetails?.data
        // This flag is never reassigned, so every toVisibility call below that takes it receives
        // true.
        var passwordLayoutVisibility = true
        val layoutVisibility = toVisibility(passwordLayoutVisibility)
        callee.binding(activity).passwordLayout.visibility = layoutVisibility
        val emailLayoutVisibility = toVisibility(passwordLayoutVisibility)
        callee.binding(activity).emailLayout.visibility = emailLayoutVisibility
        // Without a pre-selected document the block below is skipped, and emailInput,
        // passwordInput and helperIcon keep whatever they showed before.
        val detailsText = data?.preSelectedDocument
        val editText = callee.binding(activity).emailInput
        if (detailsText != null) {
            editText.setText(detailsText.text)
            callee.binding(activity).passwordLayout.hint = detailsText.textHint
            // A null isEditable counts as not editable, so the input is disabled.
            val passwordEditTextModifiable = detailsText.isEditable == true
            callee.binding(activity).passwordInput.isEnabled = passwordEditTextModifiable
            // Editable inputs get the first colour and read-only ones the second, and both strings
            // go through Color.parseColor.
            val hintEmailTextColor = if (detailsText.isEditable == true) "#1C1C1C"
            else "#AFB4C0"
            callee.binding(activity).passwordInput.setTextColor(android.graphics.Color.parseColor(hintEmailTextColor))
            val helperText = detailsText.number
            callee.binding(activity).passwordInput.setText(helperText)
            val verifyCta = detailsText.verifyCTA
            val helperButton = callee.binding(activity).helperIcon
            // Falls back to "verify" when there is no verifyCTA or its text is null.
            helperButton.text = verifyCta?.text ?: "verify"
        }
        val imageUrl = data?.documentCTA
        val imageUri = nullIfBlankSafe(imageUrl?.imageURL)
        // Only a non-null result from nullIfBlankSafe shows and loads closeImage; otherwise
        // closeImage keeps its earlier visibility and image.
        if (imageUri != null) {
            val closeImageVisibility = toVisibility(passwordLayoutVisibility)
            callee.binding(activity).closeImage.visibility = closeImageVisibility
            val callee2 = activity
            Glide.with(callee2).load(imageUri).into(
                callee.binding(activity).closeImage
            )
        }
        editText.setOnClickListener(com.elsavo.app.v2.documents.FssaiDetailsClickListener(activity, 0))
        val button = p1?.primaryCTA
        val visibility = toVisibility(passwordLayoutVisibility)
        val submitButtonVisibility = callee.binding(activity).submitButton
        submitButtonVisibility.visibility = visibility
        val textButton3 = callee.binding(activity).submitButton
        textButton3.text = button?.text
        // Whether submit is enabled comes from the pre-selected document, not from primaryCTA, and
        // a null detailsText leaves it disabled.
        val isButtonNormallyEnabled = detailsText?.primaryCTAEnabled == true
        val submitButton = callee.binding(activity).submitButton
        submitButton.isEnabled = isButtonNormallyEnabled
        val cta = p1?.secondaryCTA
        val textButton4 = callee.binding(activity).secondaryHitv
        val ctaText = cta?.text
        // Default colour when the secondary action gives none; it is passed on as iconColor.
        val textColor = cta?.textColor ?: "#EF4F5F"
        val text = cta?.text
        // True when the secondary text is null or blank, and its negation becomes isVisible; for
        // example, text " " hides the view.
        val isVisible =
            (text == null || text.isBlank()) != false
        textButton4.setData(
            text = ctaText,
            iconColor = textColor,
            isVisible = !isVisible
        )
    }

    private fun binding(callee: HpFssaiDetailsActivity): LoginFormBinding {
        return callee.binding
    }
}
