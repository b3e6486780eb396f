package com.elsavo.app.v2.orderdetails.reportissues

import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.databinding.StaticTextListBinding
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.v2.orderdetails.HPOrderDetailsInteractor.ReportIssueInfo
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView

/*
 * The report issues page's names (network.socket.LiveDataObserver kind 27) for the views of
 * fragment_hp_report_issues, bound as StaticTextListBinding by RulesProductsBinding's slots
 * (headerTextHptv, subHeaderTextHptv, subHeaderRightTextHptv, headerHitv + productsRv, title3Hitv +
 * rulesRv), and for the report info's parts: the product rows are its widgets (as the report steps
 * read them), the refund rules its issues.
 */

val StaticTextListBinding.tvTitle: StaticTextView get() = subtitleTextView
val StaticTextListBinding.tvSubtitle: StaticTextView get() = fourthTextView
val StaticTextListBinding.tvAction: StaticTextView get() = thirdTextView
val StaticTextListBinding.tvDescription: StaticTextView get() = titleTextView
val StaticTextListBinding.rvWidgets: RecyclerView get() = listView
val StaticTextListBinding.tvIssuesHeader: StaticTextView get() = fifthTextView
val StaticTextListBinding.rvIssues: RecyclerView get() = secondListView

val ReportIssueInfo.title: CTA? get() = toolbarTitle
val ReportIssueInfo.subtitle: CTA? get() = toolbarSubtitle
val ReportIssueInfo.action: CTA? get() = refundPolicy
val ReportIssueInfo.description: CTA? get() = headerCTA
val ReportIssueInfo.issuesHeader: CTA? get() = ruleHeader
val ReportIssueInfo.issues: List<HPWidgetConfig>? get() = ruleConfigList
