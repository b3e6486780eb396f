/*
 * Shows a restaurant's account manager contact card: a name, an underlined phone number and email,
 * and an escalation email, filled once at construction from PartnerSettings.restaurant. The init
 * block inflates the layout, resolves every required child (throwing if one is absent), wraps them
 * in a ContentStateBinding, then fills the views and attaches debounced tap listeners. Each tap
 * either dials the phone or opens a support email, then fires an "account_manager_contact_tap"
 * analytics event tagged with the tapped channel plus the current source and pageTitle. The isTl
 * flag set while filling the views also decides which extra addresses the escalation email gets.
 */
package com.application.services.partner.ui.customviews

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.databinding.ContentStateBinding
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.AppUtils2.dialPhoneNumber
import com.application.services.partner.utils.nullToEmpty
import com.application.services.partner.utils.sendSupportEmail
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setIconDrawable
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.setTextOrHide
import com.google.android.play.core.splitinstall.l0
import com.zomato.sushilib.atoms.textviews.SushiTextView

/**
 * Wraps the whole string in one underline span. startIndex is always 0 because the builder starts
 * empty, so for "98765" the span covers 0 to 5. The text goes through nullToEmpty before it is
 * appended. SPAN_INCLUSIVE_EXCLUSIVE lets text inserted at the start join the span, while text
 * appended at the end stays plain.
 */
private fun underlinedText(str: String?): SpannableStringBuilder {
    val spannableStringBuilder = SpannableStringBuilder()
    UnderlineSpan().run {
        val startIndex = spannableStringBuilder.length
        spannableStringBuilder.append(nullToEmpty(str))
        spannableStringBuilder.setSpan(
            this,
            startIndex,
            spannableStringBuilder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }
    return spannableStringBuilder
}

class AccountManagerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    /**
     * Assigned in init after all required views are found; every listener reads view text through
     * it at tap time.
     */
    private val binding: ContentStateBinding
    /**
     * The initializer sets only the backing field, so false is not pushed to the view until the
     * setter runs; assigning true or false shows or hides the binding's extraView.
     */
    var shouldShowHeading = false
        set(value) {
            (binding.extraView as SushiTextView).isVisible = value
            field = value
        }
    /**
     * As with shouldShowHeading, the default true reaches icon2View only once the property is
     * assigned.
     */
    var shouldShowInfo = true
        set(value) {
            binding.icon2View.isVisible = value
            field = value
        }
    /**
     * source and pageTitle are read when a tap fires, so they can be set after construction and
     * still reach the analytics event; emailSubject and emailBody feed both email taps the same
     * way.
     */
    var source: String? = null
    var pageTitle: String? = null
    var emailSubject: String? = null
    var emailBody: String? = null

    init {
        // Inflated without attaching, so the root can be added explicitly as this view's only
        // child.
        val root = LayoutInflater.from(context).inflate(R.layout.layout_account_manager, this, false)
        addView(root)
        // Every child view of the layout is required
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // A null lookup result passes the nullable cast and is turned into an exception that names
        // the missing resource.
        val accountManagerContainer = l0.N(R.id.accountManagerContainer, root) as LinearLayout?
            ?: throw missingView(R.id.accountManagerContainer)
        val accountManagerEmail = l0.N(R.id.accountManagerEmail, root) as SushiTextView?
            ?: throw missingView(R.id.accountManagerEmail)
        val accountManagerEscalationEmail = l0.N(R.id.accountManagerEscalationEmail, root) as SushiTextView?
            ?: throw missingView(R.id.accountManagerEscalationEmail)
        val accountManagerEscalationEmailTitle =
            l0.N(R.id.accountManagerEscalationEmailTitle, root) as SushiTextView?
                ?: throw missingView(R.id.accountManagerEscalationEmailTitle)
        val accountManagerInfo = l0.N(R.id.accountManagerInfo, root) as SushiTextView?
            ?: throw missingView(R.id.accountManagerInfo)
        val accountManagerName = l0.N(R.id.accountManagerName, root) as SushiTextView?
            ?: throw missingView(R.id.accountManagerName)
        val accountManagerNumber = l0.N(R.id.accountManagerNumber, root) as SushiTextView?
            ?: throw missingView(R.id.accountManagerNumber)
        val accountManagerTitle = l0.N(R.id.accountManagerTitle, root) as SushiTextView?
            ?: throw missingView(R.id.accountManagerTitle)
        binding = ContentStateBinding(
            root as LinearLayout,
            accountManagerContainer,
            accountManagerEmail,
            accountManagerEscalationEmail,
            accountManagerEscalationEmailTitle,
            accountManagerInfo,
            accountManagerName,
            accountManagerNumber,
            accountManagerTitle
        )

        // Read once here, so a later change to the restaurant does not refresh the card. With no
        // details the views keep their layout state, but the listeners below are still attached.
        val amDetails = PartnerSettings.restaurant?.amDetails
        var isTl = false

        if (amDetails != null) {
            // isTl is true only when contactPoc starts with the character 0; in that case the
            // contact container is hidden and the info view is shown instead.
            isTl = amDetails.contactPoc.startsWith("0")
            accountManagerContainer.isVisible = !isTl
            accountManagerTitle.isGone = true
            setTextOrHide(accountManagerName, amDetails.contactPocName)
            setTextOrHide(accountManagerNumber, underlinedText(amDetails.pocPhone))
            setTextOrHide(accountManagerEmail, underlinedText(amDetails.pocEmail))
            // Picks the escalation address: the POC email when isTl, otherwise tlEmail. Its title
            // appears only for a non-null, non-blank address, so a tlEmail of " " hides the title.
            val securedEmail = if (isTl) amDetails.pocEmail else amDetails.tlEmail
            accountManagerEscalationEmailTitle.isVisible = securedEmail?.isNotBlank() ?: false
            setTextOrHide(accountManagerEscalationEmail, underlinedText(securedEmail))
            accountManagerInfo.isVisible = isTl
        }

        accountManagerNumber.setOnDebouncedClickListener {
            // Dials whatever text the binding's titleText view holds at tap time, not a value
            // captured during init.
            dialPhoneNumber(context, binding.titleText.text.toString())
            AnalyticsEvent(
                "account_manager_contact_tap",
                arrayOf(
                    "account_manager_card",
                    PartnerSettings.resId,
                    PartnerSettings.userId,
                    "number",
                    source,
                    pageTitle
                ),
            ).fire()
        }

        accountManagerEmail.apply {
            setIconDrawable(
                AppContextHolder.getString(R.string.iconfont_envelope),
                AppContextHolder.getColor(R.color.textColorTertiary),
                AppContextHolder.getDimen(R.dimen.spacing_medium)
            )
            setOnDebouncedClickListener {
                // The first address is the text of label1View; the array carries label2View's text
                // and a fixed support address.
                sendSupportEmail(
                    context,
                    binding.label1View.text.toString(),
                    emailSubject,
                    arrayOf(
                        binding.label2View.text.toString(),
                        "partner.support@mail.example"
                    ),
                    emailBody
                )
                AnalyticsEvent(
                    "account_manager_contact_tap",
                    arrayOf(
                        "account_manager_card",
                        PartnerSettings.resId,
                        PartnerSettings.userId,
                        "email",
                        source,
                        pageTitle
                    ),
                ).fire()
            }
        }

        accountManagerEscalationEmail.apply {
            setIconDrawable(
                AppContextHolder.getString(R.string.iconfont_envelope),
                AppContextHolder.getColor(R.color.textColorTertiary),
                AppContextHolder.getDimen(R.dimen.spacing_medium)
            )
            setOnDebouncedClickListener {
                sendSupportEmail(
                    context,
                    binding.label2View.text.toString(),
                    emailSubject,
                    buildList {
                        // isTl is captured from init, so label1View's address is added only when
                        // isTl was false, which includes the case where amDetails was null.
                        if (!isTl) add(binding.label1View.text.toString())
                        add("partner.support@mail.example")
                    }.toTypedArray(),
                    emailBody
                )
                AnalyticsEvent(
                    "account_manager_contact_tap",
                    arrayOf(
                        "account_manager_card",
                        PartnerSettings.resId,
                        PartnerSettings.userId,
                        "escalation_email",
                        source,
                        pageTitle
                    ),
                ).fire()
            }
        }
    }
}
