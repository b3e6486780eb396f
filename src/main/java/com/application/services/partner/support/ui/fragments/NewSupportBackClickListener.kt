/*
 * Forwards the click to the hosting activity's back handling, ignoring both arguments; nothing
 * happens when the fragment is detached.
 */
package com.application.services.partner.support.ui.fragments

import kotlin.jvm.internal.Lambda

/**
 * ClickListener for Back Button
 */
class NewSupportBackClickListener(private val fragment: NewSupportFragment) : Lambda<Any>(2),
    Function2<Any?, Any?, Any> {

    override fun invoke(p1: Any?, p2: Any?): Any {
        fragment.activity?.onBackPressed()
        return kotlin.Unit
    }
}
