package com.application.services.partner.menu.home.usecases

/**
 * Use cases shared by the menu and the inventory screens. MenuViewModelFactory builds one instance
 * and hands it to the menu, catalogue and inventory view models.
 */
class MenuWithInventoryUseCases
