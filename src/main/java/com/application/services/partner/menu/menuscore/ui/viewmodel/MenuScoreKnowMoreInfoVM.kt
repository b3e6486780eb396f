package com.application.services.partner.menu.menuscore.ui.viewmodel

import com.application.services.partner.menu.menuscore.ui.model.KnowMoreInfo
import com.application.services.partner.ui.viewmodels.BaseViewModel

class MenuScoreKnowMoreInfoVM : BaseViewModel() {
    /**
     * Holds the info shown on the know-more screen; stays null until a caller assigns it.
     */
    var knowMoreInfo: KnowMoreInfo? = null

    companion object {
    }
}
