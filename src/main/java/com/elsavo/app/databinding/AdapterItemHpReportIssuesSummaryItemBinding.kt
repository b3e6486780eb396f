package com.elsavo.app.databinding

/**
 * The binding of layout adapter_item_hp_report_issues_summary_item; DataBinderMapperImpl binds that layout with [IssueItemBinding].
 */
typealias AdapterItemHpReportIssuesSummaryItemBinding = IssueItemBinding
