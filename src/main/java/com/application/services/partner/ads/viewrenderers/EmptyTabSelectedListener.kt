package com.application.services.partner.ads.viewrenderers

import com.google.android.material.tabs.TabLayout

/**
 * All three callbacks are empty, so registering it has no effect.
 */
class EmptyTabSelectedListener : TabLayout.d_2 {
    override fun a(tab: TabLayout.Tab?) {}
    override fun b(tab: TabLayout.Tab?) {}
    override fun c(tab: TabLayout.Tab?) {}
}
