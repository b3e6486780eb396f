package com.elsavo.app.databinding

/**
 * The binding of layout fragment_hp_report_issues; DataBinderMapperImpl binds that layout with [StaticTextListBinding].
 */
typealias FragmentHpReportIssuesBinding = StaticTextListBinding
