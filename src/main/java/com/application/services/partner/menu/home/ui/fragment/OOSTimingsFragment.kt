package com.application.services.partner.menu.home.ui.fragment

/**
 * Holds no state and no behaviour, and does not extend Fragment.
 */
class OOSTimingsFragment {
}
