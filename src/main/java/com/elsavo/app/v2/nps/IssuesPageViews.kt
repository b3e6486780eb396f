package com.elsavo.app.v2.nps

import androidx.constraintlayout.widget.ConstraintLayout
import com.elsavo.app.databinding.ItemCardBinding2
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.atom.HPImageView
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.v2.beans.ChatDetails
import com.elsavo.app.v2.orderdetails.HPOrderDetailsInteractor.OrderDetailsIssuesInfo
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.google.android.material.card.MaterialCardView

/*
 * The support tab's names in this observer (kind 4).
 *
 * Views of fragment_hp_order_details_issues, bound as ItemCardBinding2 by RefundRulesBinding's
 * slot table: the refund note (refundNotEligibleCl with its title and subtitle), the header
 * (headerCl), the empty state (emptyStateCl: title1Hitv, title2Hitv, the rules rulesCl with
 * title3Hitv and rulesRv, and the refund policy link title4Hitv), the tickets (nonEmptyStateCl:
 * title5Hitv, title6Hitv, ticketsRv), and the footer (footerCl) with the chat card (chatDetailsMcv,
 * chatHiv, chatHeadingHitv, chatSubHeadingHitv).
 *
 * Fields of the page's OrderDetailsIssuesInfo in the same places: the not-eligible title and
 * subtitle, the empty state (shown without tickets) with its title, subtitle, rule header, rules and
 * refund policy text, and the pending issue count, refund policy link and tickets otherwise.
 */

val ItemCardBinding2.refundTitleContainer: ConstraintLayout get() = rowFive
val ItemCardBinding2.refundNotEligibleTitleHitv: HPIconTextView get() = titleText
val ItemCardBinding2.refundNotEligibleSubtitleHitv: HPIconTextView get() = trailingIcon
val ItemCardBinding2.headerSection: ConstraintLayout get() = rowThree
val ItemCardBinding2.eligibleSection: ConstraintLayout get() = rowOne
val ItemCardBinding2.title1Hitv: HPIconTextView get() = tagOne
val ItemCardBinding2.title2Hitv: HPIconTextView get() = tagTwo
val ItemCardBinding2.itemsContainer: ConstraintLayout get() = contentLayout
val ItemCardBinding2.title3: HPIconTextView get() = tagThree
val ItemCardBinding2.footerLink: HPIconTextView get() = tagFour
val ItemCardBinding2.ineligibleSection: ConstraintLayout get() = rowFour
val ItemCardBinding2.title5Hitv: HPIconTextView get() = tagFive
val ItemCardBinding2.title6Hitv: HPIconTextView get() = tagSix
val ItemCardBinding2.footerSection: ConstraintLayout get() = rowTwo
val ItemCardBinding2.chatContainer: MaterialCardView get() = card
val ItemCardBinding2.chatImage: HPImageView get() = image
val ItemCardBinding2.chatHeadingHitv: HPIconTextView get() = titleIcon
val ItemCardBinding2.chatSubHeadingHitv: HPIconTextView get() = subtitleText

val OrderDetailsIssuesInfo.notEligibleTitle: CTA? get() = nonEligibleTitleCTA
val OrderDetailsIssuesInfo.notEligibleSubtitle: CTA? get() = nonEligibleSubtitleCTA
val OrderDetailsIssuesInfo.useDetailedLayout: Boolean get() = showEmptyState
val OrderDetailsIssuesInfo.title1: CTA? get() = title
val OrderDetailsIssuesInfo.title2: CTA? get() = subtitle
val OrderDetailsIssuesInfo.title3: CTA? get() = ruleHeader
val OrderDetailsIssuesInfo.subItems: List<HPWidgetConfig>? get() = ruleConfigList
val OrderDetailsIssuesInfo.footerText: CharSequence? get() = refundPolicyV1
val OrderDetailsIssuesInfo.title5: CTA? get() = pendingIssue
val OrderDetailsIssuesInfo.title6: CTA? get() = refundPolicyV2
val OrderDetailsIssuesInfo.refundItems: List<HPWidgetConfig>? get() = ticketConfigList
val OrderDetailsIssuesInfo.chatDetails: ChatDetails? get() = chatDetailsInfo
