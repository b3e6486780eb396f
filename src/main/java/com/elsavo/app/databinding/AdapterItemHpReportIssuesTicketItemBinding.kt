package com.elsavo.app.databinding

/**
 * The binding of layout adapter_item_hp_report_issues_ticket_item; DataBinderMapperImpl binds that layout with [ImageItemsBinding].
 */
typealias AdapterItemHpReportIssuesTicketItemBinding = ImageItemsBinding
