/*
 * Gathers the options for a location search screen into one Serializable object. Every
 * primary-constructor option has a default, and three defaults come from BasePreferencesManager
 * flags. The secondary constructors preset common combinations and delegate to the primary.
 * Construction also fills the process-wide LocationSessionHandler.sessionId when no session id is
 * given. Several overloads read LocationFetcherBinder.instance first.
 */
package com.zomato.android.locationkit.utils

import android.text.TextUtils
import com.zomato.android.locationkit.data.City
import com.zomato.android.locationkit.data.OpenLocationPageData
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ListUtils2
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.orEmptyString
import java.io.Serializable
import java.util.UUID

class LocationSearchActivityStarterConfig @JvmOverloads constructor(
    val searchType: CollectWithLifecycle = CollectWithLifecycle.DEFAULT,
    val showAddAddress: Boolean = true,
    val showDetectCurrentLocation: Boolean = true,
    val fetchData: Boolean = true,
    val changeLocationAppWide: Boolean = true,
    val filterByCityId: Int? = null,
    val resId: Int? = null,
    val searchHint: String? = null,
    val searchSubText: String? = null,
    val source: ActionCallback? = null,
    val searchTitle: String? = null,
    val showUserSavedLocations: Boolean = true,
    val showRecentLocations: Boolean = true,
    val showNearbyLocations: Boolean = true,
    val showUserAddresses: Boolean = true,
    val resultType: ImageTextType16ClickHandler = ImageTextType16ClickHandler.EXTERNAL,
    val needAddressModel: Boolean = false,
    val mapConfig: MapConfig? = null,
    val locationSessionId: String? = null,
    val isAddressFlow: Boolean = false,
    val forceEntityName: String? = null,
    val shouldShowGPSPrompt: Boolean = false,
    val postbackParams: String? = null,
    val postBodyParams: String? = null,
    val serviceType: String? = null,
    val forceShowDeliversTo: Boolean = false,
    val addressUpdateSuccessAction: ActionItemData? = null,
    val crystalAddressId: Int? = null,
    val openLocationPageData: OpenLocationPageData? = null,
    val shouldShowGoogleLogo: Boolean = true,
    val isLocationFullScreen: Boolean = false,
    val locationContext: String? = null,
    val startKeyboardSearchOnLoad: Boolean = false,
    val confirmUserDismissOnAddAddress: Boolean = false,
    val isNewUserFlow: Boolean = false,
    val shouldAutoDetectLocation: Boolean = true,
    val addAddressModel: Map<String, *>? = null,
    val isNewAddAddressFlowEnabled: Boolean = BasePreferencesManager.getBoolean("is_add_address_v3_enabled", false),
    val isSkipMapOnConfirmLocationEnabled: Boolean = BasePreferencesManager.getBoolean("is_skip_map_on_confirm_location_enabled", false),
    val useUserDefinedDistanceInRecentLocation: Boolean = BasePreferencesManager.getBoolean("use_user_defined_distance_in_recent_location", false),
    val extraTrackingData: Map<String, Any?>? = null,
    val sharingParams: String? = null,
    val shouldShowShowMore: Boolean? = true,
    val defaultMapHeaderTitle: TextData2?= null,
    val isDarkModeEnabled: Boolean = false,
    val showRecentSearchBeforeNearby: Boolean = false,
) : Serializable {

    init {
        BasePreferencesManager.getBoolean("enable_address_search_flow", false)
        LocationSearchFlow.values()
        // This runs only when locationSessionId is null or empty. If the shared handler's id reads
        // as empty, it gets a new random UUID; otherwise it is kept. This object's own
        // locationSessionId is left unchanged either way.
        if (TextUtils.isEmpty(locationSessionId)) {
            if (TextUtils.isEmpty(ListUtils2.getNonNullString(LocationSessionHandler.sessionId))) {
                // The UUID lives in the companion object, so later configs built without an id
                // find it and reuse it.
                LocationSessionHandler.sessionId = UUID.randomUUID().toString()
                ListUtils2.getNonNullString(LocationSessionHandler.sessionId)
            } else {
                ListUtils2.getNonNullString(LocationSessionHandler.sessionId)
            }
        }
    }

    // constructors
    constructor(source: ActionCallback?) : this(null, source, false, false)

    // This overload, like the one-argument form, delegates through the four-argument constructor,
    // so LocationFetcherBinder.instance must be set first. Its let only triggers that read, and
    // showAddAddress comes out true regardless.
    constructor(resId: Int?, source: ActionCallback?) : this(resId, source, false, false)

    constructor(
        resId: Int?,
        source: ActionCallback?,
        confirmUserDismissOnAddAddress: Boolean
    ) : this(resId, source, confirmUserDismissOnAddAddress, false)

    // LocationFetcherBinder.instance has to be initialised before this constructor is used
    constructor(
        resId: Int?,
        source: ActionCallback?,
        confirmUserDismissOnAddAddress: Boolean,
        isNewUserFlow: Boolean
    ) : this(
        showAddAddress = LocationFetcherBinder.instance.let { true },
        resId = resId,
        source = source,
        confirmUserDismissOnAddAddress = confirmUserDismissOnAddAddress,
        isNewUserFlow = isNewUserFlow
    )

    // LocationFetcherBinder.instance has to be initialised before this constructor is used
    constructor(
        resId: Int? = null,
        source: ActionCallback?,
        forceEntityName: String?
    ) : this(
        showAddAddress = LocationFetcherBinder.instance.let { true },
        resId = resId,
        source = source,
        forceEntityName = forceEntityName
    )

    // LocationFetcherBinder.instance has to be initialised before this constructor is used
    constructor(
        resId: Int? = null,
        source: ActionCallback?,
        forceEntityName: String?,
        changeLocationAppWide: Boolean
    ) : this(
        showAddAddress = LocationFetcherBinder.instance.let { true },
        resId = resId,
        source = source,
        forceEntityName = forceEntityName,
        changeLocationAppWide = changeLocationAppWide
    )

    // Builds a config around an existing UserAddress. It sets needAddressModel to true and
    // changeLocationAppWide and addAddress to false. isAddressFlow and MapConfig.fetchAddress both
    // follow fetchAddress. It does not read LocationFetcherBinder.instance, and a null sessionId
    // leads init to set up the shared session id.
    constructor(
        userAddress: UserAddress,
        resId: Int? = null,
        source: ActionCallback?,
        sessionId: String? = null,
        fetchAddress: Boolean = false
    ) : this(
        changeLocationAppWide = false,
        resId = resId,
        source = source,
        needAddressModel = true,
        mapConfig = MapConfig(
            userAddress = userAddress,
            zomatoLocation = ZomatoLocation().apply {
                // Inside apply, each setter acts on the new ZomatoLocation that is being filled
                // from the address.
                setAddressId(userAddress.getId())
                // A null display title is replaced by an empty string.
                setEntityTitle(userAddress.getDisplayTitle() ?: "")
                // The subtitle is set only when name and area name are both non-empty, joined with
                // " - ". For example, Home and Downtown give "Home - Downtown", while an empty
                // area leaves the subtitle unset.
                if (!TextUtils.isEmpty(userAddress.getName())
                    && !TextUtils.isEmpty(userAddress.getAreaName())
                ) {
                    setEntitySubtitle(userAddress.getName() + " - " + userAddress.getAreaName())
                }
                setPlaceId(userAddress.getPlaceId().orEmptyString())
                setPlaceType(userAddress.getPlaceType().orEmptyString())
                setPlaceName(userAddress.getPlaceName().orEmptyString())
                setLatitude(userAddress.getLatitude())
                setLongitude(userAddress.getLongitude())
                setSubzoneId(userAddress.getSubzoneId())
                setCellId(userAddress.getCellId())
                setAddressType(userAddress.getAddressType())
                // A new City is set first so the next line's safe call has a target, and only the
                // address's city id is written onto it.
                setCity(City())
                getCity()?.id = userAddress.getCityId()
                setIcon(userAddress.getIcon())
                setAddressText(userAddress.getAddressText())
            },
            addAddress = false,
            fetchAddress = fetchAddress
        ),
        locationSessionId = sessionId,
        isAddressFlow = fetchAddress
    )

    // Reopens a saved location under a given session id with every other option at its default,
    // without reading LocationFetcherBinder.instance. A non-empty id skips the session setup in
    // init.
    constructor(
        savedLocation: ZomatoLocation, sessionId: String, source: ActionCallback?,
    ) : this(
        source = source,
        mapConfig = MapConfig(
            zomatoLocation = savedLocation,
        ),
        locationSessionId = sessionId
    )

    // Same as the previous constructor, but also forwards postbackParams.
    constructor(
        savedLocation: ZomatoLocation, sessionId: String, source: ActionCallback?,
        postbackParams: String?,
    ) : this(
        source = source,
        mapConfig = MapConfig(
            zomatoLocation = savedLocation,
        ),
        locationSessionId = sessionId,
        postbackParams = postbackParams
    )
}
