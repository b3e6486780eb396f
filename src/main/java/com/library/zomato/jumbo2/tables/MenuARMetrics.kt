package com.library.zomato.jumbo2.tables

class MenuARMetrics {
    /**
     * Only eventName is non-null, defaulting to EVENT_NAME_UNSPECIFIED; every other field is null
     * until given. resID is an Int here while catalogueID is a String, so the two ids are not
     * interchangeable.
     */
    data class Builder(
        val eventName: ImageTextType31ClickHandler = ImageTextType31ClickHandler.EVENT_NAME_UNSPECIFIED,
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
        val modelSource: ImageTextType12ClickHandler? = null,
        val popupActionType: ClientKeyManager? = null,
        val errorMessage: String? = null,
        val buttonText: String? = null,
        val batteryLevel: Int? = null,
        val deviceDetails: String? = null,
        val sourceFlowType: CertificateStore? = null,
    )
}
