/*
 * Extends ItemActionListener with one callback that receives a TimingsEvent when a timing is
 * selected.
 */
package com.application.services.partner.support.screens.timings.diyedittimings

import com.application.services.partner.support.screens.timings.diyedittimings.viewrenderers.TimingsEvent
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

interface TimingsRowListener : ItemActionListener {
    fun onTimingSelected(event: TimingsEvent)
}
