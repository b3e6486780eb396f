/*
 * Supplies a new MenuItemInfoValidator on each call, used as a lazy initializer.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import com.application.services.partner.menu.utils.MenuItemInfoValidator

val ValidatorProvider: () -> MenuItemInfoValidator = { MenuItemInfoValidator() }
