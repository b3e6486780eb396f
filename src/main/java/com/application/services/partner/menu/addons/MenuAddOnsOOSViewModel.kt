package com.application.services.partner.menu.addons

import android.widget.CompoundButton
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.data.model.TimingScheduleSelectionData
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.menu.MenuViewModelFactory
import com.application.services.partner.menu.home.network.model.Catalogue
import com.application.services.partner.menu.home.network.model.ModifierGroup
import com.application.services.partner.menu.home.repo.FullMenuRepository
import com.application.services.partner.menu.home.ui.fragment.MenuTimingScheduleSelectionBottomSheet
import com.application.services.partner.menu.home.ui.fragment.OOSTimingsFragment
import com.application.services.partner.menu.home.ui.model.MenuOOSData
import com.application.services.partner.menu.home.ui.viewmodel.MenuBaseViewModel
import com.application.services.partner.ui.viewrenderers.SwitchIconWithTagModel
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.LiveEvent
import com.application.services.uikit.snippet.ClickableSnippet
import com.application.services.uikit.utils.expandcollapse.ExpandableGroupItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the selected add-on group, its catalogues and the curated list, and turns switch toggles
 * into stock updates, dialogs or navigation.
 */
class MenuAddOnsOOSViewModel(
    private val menuAddOnsCurator: MenuAddOnsCurator,
    private val repository: FullMenuRepository,
    val useCases: MenuAddOnsOOSUseCases,
) : MenuBaseViewModel(repository), MenuAddOnsView {
  var selectedAddOn: ModifierGroup? = null

  /** The group the details screen opens at (the selected add-on), as the inventory screen sets it. */
  var detailsScreenScrollPosition: ModifierGroup?
    get() = selectedAddOn
    set(value) {
      selectedAddOn = value
    }
  var timingSchedule: TimingScheduleSelectionData? = null
  var addOns: List<ModifierGroup> = listOf()
  var catalogues: List<Catalogue> = listOf()

  var analyticsScreen: String? = "menu_screen"

  /** The add-ons curator, as the details screen reads it (renderers, editability). */
  val curator: MenuAddOnsCurator
    get() = menuAddOnsCurator

  private val itemsLiveData = MutableLiveData<List<ListItem>>()
  val items: MutableLiveData<List<ListItem>> = itemsLiveData

  private val positionEvent = LiveEvent<Int>()
  val positionEvents = positionEvent

  private val itemClickEvent = LiveEvent<Pair<ExpandableGroupItem, Int>>()
  val itemClickEvents: LiveEvent<Pair<ExpandableGroupItem, Int>> = itemClickEvent

  val refreshEvent = LiveEvent<Unit>()
  val refreshEvents: LiveEvent<Unit> = refreshEvent

  /** The dialog a toggle needs (a group would fall below its minimum), as the screen shows it. */
  val dialogLiveData = LiveEvent<DialogData?>()
  val dialogEvent: LiveEvent<DialogData?> = dialogLiveData

  /** The screens this view model opens and the messages it shows (it posts only non-null values). */
  @Suppress("UNCHECKED_CAST")
  val bottomSheetEvent: LiveData<Fragment>
    get() = fragmentNavigationEvents as LiveData<Fragment>
  @Suppress("UNCHECKED_CAST")
  val messageEvent: LiveData<String>
    get() = snackbarMessageEvents as LiveData<String>

  val loadingLiveData = MutableLiveData<Boolean>(false)
  val loading: MutableLiveData<Boolean> = loadingLiveData

  private val resultsMediator = MediatorLiveData<Resource<Any>>()
  private val resultsObserver: Observer<Resource<Any>> = object : Observer<Resource<Any>> {
    override fun onChanged(value: Resource<Any>) {
      // Any non-loading status, including null or error, clears the loading flag.
      loadingLiveData.value = value?.status == Resource.Status2.LOADING
      if (value?.status == Resource.Status2.SUCCESS) {
        // Re-resolves the selection by id in the current addOns so the screen shows fresh data;
        // becomes null when the group is gone, and then curateUIData does nothing.
        selectedAddOn =
            addOns.firstOrNull { it.modifierGroupId == selectedAddOn?.modifierGroupId }
        curateUIData()
      }
    }
  }

  init {
    // Observed forever with no lifecycle owner, so it must be removed in onCleared or the observer
    // outlives the view model.
    resultsMediator.observeForever(resultsObserver)
  }

  override fun onCleared() {
    resultsMediator.removeObserver(resultsObserver)
  }

  /** The mediator the stock results go through; the menu screen adds its item list to it. */
  val stockUpdateMediator: MediatorLiveData<Resource<Any>>
    get() = resultsMediator

  /**
   * Feeds this view model from another screen's load ([source], the inventory's): each of its
   * results goes through the stock results, so a success looks the selected add-on up again and
   * redraws its rows.
   */
  fun <T : Any> setAllAvailableAddOns(source: LiveData<Resource<T>>) {
    resultsMediator.addSource(source) { resultsMediator.value = it }
  }

  /** A new menu list, handed on as a success: the selected add-on is looked up again and its rows redrawn. */
  fun onMenuItemsChanged(items: List<ListItem>?) {
    resultsMediator.value = Resource.success<Any>(items.orEmpty())
  }

  /** Shows [list] as the screen's items (null rows dropped). */
  fun submitData(list: List<ListItem?>) {
    itemsLiveData.value = list.filterNotNull()
  }

  fun curateUIData() {
    viewModelScope.launch {
      // Nothing is curated until an add-on is selected.
      val addOn = selectedAddOn ?: return@launch
      // The current list is passed in so the curator can reuse existing items, such as expanded
      // state; empty on first run.
      val items = itemsLiveData.value.orEmpty()
      itemsLiveData.value = menuAddOnsCurator.curateAddOns(
          selectedAddOn = addOn,
          catalogues = catalogues,
          itemsOnly = false,
          items = items,
      )
    }
  }

  fun markAddOnOOS(menuOOSData: MenuOOSData) {
    viewModelScope.launch {
      useCases.toggleAddOnStock(oosData = menuOOSData, repository = repository)
          .collect { result ->
            when (result.status) {
              Resource.Status2.SUCCESS -> {
                // Success only signals a refresh; loading is cleared later by the results
                // observer, not here.
                refreshEvent.value = Unit
              }
              Resource.Status2.LOADING -> loadingLiveData.value = true
              else -> {
                // Emits the toggled row's position, or -1 when unknown, so the view can redraw
                // that row and undo the switch.
                positionEvent.value = menuOOSData.itemPosition ?: -1
                loadingLiveData.value = false
                snackbarMessageEvents.value = result.message
              }
            }
          }
    }
  }

  override fun onCompoundButtonChecked(
      buttonView: CompoundButton?,
      position: Int,
      isChecked: Boolean,
      item: ListItem?
  ) {
    viewModelScope.launch {
      // Building the OOS data walks addOns and catalogues, so it runs off the main thread; results
      // are applied back on the main thread.
      val coroutine = withContext(Dispatchers.Default) {
        MenuOOSDataCoroutine(
            switchItem = item as? SwitchIconWithTagModel,
            isOOS = isChecked,
            useCases = this@MenuAddOnsOOSViewModel.useCases,
            addOns = this@MenuAddOnsOOSViewModel.addOns,
            menuAddOnsCurator = this@MenuAddOnsOOSViewModel.menuAddOnsCurator,
            catalogues = this@MenuAddOnsOOSViewModel.catalogues,
            position = position
        )
      }
      val dialogData = coroutine?.first
      val data = coroutine?.second
      // A dialog takes priority over updating stock; the position is emitted so the switch can be
      // reset while the dialog is shown.
      if (dialogData != null) {
        dialogLiveData.value = dialogData
        positionEvent.value = position
      } else if (data != null) {
        // Checked marks the item back in stock at once; unchecked asks for timings first, using the
        // schedule sheet only when a timing schedule is set.
        if (isChecked) {
          markAddOnOOS(data)
        } else {
          fragmentNavigationEvents.value = timingSchedule?.let { timingDetails ->
            MenuTimingScheduleSelectionBottomSheet.newInstance(
                timingScheduleSelectionData = timingDetails,
                stockData = data,
            )
          } ?: OOSTimingsFragment.newInstance(data = data)
        }
        AnalyticsEvent(
            eventName = "event_menu_add_on_oos_tap", analyticsScreen,
            AppPreferences2.getResId(), data.entityIds?.joinToString(), data.inStock.toString(),
            data.entityName, data.updateType?.toString(),
        ).send()
      } else {
        // Neither dialog nor data could be built, so the row is refreshed to undo the toggle.
        positionEvent.value = position
      }
    }
  }

  override fun onItemChanged(item: ListItem?, position: Int, payload: String?) {}

  override fun onItemClicked(item: ListItem?, position: Int) {
    // Only clickable snippets produce click events; other items are ignored.
    if (item is ClickableSnippet)
      itemClickEvent.value = Pair(item, position)
  }

  companion object {
    fun fromActivity(activity: FragmentActivity): MenuAddOnsOOSViewModel {
      val factory = MenuViewModelFactory(activity.application)
      // Scoped to the activity, so fragments of the same activity share this instance.
      return ViewModelProvider(activity, factory).get(MenuAddOnsOOSViewModel::class.java)
    }
  }
}
