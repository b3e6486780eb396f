/*
 * Callback reporting that the item identified by an integer tag was selected or deselected.
 */
package com.application.services.partner.ads.viewmodels

interface ContractSelectionListener {
    fun onSelectionChanged(tag: Int, isSelect: Boolean)
}
