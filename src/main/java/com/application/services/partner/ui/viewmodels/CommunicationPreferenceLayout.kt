/*
 * Applies margins to one row of a communication-preference list: every row gets a start and top
 * margin, and only the last row whose item has no subtitle also gets a bottom margin.
 */
package com.application.services.partner.ui.viewmodels

import com.application.services.partner.R
import com.application.services.partner.data.model.notificationsubscription.CommunicationPreference
import com.application.services.partner.data.model.notificationsubscription.PreferenceItem
import com.application.services.uikit.utils.LayoutConfigData

class CommunicationPreferenceLayout(
    private val index: Int,
    private val preference: CommunicationPreference,
    private val item: PreferenceItem
) : Function1<LayoutConfigData, Unit> {

    override fun invoke(layout: LayoutConfigData) {
        layout.marginStart = R.dimen.sushi_spacing_base
        layout.marginTop = R.dimen.sushi_spacing_extra
        // When preference.items is null, lastIndex is null and never equals index, so no row gets
        // the bottom margin.
        if (index == preference.items?.lastIndex) {
            if (item.subtitle == null) {
                layout.marginBottom = R.dimen.sushi_spacing_extra
            }
        }
    }
}
