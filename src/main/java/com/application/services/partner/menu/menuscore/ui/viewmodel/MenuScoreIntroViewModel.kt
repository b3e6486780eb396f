package com.application.services.partner.menu.menuscore.ui.viewmodel

import com.application.services.partner.menu.home.repo.RestaurantMenuRepoImpl
import com.application.services.partner.menu.menuscore.ui.model.MenuScoreDetailsResponse
import com.application.services.partner.ui.viewmodels.BaseViewModel

/**
 * Holds the response only after a load returns intro data.
 */
class MenuScoreIntroViewModel(
  val repository: RestaurantMenuRepoImpl,
) : BaseViewModel() {

  var menuScoreDetailsResponse: MenuScoreDetailsResponse? = null

}
