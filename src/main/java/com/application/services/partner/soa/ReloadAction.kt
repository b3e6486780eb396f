/*
 * Reloads statements with no range and no cycle filter.
 */
package com.application.services.partner.soa

class ReloadAction(private val fragment: StatementsFragment) : (() -> Unit) {
    override fun invoke() {
        fragment.loadStatements(null, null, null)
    }
}
