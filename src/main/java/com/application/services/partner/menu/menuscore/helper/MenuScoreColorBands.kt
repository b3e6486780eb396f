package com.application.services.partner.menu.menuscore.helper

/**
 * Holds no members of its own; the empty companion object lets extension functions be declared on
 * the type itself.
 */
class MenuScoreColorBands {

    companion object
}
