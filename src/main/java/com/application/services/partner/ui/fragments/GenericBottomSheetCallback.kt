/*
 * Reloads the bottom sheet's page data whenever it is invoked, ignoring the integer argument.
 */
package com.application.services.partner.ui.fragments

class GenericBottomSheetCallback(private val fragment: GenericBottomSheetFragment) :
    (Int) -> Unit {
        override fun invoke(p1: Int) {
            fragment.loadPageData()
        }
    }
