/*
 * Keeps the state of a tabbed host screen: bottom-tab state and permission requests in LiveData,
 * and toolbar state in a StateFlow. applyTabConfig turns a tab config into tab labels, colors and
 * fragments. It records each created fragment's position in the provider's registry map and sends
 * the collected fragment names to the feature installer in a single batch. updateToolbar builds
 * toolbar state from header data through the markdown parser. getBottomSheets loads from the
 * activity repo and forwards a successful result's click action to clickActionEvents.
 */
package com.application.services.partner.epicentre

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.epicentre.repo.EpicentreActivityRepo
import com.application.services.partner.epicentre.tabconfig.TabConfigHeaderData
import com.application.services.partner.epicentre.tabconfig.TabConfigRepository
import com.application.services.partner.epicentre.tabconfig.TabConfigV2
import com.application.services.partner.epicentre.tabconfig.TabFragmentProviderV2
import com.application.services.partner.epicentre.tabconfig.TabLabel
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.dynamicfeatures.FeatureInstaller
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.partner.utils.nullToEmpty
import com.application.services.partner.utils.parseUriSafe
import com.application.services.uikit.permissions.PermissionRequester
import com.application.services.uikit.utils.AppContextHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class EpicentreViewModel(
    val tabConfigRepo: TabConfigRepository,
    tabState: EpicentreBottomTabState,
    private val markdownParser: MarkdownParser,
    internal val tabFragmentProvider: TabFragmentProviderV2,
    private val featureManager: FeatureInstaller,
    private val epicentreActivityRepo: EpicentreActivityRepo
) : BaseViewModel() {

    /**
     * Starts with the constructor's state and hides that parameter inside the class, so later code
     * reads and writes this LiveData.
     */
    val tabState = MutableLiveData<EpicentreBottomTabState>(tabState)
    /**
     * Returns the same mutable object as tabState, not a read-only view.
     */
    val tabStateLiveData: MutableLiveData<EpicentreBottomTabState>
        get() {
            return tabState
        }

    private val _toolbarState = MutableStateFlow<EpicentreToolbarState?>(null)
    val toolbarState: StateFlow<EpicentreToolbarState?> = _toolbarState.asStateFlow()

    val permissionState = MutableLiveData<PermissionRequester?>(null)
    val permissionStateLiveData: MutableLiveData<PermissionRequester?>
        get() {
            return permissionState
        }

    /**
     * A null header sets the toolbar state to null, and the previous value is never merged in.
     */
    suspend fun updateToolbar(headerData: TabConfigHeaderData?) {
        _toolbarState.update { _ ->
            headerData?.let {
                EpicentreToolbarState(
                    title = it.title?.let { v -> v.toTextData(markdownParser) },
                    subtitle = it.subtitle?.let { v -> v.toTextData(markdownParser) },
                    navigationIcon = it.leftIcon?.toIconData(),
                    clickAction = it.clickAction
                )
            }
        }
    }

    suspend fun applyTabConfig(config: TabConfigV2?) {
        // Index of the first selected tab in config.tabs. A result of -1 from indexOfFirst, or a
        // null config or tab list, falls back to 0. For tabs [a, b(selected), c] the index is 1.
        // This counts config tabs, not the created fragments.
        val selectedTabId = config?.tabs?.indexOfFirst { it.isSelected }
            ?.takeIf { it >= 0 } ?: DEFAULT_VALUE2

        // Each missing color falls back to an app resource color resolved with the current theme.
        val activeColor = config?.activeColor?.resolveColor()
            ?: AppContextHolder.mContext.resources.getColor(R.color.sushi_blue_500, AppContextHolder.mContext.theme)

        val inactiveColor = config?.inactiveColor?.resolveColor()
            ?: AppContextHolder.mContext.resources.getColor(R.color.sushi_merchant_grey_500, AppContextHolder.mContext.theme)

        val tabLabels = config?.getTabUIList().orEmpty()

        // If the current state is null it stays null: no fragments are built and no install batch
        // is requested.
        tabState.value = tabState.value?.let {
            val fragments = mutableListOf<TabsBaseFragment>()
            val fragmentNames = arrayListOf<String?>()
            // Position among the created fragments; tabs without a fragment are skipped
            var index = 0
            config?.tabs?.forEach { tab ->
                val uri = tab.clickAction?.deeplink?.url?.parseUriSafe()
                val tabId = uri?.host
                val buttonText = uri?.lastPathSegment
                // fragmentNames goes to the provider, and its non-null entries are later sent to
                // the installer.
                val fragment = tabFragmentProvider.createTabFragment(
                    tabId,
                    featureManager,
                    fragmentList = fragmentNames,
                    deepLinkId = tab.tabId,
                    buttonText = buttonText,
                    uri = uri
                )
                fragment?.let { frag ->
                    tabFragmentProvider.getFragmentRegistryMap()[tabId.nullToEmpty()] = index
                    fragments.add(frag)
                    index++
                }
            }

            // Sends one install request after all tabs are processed, with null names dropped.
            featureManager.requestInstallBatch(fragmentNames.filterNotNull())

            it.copy(
                isLoading = false,
                selectedTabPosition = selectedTabId,
                tabs = tabLabels,
                activeColor = activeColor,
                inactiveColor = inactiveColor,
                tabFragments = fragments
            )
        }


        // Only the first tab with id 2 is checked. If there is none, the stored badge flag is left
        // unchanged.
        config?.tabs?.firstOrNull { it.tabId == 2 }?.run {
            AppPreferences2.putBoolean("has_unread_kam_mx_chats", this.showBadge)

        }
    }

    /**
     * Returns null when the config has no tab list, and the caller turns that into an empty list.
     * The tab's showBadge value is passed as the label's enabled flag.
     */
    internal suspend fun TabConfigV2.getTabUIList(): List<TabLabel>? {
        return tabs?.map { tabItem ->
            val result = markdownParser.parse(tabItem.title, 1)
            TabLabel(
                text = result,
                icon = tabItem.tabDefaultIcon?.toIconData(),
                tab = tabItem.clickAction,
                enabled = tabItem.showBadge
            )
        }
    }

    companion object {
        private const val DEFAULT_VALUE2 = 0
    }

    fun getBottomSheets() {
        // Runs in viewModelScope, so the request is cancelled when the view model is cleared. A
        // failed result leaves clickActionEvents unchanged.
        viewModelScope.launch {
            val result = epicentreActivityRepo.getBottomSheets()
            result.onSuccess {
                clickActionEvents.value = it.clickAction

            }
        }
    }


}
