/*
 * Fills the edit-profile screen from a signed-in user response, and can be passed as a plain
 * (SignedInUserResponse?) -> Unit callback. It first clears the keyboard, the loading and error
 * views and field focus. It then copies the user fields, rebuilds the contact-help rows from the
 * global config, and sets the pan details badge, business details, institutional heading, consent
 * toggle and delete button. The response and config are nullable throughout, so missing data
 * blanks or hides the matching views instead of failing. Every view is reached through the
 * fragment's binding.
 */
package com.elsavo.app.profile

import android.view.LayoutInflater
import androidx.core.content.res.ResourcesCompat
import com.application.services.partner.R
import com.application.services.partner.ui.viewrenderers.ActionClickListener
import com.elsavo.app.databinding.LabelRowBinding
import com.elsavo.app.hpuikit.utilities.hideKeyboard
import com.elsavo.app.hpuikit.utilities.parseHexChar
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.beans.SignedInUserResponse
import com.elsavo.app.v2.utilities.GetConfigTask
import com.elsavo.app.v2.utilities.parseColorOrNull

class EditProfileRenderer(
    private val fragment: HPEditProfileFragment) : (SignedInUserResponse?) -> Unit {
    override fun invoke(response: SignedInUserResponse?) {
        // The !! throws if the fragment's binding is null, so this must only run while its view
        // exists.
        with(fragment.binding!!) {
            root.hideKeyboard()
            loadingView.setVisibility(false.toVisibility())
            errorView.setVisibility(false.toVisibility())
            emailField.clearFocus()
            nameField.clearFocus()
            val user = response?.user
            val account = response?.account
            nameField.setText(user?.name)
            addressInput.setText(user?.phoneNumber)
            emailField.setText(user?.email)
            val profileMeta = GetConfigTask.getConfig()?.profileMeta
            val addressHelpData = GetConfigTask.getConfig()?.contactUsList

            closeIcon.setIconText(
                profileMeta?.supportText,
                startDrawable = R.drawable.ic_profile_help_info,
                show = !profileMeta?.supportText.isNullOrBlank()
            )
            // Clearing first stops repeated responses from stacking duplicate help rows.
            formContainer.removeAllViews()
            addressHelpData?.forEach {
                // Passing true attaches each row to formContainer as it is inflated.
                val row = LabelRowBinding.inflate(
                    LayoutInflater.from(fragment.requireContext()),
                    formContainer,
                    true
                )
                // 7 selects the contact-us click action of the shared listener
                row.rootLayout.setOnClickListener(
                    ActionClickListener(7, it, fragment))
                row.actionIcon.setIconText(
                    it.title,
                    isUnderline = true,
                    show = !it.title.isNullOrBlank()
                )
                val icon = it.icon
                val unicode = icon?.iconUnicode
                val unicodeString = unicode.parseHexChar()
                with(row.label) {
                    text = unicodeString
                    // The color is applied only when it parses; otherwise the label keeps its
                    // existing color.
                    icon?.color.parseColorOrNull()?.let {
                        setTextColor(it)
                    }
                    setVisibility(unicodeString.isNullOrBlank().not().toVisibility())
                }
            }
            formContainer.setVisibility(addressHelpData.isNullOrEmpty().not().toVisibility())
            // A plain let runs even when panDetails is null, which clears both texts and hides the
            // badge; isVerified true gives a green "Verified" in the regular font with taps off.
            account?.panDetails.let { panDetails ->
                val verified = panDetails?.isVerified == true
                panText.setText(panDetails?.text)
                legalNameText.setText(panDetails?.legalEntityName)
                val text = if (verified) "Verified" else "Verify"
                val typeface = if (verified) R.font.ginger_regular else R.font.ginger_semibold
                // The action is attached only while unverified; the verified state gets no cta.
                val cta = if (verified) null else panDetails?.cta
                val color = if (verified) "#24963F" else "#EF4F5F"
                val show = panDetails != null
                verifyStatus.setIconText(text = text, isTapAllowed = cta != null, textColorHex = color, show = show)
                val res = ResourcesCompat.getFont(fragment.requireContext(), typeface)
                verifyStatus.typeface = res
            }
            // This also runs on null, blanking the field and hiding its layout whenever the text
            // is null or blank.
            account?.businessDetails.let {
                emailInput.setText(it?.text)
                emailLayout.setHint(it?.placeHolderText)
                emailLayout.setVisibility(it?.text.isNullOrBlank().not().toVisibility())
            }
            val meta = GetConfigTask.getConfig()?.institutionalAccountMeta
            headingText.setText(meta?.heading)
            subHeadingText.setText(meta?.subHeading)
            // Only the exact string ON checks the toggle; null or any other value leaves it
            // unchecked.
            preferenceToggle.isChecked = response?.preferences?.gstConsentToggleState == "ON"
            // The delete button shows only when the config's allowDelete is true; a missing config
            // or flag hides it.
            GetConfigTask.getConfig()?.deleteAccountMeta?.allowDelete?.let {
                submitButton.setVisibility(it.toVisibility())
            } ?: submitButton.setVisibility(false.toVisibility())
        }
    }
}
