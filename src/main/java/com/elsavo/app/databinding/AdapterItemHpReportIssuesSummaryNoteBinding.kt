package com.elsavo.app.databinding

/**
 * The binding of layout adapter_item_hp_report_issues_summary_note; DataBinderMapperImpl binds that layout with [IconRowBinding4].
 */
typealias AdapterItemHpReportIssuesSummaryNoteBinding = IconRowBinding4
