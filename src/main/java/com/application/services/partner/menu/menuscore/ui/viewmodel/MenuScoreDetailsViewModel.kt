/*
 * Holds the menu score details screen state: the last response, the header background colour, the
 * app bar state and the load mode. It also builds styled title and subtitle TextData from a
 * ZMTextConfig. getMenuScoreDetailsLD fetches through the repository with
 * PartnerSettings.isMenuScoreCalculated(), and it sets summary and menuScoreDetailsResponse before
 * it emits success. MenuScoreDetailsLoader writes the same fields. loadState and headerBgColor are
 * aliases over displayMode and summary, so both names read and write the same value.
 */
package com.application.services.partner.menu.menuscore.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.menu.home.repo.RestaurantMenuRepoImpl
import com.application.services.partner.menu.menuscore.helper.MenuScoreDataCurator
import com.application.services.partner.menu.menuscore.ui.model.MenuScoreDetailsResponse
import com.application.services.partner.ui.customviews.AppBarStateChangeListener
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.ui.viewmodels.LoadState
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData

class MenuScoreDetailsViewModel(
  val repository: RestaurantMenuRepoImpl,
  val menuScoreDataCurator: MenuScoreDataCurator,
  val markdownParser: MarkdownParser
) : BaseViewModel() {

    /**
     * Null until a load succeeds; a failed load keeps whatever value was stored before.
     */
    var menuScoreDetailsResponse: MenuScoreDetailsResponse? = null
    var summary: String? = null
    var appBarState: AppBarStateChangeListener.AppBarState = AppBarStateChangeListener.AppBarState.EXPANDED
  var displayMode: LoadState = LoadState.NORMAL

  /** The kind of load running (a pull-to-refresh shows only the swipe spinner): [displayMode]. */
  var loadState: LoadState
      get() = displayMode
      set(value) {
          displayMode = value
      }

  /** The header's background colour from the last response: [summary]. */
  var headerBgColor: String?
      get() = summary
      set(value) {
          summary = value
      }

  /**
   * Loads the menu score details; a success keeps the response and its background colour here
   * before it is emitted.
   */
  fun getMenuScoreDetailsLD(): LiveData<Resource<MenuScoreDetailsResponse>> = liveData {
      emit(Resource.loading())
      // getOrNull gives null on failure, which sends the flow to the error branch with the
      // exception's message.
      val result = repository.getMenuScoreDetails(PartnerSettings.isMenuScoreCalculated())
      val response = result.getOrNull()
      if (response != null) {
          summary = response.bgColor
          menuScoreDetailsResponse = response
          emit(Resource.success(response))
      } else {
          emit(Resource.error(result.exceptionOrNull()?.message))
      }
  }

  suspend fun buildTitleText(data: ZMTextConfig?): TextData? {
    // A null config gives null; otherwise the markdown-parsed text gets the 400 text size and a
    // LayoutConfigData.
    return data?.toTextData(markdownParser)?.copy(
        textSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_400)
    )?.apply {
        // Set after copy, on the new data-class instance, so the TextData returned by toTextData
        // stays unchanged.
        this.layoutConfigData = LayoutConfigData(
            R.dimen.sushi_spacing_micro,
            0,
            R.dimen.sushi_spacing_base,
            0,
        )
    }
  }

    suspend fun buildSubtitleText(data: ZMTextConfig?): TextData? {
        // Works like buildTitleText but uses the larger 600 text size and puts 0 in place of the
        // micro spacing.
        return data?.toTextData(markdownParser)?.copy(
            textSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_600)
        )?.apply {
            this.layoutConfigData = LayoutConfigData(
                0,
                0,
                R.dimen.sushi_spacing_base,
                0,
            )
        }
    }

}
