package com.library.zomato.jumbo2.tables

class MenuARMetrics {
    /**
     * Only eventName is non-null, defaulting to EVENT_NAME_UNSPECIFIED; every other field is null
     * until given. resID is an Int here while catalogueID is a String, so the two ids are not
     * interchangeable.
     */
    data class Builder(
        val eventName: EventName = EventName.EVENT_NAME_UNSPECIFIED,
        val resID: Int? = null,
        val catalogueID: String? = null,
        val categoryName: String? = null,
        val subCategoryName: String? = null,
        val loadTime: Int? = null,
        val categoryCount: Int? = null,
        val itemCount: Int? = null,
        val subcategoryCount: Int? = null,
        val arSource: ArSource? = null,
        val tapType: TapType? = null,
        val itemRank: Int? = null,
        val categoryRank: Int? = null,
        val modelSource: ModelSource? = null,
        val popupActionType: PopupActionType? = null,
        val errorMessage: String? = null,
        val buttonText: String? = null,
        val batteryLevel: Int? = null,
        val deviceDetails: String? = null,
        val sourceFlowType: SourceFlowType? = null,
    )

    /** The AR menu event; only its unset value is known here. */
    enum class EventName {
        EVENT_NAME_UNSPECIFIED
    }

    /** Where the AR view was opened from; only its unset value is known here. */
    enum class ArSource {
        AR_SOURCE_UNSPECIFIED
    }

    /** What was tapped; only its unset value is known here. */
    enum class TapType {
        TAP_TYPE_UNSPECIFIED
    }

    /** Where the 3D model came from; only its unset value is known here. */
    enum class ModelSource {
        MODEL_SOURCE_UNSPECIFIED
    }

    /** The action taken on the AR popup; only its unset value is known here. */
    enum class PopupActionType {
        POPUP_ACTION_TYPE_UNSPECIFIED
    }

    /** The flow the AR view belongs to; only its unset value is known here. */
    enum class SourceFlowType {
        SOURCE_FLOW_TYPE_UNSPECIFIED
    }
}
