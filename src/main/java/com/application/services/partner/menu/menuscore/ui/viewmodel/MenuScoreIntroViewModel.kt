/*
 * Intro screen view model that keeps the last successful menu score response and exposes a
 * LiveData whose fetch logic lives in MenuScoreIntroLoader.
 */
package com.application.services.partner.menu.menuscore.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.application.services.partner.data.Resource
import com.application.services.partner.menu.home.repo.RestaurantMenuRepoImpl
import com.application.services.partner.menu.menuscore.ui.model.MenuScoreDetailsResponse
import com.application.services.partner.ui.viewmodels.BaseViewModel

class MenuScoreIntroViewModel(
  val repository: RestaurantMenuRepoImpl,
) : BaseViewModel() {

  var menuScoreDetailsResponse: MenuScoreDetailsResponse? = null

  /** Loads the menu score details for the intro screen (MenuScoreIntroLoader). */
  fun getMenuScoreDetails(): LiveData<Resource<Any>> = liveData { MenuScoreIntroLoader(this@MenuScoreIntroViewModel).load(this) }

}
