package com.application.services.partner.ui.viewmodels.elsavo

import com.application.services.partner.ui.viewmodels.BaseViewModel

/**
 * Declares no state or behaviour of its own; everything comes from BaseViewModel.
 */
class HPLandingFragmentVM : BaseViewModel()
