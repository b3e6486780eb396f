/*
 * Callback contract for passing a user-facing message string to be shown.
 */
package com.application.services.partner.menu.menuscore.ui.viewmodel

interface MenuScoreListener {
  fun showMessage(message: String)
}
