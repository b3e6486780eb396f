package com.application.services.partner.ui.snippet.model

import com.application.services.partner.data.model.GenericTabData
import com.application.services.partner.data.model.RefreshPageConfig

/**
 * Both calls answer synchronously for the given page id; null when the page holds nothing for it.
 */
interface PageDataSource {
    fun fetchRefreshPageConfig(pageId: String): RefreshPageConfig?
    fun fetchGenericTabData(pageId: String): GenericTabData?
}
