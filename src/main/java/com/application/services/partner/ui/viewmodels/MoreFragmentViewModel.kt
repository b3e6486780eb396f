/*
 * Builds the list data for the partner app's More tab and its navigation drawer, and handles
 * account actions started from there: logout, contact-detail verification and the self delivery
 * switch. fetchDrawerOptions assembles the drawer on Dispatchers.Default and calls
 * addDrawerOptionsSection once per section; each call appends a header and a card only when that
 * section has rows. When the Elsavo widget is enabled, the list is either completed with a sign-up
 * snippet or handed to a DrawerResponseHandler callback. getMoreSettings loads the server-driven
 * More sections, caches the response as JSON in preferences, and falls back to that cache when the
 * request fails. Results reach the UI through Resource-wrapped LiveData that moves from loading to
 * success or error.
 */
package com.application.services.partner.ui.viewmodels

import com.application.services.partner.utils.reformatDefaultDateTime
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.screens.contactdetailszfb.data.InitiateSFAResponse
import com.application.services.partner.screens.contactdetailszfb.data.InitiateSfaRequest
import com.application.services.partner.data.model.MoreSection
import com.application.services.partner.data.model.MoreSectionResponse
import com.application.services.partner.data.model.RestaurantServiceHelper
import com.application.services.partner.data.repos.SettingsRepo
import com.application.services.partner.network.SettingsAPI
import com.application.services.partner.network.oauth.MerchantOAuthLoginHelperImpl
import com.application.services.partner.remoteconfig.FeatureFlags
import com.application.services.partner.remoteconfig.RemoteConfigHelper
import com.application.services.partner.screens.contactdetailszfb.repo.ManageContactDetailsRepo
import com.application.services.partner.screens.contactdetailszfb.service.ManageContactDetailsAPI
import com.application.services.partner.screens.generic.model.GenericSnippetData
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.viewmodels.curators.DrawerOptionsCurator
import com.application.services.partner.ui.viewrenderers.ActionableVRModel
import com.application.services.partner.ui.viewrenderers.CardOptionsListRVData
import com.application.services.partner.ui.viewrenderers.ScheduleOffModel
import com.application.services.partner.ui.viewrenderers.SimpleStringModel
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.partner.ui.viewrenderers.SwitchIconWithTagModel
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.AppUtils
import com.application.services.partner.utils.CalendarUtils
import com.application.services.partner.utils.MoreSectionResponseTypeToken
import com.application.services.partner.utils.NumberUtils
import com.application.services.partner.utils.dynamicfeatures.FeatureInstaller
import com.application.services.uikit.snippet.ClickableSnippet
import com.application.services.uikit.snippet.TitleSubtitleSnippetData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.expandcollapse.DummyViewData2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.android.play.core.splitinstall.l0
import com.elsavo.app.v2.utilities.DrawerDataCallback
import com.elsavo.app.v2.utilities.ElsaVoManager
import com.elsavo.app.v2.utilities.drawerDataUpdateCoroutine
import com.elsavo.app.v2.utilities.isHpAuthTokenValid
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.loginkit.callbacks.LogoutCallback
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Takes a FeatureInstaller and a SnippetCurator from its creator. Much of its behaviour depends on
 * AppPreferences and remote-config flags, which are read at different times: some once at
 * construction, the rest each time a list is built.
 */
class MoreFragmentViewModel(
  val featureManager: FeatureInstaller,
  val snippetCurator: SnippetCurator
) : BaseViewModel() {
  val logTag = "MoreFragmentViewModel"
  /**
   * Shared status for logout: logout(shouldSkipVerification) sets it to loading, and a failed
   * Elsavo logout posts an error to it. LogoutCallback.onStart also sets it to loading.
   */
  val actionState = MutableLiveData<Resource<Any>>()
  /**
   * fetchDrawerOptions sets this to loading on the calling thread. The finished list is posted
   * later from a background coroutine, unless it is handed to the Elsavo callback instead.
   */
  val drawerOptionsLiveData = MutableLiveData<Resource<List<ListItem>>>()
  /**
   * Refers to the same MutableLiveData instance as drawerOptionsLiveData, so observers of either
   * one see every value.
   */
  val publicDrawerOptions = drawerOptionsLiveData

  val drawerCurator by lazy { DrawerOptionsCurator() }

  /**
   * The doubled single quote is an escaped literal apostrophe, so the output reads as day, short
   * month name, an apostrophe, a two-digit year, then 12-hour time with an AM/PM marker. Month and
   * marker text follow the default locale captured at construction. The schedule subtitle uses it.
   */
  val dateFormat = SimpleDateFormat("dd MMM''yy, hh:mm a", Locale.getDefault())

  /**
   * Evaluated once, when the ViewModel is constructed, and all three conditions must hold. The
   * preference defaults to true when unset. Changes to the flag or preference take effect only
   * when a new ViewModel is created.
   */
  private val isCustomerIssuesEnabled = RemoteConfigHelper.getRemoteFlag("should_enable_customer_issues") &&
      RestaurantServiceHelper.isDelivery() &&
      AppPreferences.getBoolean("should_show_customer_issue", true)

  /**
   * Built on first access, which happens in initiateSfaCoroutine, so constructing the ViewModel
   * creates no network service.
   */
  internal val contactDetailsRepo by lazy {
    ManageContactDetailsRepo(
      RetrofitHelper.createService(
        ManageContactDetailsAPI::class.java,
        "Zomato-Android-Merchant"
      )
    )
  }

  /**
   * Built lazily on the first getMoreSettings call.
   */
  internal val settingsRepo by lazy {
      SettingsRepo(
          RetrofitHelper.createService(
              SettingsAPI::class.java,
              "Zomato-Android-Merchant"
          )
      )
  }

  private val moreSectionsLiveData = MutableLiveData<Resource<List<ListItem>>>()
  /**
   * The same instance as moreSectionsLiveData, exposed under a public name.
   */
  val publicMoreSectionsLiveData = moreSectionsLiveData

  companion object{
      /**
       * Badge count passed for every section except Orders. Only the Orders section reads the
       * count, and 0 there means the customer issues row shows no badge.
       */
      const val DEFAULT_COUNT = 0
  }

  /**
   * Fills a fresh list through curateMoreSettings on Dispatchers.Default and returns only after
   * withContext completes. The caller on the main thread therefore receives the finished list.
   * Null sections or snippets are passed through unchanged.
   */
  private suspend fun buildMoreSections(
      sections: List<MoreSection>?,
      snippets: List<GenericSnippetData?>?,
  ): ArrayList<ListItem> {
      val items = arrayListOf<ListItem>()
      withContext(Dispatchers.Default) {
          curateMoreSettings(sections, snippets, items, this@MoreFragmentViewModel)
      }
      return items
  }

  /**
   * Final drawer order: a leading space, then the online ordering ClickableSnippet, then the
   * section headers and cards (only when isClickable is false), then the DummyViewData2 marker,
   * then any Elsavo content.
   */
  fun fetchDrawerOptions(orderCount: Int, isClickable: Boolean) {
      drawerOptionsLiveData.value = Resource.loading()
      viewModelScope.launch(Dispatchers.Default) {
          val items = ArrayList<ListItem>()
          val space = SpaceVRModel(
              height = AppContextHolder.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
          )
          items.add(space)
          // Collects the headers and cards of every section. The list becomes the
          // ClickableSnippet's children and, when the card is not clickable, is also added flat
          // into the drawer.
          val sectionItems = ArrayList<ListItem>()
          // The order of these calls is the order the sections appear in: Settings, Orders, the
          // optional Business section, Help, More. Only Orders receives the real order count.
          addDrawerOptionsSection(DEFAULT_COUNT, sectionItems, "Settings")
          addDrawerOptionsSection(orderCount, sectionItems, "Orders")
          // Business appears only when both the local preference and the remote flag are true.
          if (AppPreferences.getBoolean("is_accounting_enabled", false) &&
              RemoteConfigHelper.getRemoteFlag("is_accounting_enabled")) {
              addDrawerOptionsSection(DEFAULT_COUNT, sectionItems, "Business")
          }
          addDrawerOptionsSection(DEFAULT_COUNT, sectionItems, "Help")
          addDrawerOptionsSection(DEFAULT_COUNT, sectionItems, "More")
          val sectionTitle = AppContextHolder.getString(R.string.online_ordering)
          val titleData = TextData(
              text = AppContextHolder.getString(R.string.online_ordering),
              textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_500),
              fontWeight = 600
          )
          titleData.layoutConfigData = LayoutConfigData.defaultConfig()
          // The stroke width and corner radius are given as dimen resource ids, not pixel values;
          // only the background colour is resolved here.
          titleData.bgConfigData = BgConfigData(
              bckColor = AppContextHolder.getColor(R.color.textColorTertiaryVariant),
              strokeWidth = R.dimen.sushi_spacing_femto,
              cornerRadius = R.dimen.sushi_spacing_femto
          )
          // isClickable is passed negated as the third argument. sectionItems travels with the
          // snippet in both cases.
          items.add(
              ClickableSnippet(
                  sectionTitle,
                  true,
                  !isClickable,
                  false,
                  sectionItems,
                  titleData,
                  null
              )
          )
          // When the card cannot be clicked, its children are added directly after it, so the list
          // is always shown expanded.
          if (!isClickable) {
              items.addAll(sectionItems)
          }

          items.add(DummyViewData2(AppContextHolder.getString(R.string.online_ordering)))
          // DummyViewData is the last item here, so lastIndex - 1 is the position just before it.
          // With no clickable collapse that is after the expanded section items; the Elsavo
          // items are inserted there so they sit above the dummy view.
          val onlineOrderIndex = items.lastIndex - 1
          // The Elsavo widget needs both the local enable preference and the remote tab
          // entry-point flag.
          val shouldIncludeHpWidget = AppPreferences.isElsavoEnabled &&
                  FeatureFlags.tabEntryPointsFlags.value.shouldShowElsaVo
          // Without the Elsavo widget the list is posted right away. postValue is used because
          // this coroutine runs on Dispatchers.Default, not the main thread.
          if (!shouldIncludeHpWidget){
              drawerOptionsLiveData.postValue(Resource.success(items))
          } else {
              // Authentication here requires both a verified mobile number and a valid token;
              // failing either leads to the sign-up snippet branch.
              val isUserAuthenticated =
                  ElsaVoManager.isMobileNumberVerified && isHpAuthTokenValid()
              if (isUserAuthenticated) {
                  // When the online ordering card is clickable its section items are not in the
                  // list, so Elsavo items go at index 0, ahead of the leading space. Otherwise
                  // they go at onlineOrderIndex. Both indices are captured before the callback
                  // runs, so they assume the list is not changed between launch and callback.
                  val onlineOrderFetchCallbackIndex = if (isClickable) 0 else onlineOrderIndex
                  // In this branch the method posts nothing to drawerOptionsLiveData itself. It
                  // hands the list, whether the section items are expanded, and the insert index
                  // to DrawerResponseHandler, and drawerDataUpdateCoroutine invokes the callback.
                  val drawerDataCallback = DrawerDataCallback(DrawerResponseHandler(this@MoreFragmentViewModel, items, !isClickable, onlineOrderFetchCallbackIndex))
                  drawerDataUpdateCoroutine(drawerDataCallback)
              } else {
                  // An unauthenticated user gets a space and a sign-up snippet appended at the
                  // very end, after the dummy view. The list is then posted at once.
                  val space2 = SpaceVRModel(
                      height = AppContextHolder.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                  )
                  items.add(space2)
                  val hpTitle = TextData(
                      text = AppContextHolder.getString(R.string.elsavo),
                      textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_500),
                      fontWeight = 500
                  )
                  val hpDescription = TextData(
                      text = AppContextHolder.getString(R.string.elsavo_description),
                      textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_200)
                  )
                  // The margin is given as a dimen resource id, as with the other layout configs
                  // here.
                  hpDescription.layoutConfigData = LayoutConfigData(marginTop = R.dimen.sushi_spacing_mini)
                  val hpSnippet = TitleSubtitleSnippetData(
                      hpTitle,
                      hpDescription,
                      AppContextHolder.getString(R.string.sign_up)
                  )
                  // Margins are written onto the layout config object the snippet returns rather
                  // than onto a new config assigned to it.
                  val hpLayout = hpSnippet.layoutConfigData
                  hpLayout.marginTop = R.dimen.sushi_spacing_base
                  hpLayout.marginBottom = R.dimen.sushi_spacing_base
                  hpLayout.marginStart = R.dimen.sushi_spacing_base
                  hpLayout.marginEnd = R.dimen.sushi_spacing_base
                  items.add(hpSnippet)
                  drawerOptionsLiveData.postValue(Resource.success(items))
              }
          }
      }
  }

  /**
   * Builds the rows for one named section into a temporary list. Only when that list is non-empty
   * are a header and a card appended to items. A section name that matches no branch appends
   * nothing. Resource strings and colours are read through the application context, so it can run
   * off the main thread as fetchDrawerOptions does.
   */
  fun addDrawerOptionsSection(count: Int, items: ArrayList<ListItem>, section: String) {
      val sectionItems = ArrayList<ListItem>()
      // Stays empty unless a schedule is set; ScheduleOffModel then receives the empty subtitle.
      var scheduleSubtitle = ""
      when (section) {
          "Orders" -> {
              // Each ActionableVRModel in this method gets a distinct optionId, which is what
              // identifies the tapped row. ScheduleOffModel and SwitchIconWithTagModel carry none.
              if (FeatureFlags.moreTabFlags.showPastOrders) {
                  sectionItems.add(
                      ActionableVRModel(
                          title = AppContextHolder.mContext.getString(R.string.past_orders_text),
                          optionId = 2
                      )
                  )
              }
              if (isCustomerIssuesEnabled) {
                  // The badge shows for any non-zero count: a count of 3 shows "3". A count of 0
                  // hides the badge even though badgeText is still "0".
                  sectionItems.add(
                      ActionableVRModel(
                          title = AppContextHolder.mContext.getString(R.string.customer_issues),
                          showBadge = count != 0,
                          badgeText = count.toString(),
                          optionId = 15
                      )
                  )
              }
          }
          "Business" -> {
              if (FeatureFlags.moreTabFlags.showStatements) {
                  sectionItems.add(
                      ActionableVRModel(
                          title = AppContextHolder.mContext.getString(R.string.statements),
                          optionId = 30
                      )
                  )
              }
              if (FeatureFlags.moreTabFlags.showInvoices) {
                  sectionItems.add(
                      ActionableVRModel(
                          title = AppContextHolder.mContext.getString(R.string.invoices),
                          optionId = 32
                      )
                  )
              }
              if (FeatureFlags.moreTabFlags.showTaxes) {
                  sectionItems.add(
                      ActionableVRModel(
                          title = AppContextHolder.mContext.getString(R.string.taxes),
                          optionId = 33
                      )
                  )
              }
          }
          "Help" -> {
              if (FeatureFlags.moreTabFlags.showHelpCentre) {
                  sectionItems.add(
                      ActionableVRModel(
                          title = AppContextHolder.mContext.getString(R.string.help_centre),
                          optionId = 3
                      )
                  )
              }
              // Learning centre needs both the local preference and the remote flag.
              if (AppPreferences.getBoolean("learning_centre_enabled", false) &&
                  RemoteConfigHelper.getRemoteFlag("learning_centre_enabled")) {
                  sectionItems.add(
                      ActionableVRModel(
                          title = AppContextHolder.mContext.getString(R.string.learning_centre),
                          optionId = 28
                      )
                  )
              }
              // The row appears only when a saved restaurant exists and it has an account manager.
              if (AppPreferences.getRestaurant()?.accountManager != null) {
                  sectionItems.add(
                      ActionableVRModel(
                          title = AppContextHolder.mContext.getString(R.string.contact_account_manager),
                          optionId = 24
                      )
                  )
              }
          }
          "More" -> {
              // Debug settings are only offered in the internal flavor
              if ("prod".equals("internal", ignoreCase = true)) {
                  sectionItems.add(
                      ActionableVRModel(
                          title = AppContextHolder.mContext.getString(R.string.debug_setting),
                          optionId = 7
                      )
                  )
              }
              // The URL only decides whether the row appears: it must be non-blank and the
              // showShareFeedback flag must be on. The URL itself is not put into the model, and
              // clickData is null.
              val feedbackUrl = AppPreferences.getString("share_feedback_url", "")
              if (feedbackUrl.takeIf { it.isNotBlank() && FeatureFlags.moreTabFlags.showShareFeedback } != null) {
                  sectionItems.add(
                      ActionableVRModel(
                          title = AppContextHolder.mContext.getString(R.string.share_feedback),
                          optionId = 23,
                          clickData = null
                      )
                  )
              }
          }
          "Settings" -> {
              // Switch outlet needs the local preference and the remote flag together.
              if (AppPreferences.getBoolean("is_switch_res_enabled", false) &&
                  RemoteConfigHelper.getRemoteFlag("should_use_switch_outlet")) {
                  sectionItems.add(
                      ActionableVRModel(
                          title = AppContextHolder.mContext.getString(R.string.switch_outlet),
                          optionId = 25
                      )
                  )
              }
              if (AppPreferences.getBoolean("res_rush_hour_enabled", false) &&
                  RemoteConfigHelper.getRemoteFlag("is_res_rush_mode_enabled")) {
                  // A non-blank custom display text from preferences replaces the default rush
                  // hour label.
                  val rushHourTitle = if (AppPreferences.getString("res_rush_hour_display_txt", "").isNotBlank()) {
                      AppPreferences.getString("res_rush_hour_display_txt", "")
                  } else {
                      AppContextHolder.mContext.getString(R.string.rush_hour_txt)
                  }
                  // The status text and its colour both follow resRushHourActive: green with the
                  // "on" text when active, primary text colour with "off" otherwise.
                  val rushHourStatus = if (AppPreferences.resRushHourActive) {
                      AppContextHolder.mContext.getString(R.string.on)
                  } else {
                      AppContextHolder.mContext.getString(R.string.off)
                  }
                  val rushHourColor = if (AppPreferences.resRushHourActive) {
                      AppContextHolder.mContext.resources.getColor(
                          R.color.sushi_green_500,
                          AppContextHolder.mContext.theme
                      )
                  } else {
                      AppContextHolder.mContext.resources.getColor(
                          R.color.textColorPrimary,
                          AppContextHolder.mContext.theme
                      )
                  }
                  sectionItems.add(
                      ActionableVRModel(
                          title = rushHourTitle,
                          optionId = 27,
                          statusText = rushHourStatus,
                          statusColor = rushHourColor
                      )
                  )
              }
              // The schedule row exists only for delivery outlets. Its title says whether a
              // schedule is set, and only a set schedule gets a subtitle built from the stored
              // start and end times.
              if (RestaurantServiceHelper.isDelivery()) {
                  val scheduleTitle = if (AppPreferences.isScheduleSet) {
                      AppContextHolder.mContext.getString(R.string.schedule_is_set)
                  } else {
                      AppContextHolder.mContext.getString(R.string.schedule_leave_in_advance)
                  }
                  if (AppPreferences.isScheduleSet) {
                      scheduleSubtitle = AppContextHolder.mContext.resources.getString(
                          R.string.offline_from_start_to_end,
                          reformatDefaultDateTime(dateFormat, AppPreferences.startTime),
                          reformatDefaultDateTime(dateFormat, AppPreferences.endTime)
                      )
                  }
                  sectionItems.add(ScheduleOffModel(scheduleTitle, scheduleSubtitle))
              }
              // Only a saved restaurant whose hasSelfDelivery is exactly true gets the switch;
              // false or null leaves it out.
              AppPreferences.getRestaurant()?.let { restaurant ->
                  if (restaurant.hasSelfDelivery == true) {
                      val titleData = TextData(
                          text = AppContextHolder.getString(R.string.self_delivery_settings),
                          textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_400),
                          fontWeight = 500
                      )
                      val titleLayout = LayoutConfigData.emptyConfig()
                      titleLayout.marginTop = R.dimen.sushi_rating_tag_nano_minwidth
                      titleLayout.marginBottom = R.dimen.sushi_rating_tag_nano_minwidth
                      titleData.layoutConfigData = titleLayout
                      val iconData = IconData(
                          null,
                          AppContextHolder.getDimensionPixelOffset(R.dimen.sushi_iconsize_500),
                          AppContextHolder.getColor(R.color.textColorPrimary),
                          AppContextHolder.getString(R.string.iconfont_food_bag)
                      )
                      val selfDeliveryStatus = restaurant.selfDeliveryStatus
                      // A null status means the switch starts off; any other value is judged by
                      // NumberUtils.isTrue.
                      val isSelfDeliveryOn = selfDeliveryStatus != null && NumberUtils.isTrue(selfDeliveryStatus)
                      sectionItems.add(
                          SwitchIconWithTagModel(
                              titleData,
                              null,
                              null,
                              iconData,
                              isSelfDeliveryOn,
                              true,
                              1,
                              tagText = null
                          )
                      )
                  }
              }
              if (FeatureFlags.moreTabFlags.showManageStaff) {
                  sectionItems.add(
                      ActionableVRModel(
                          title = AppContextHolder.mContext.getString(R.string.manage_staff),
                          optionId = 34
                      )
                  )
              }
              if (AppPreferences.getBoolean("should_show_manage_notifications", false) &&
                  RemoteConfigHelper.getRemoteFlag("show_notifications_tab")) {
                  sectionItems.add(
                      ActionableVRModel(
                          title = AppContextHolder.mContext.getString(R.string.manage_app_settings),
                          optionId = 26
                      )
                  )
              }
          }
          else -> {}
      }
      // For example, "Help" becomes the header "HELP" and the card id "Help_SECTION". Both are
      // built only when the section produced a row.
      if (sectionItems.isNotEmpty()) {
          // The header is uppercased here with the default locale and also has isAllCaps set.
          val headerText = section.uppercase(Locale.getDefault())
          val headerTextSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_300)
          val headerColor = AppContextHolder.mContext.resources.getColor(
              R.color.textColorTertiary,
              AppContextHolder.mContext.theme
          )
          val header = SimpleStringModel(
              headerText,
              headerTextSize,
              headerColor,
              fontFamilyIndex = 600,
              letterSpacing = 0.25f,
              isAllCaps = true,
              isHeading = true
          )
          val headerLayout = LayoutConfigData.emptyConfig()
          headerLayout.marginTop = R.dimen.sushi_spacing_extra
          headerLayout.marginBottom = R.dimen.sushi_spacing_femto
          header.layoutConfigData = headerLayout
          items.add(header)
          (sectionItems.lastOrNull() as? ActionableVRModel)?.markAsLast()
          val sectionCard = CardOptionsListRVData(section + "_SECTION", sectionItems)
          sectionCard.layoutConfigData = LayoutConfigData.emptyConfig()
          items.add(sectionCard)
      }
  }

  /**
   * Runs in viewModelScope on the main thread, so the LiveData can be set directly. The network
   * call and list building suspend rather than block.
   */
  fun getMoreSettings() {
      viewModelScope.launch {
          showNoContent(null)
          moreSectionsLiveData.value = Resource.loading()
          val response = settingsRepo.getMoreSettings(AppPreferences.userViewMode)
          response.onSuccess { result: MoreSectionResponse ->
              val jsonData = AppUtils.gson.toJson(result)
              // Every successful response overwrites the cached JSON, which the failure path reads
              // back.
              AppPreferences.putString("more_section", jsonData)
              val items = buildMoreSections(result.sections, result.snippets)
              moreSectionsLiveData.value = Resource.success(items)
              updateConnectionState(false, false)
          }.onFailure { error ->
              val reString = AppPreferences.getString("more_section", "")
              // A blank cache skips parsing. A cache that fails to parse is logged and treated as
              // absent.
              val moreSectionReloads = if (reString.isNotBlank()) {
                  try {
                      AppUtils.gson.fromJson<MoreSectionResponse>(
                          reString,
                          MoreSectionResponseTypeToken().type
                      )
                  } catch (e: Exception) {
                      l0.J("MerchantLogger", "Error occured", e)
                      null
                  }
              } else null
              // The cache is used only when it parsed and has at least one section or snippet. A
              // cached response with empty sections and null snippets falls through to the error
              // branch with the network error's message.
              if (moreSectionReloads != null && !(moreSectionReloads.sections.isNullOrEmpty() && moreSectionReloads.snippets.isNullOrEmpty())) {
                  val items =
                      buildMoreSections(moreSectionReloads.sections, moreSectionReloads.snippets)
                  moreSectionsLiveData.value = Resource.success(items)
                  updateConnectionState(false, false)
              } else {
                  moreSectionsLiveData.value = Resource.error(error.message)
                  showError(error)
              }
          }
      }
  }

  /**
   * Reloads the sections after the outlet's status changed (a schedule was set from the tab at
   * [tabPosition]), so the schedule row shows the new offline period.
   */
  fun refreshOutletStatus(tabPosition: Int, source: String?) {
      getMoreSettings()
  }

  /** The answer to the last self delivery switch (see toggleSelfDelivery). */
  val selfDeliveryState = MutableLiveData<Resource<Any>>()

  /** Turns the outlet's self delivery on ([status] 1) or off (0, with the [reason] the self delivery sheet gives). */
  fun toggleSelfDelivery(status: Int, reason: String? = "") {
      // Uses the restaurant id stored in preferences at call time. toggleSelfDeliveryStatus
      // receives selfDeliveryState to report into.
      viewModelScope.launch { toggleSelfDeliveryStatus(AppPreferences.resId, status, reason, selfDeliveryState) }
  }

  /**
   * Elsavo users with a verified number and a valid token are logged out of Elsavo first.
   * The main logout starts only if that succeeds; otherwise the error is posted, because the
   * callback may run off the main thread.
   */
  fun logout(shouldSkipVerification: Boolean) {
      // Set before either branch, so observers see loading even while the Elsavo logout is
      // pending.
      actionState.value = Resource.loading()
      if(AppPreferences.isElsavoEnabled && ElsaVoManager.isMobileNumberVerified && isHpAuthTokenValid()) {
         // After a successful Elsavo logout the same flag mapping as the else branch applies: true
         // goes straight to logout(), and false goes through forceLogout's device check.
         ElsaVoManager.getLogoutCallBackCallBack { account ->
             if(account.isSuccess) {
                 if(shouldSkipVerification) {
                     logout()
                 } else {
                     forceLogout()
                 }
             } else {
                 actionState.postValue(Resource.error(account.errorMessage, null))
             }
         }
      } else {
          if(shouldSkipVerification) {
              logout()
          } else {
              forceLogout()
          }

      }
  }

  /**
   * Launches logoutIfNotLastDevice in viewModelScope, so the check is cancelled if the ViewModel
   * is cleared first.
   */
  private fun forceLogout() {
      viewModelScope.launch {
          logoutIfNotLastDevice()
      }
  }

  /**
   * Starts the verification (SFA) for changing the user's [entity] (email or phone) and emits
   * loading, then the initiation response or its error, as the profile sheet observes it.
   */
  fun initiateSfaCoroutine(entity: String?): LiveData<Resource<InitiateSFAResponse>> = liveData {
      // The liveData builder runs this block once it has an active observer. Each call returns a
      // new LiveData and sends its own request.
      emit(Resource.loading())
      contactDetailsRepo.initiateSFA(InitiateSfaRequest(entity = entity))
          .onSuccess { emit(Resource.success(it)) }
          .onFailure { emit(Resource.error(it.message)) }
  }

  /**
   * Starts the logout from all devices (logoutFromAllDevicesInit): loading, then the initiation
   * response (its verification step) or the error.
   */
  fun startLogoutFromAllDevices(): LiveData<Resource<Any>> = liveData { logoutFromAllDevicesInit(this) }

  /** The logout itself, once the device check has passed. */
  fun performLogout() = logout()

  /**
   * Starts the logout through MerchantOAuthLoginHelperImpl with an anonymous LogoutCallback.
   * onStart sets actionState with value, so it must be called on the main thread. onSuccess and
   * onFailure only track analytics events and leave actionState at loading.
   */
  fun logout() {
      MerchantOAuthLoginHelperImpl().login(object : LogoutCallback {
          override fun onStart() {
              actionState.value = Resource.loading()
          }

          override fun onSuccess() {
              // The event parameters are, in order: the screen name, the restaurant id and the
              // user id from preferences.
              AnalyticsEvent(
                  "auth_logout_success",
                  arrayOf(
                      "more_screen",
                      AppPreferences.resId,
                      AppPreferences.userId
                  )
              ).track()
          }

          override fun onFailure(resId: String?, phoneNumber: String?) {
              // The failure event adds the phone number and the resId given to the callback after
              // the screen, restaurant and user ids. This resId parameter hides the
              // AppPreferences.resId property name only inside this method.
              AnalyticsEvent(
                  "auth_logout_fail",
                  arrayOf(
                      "more_screen",
                      AppPreferences.resId,
                      AppPreferences.userId,
                      phoneNumber,
                      resId
                  )
              ).track()
          }
      })
  }
}
