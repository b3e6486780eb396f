package com.application.services.partner.ui.snippet.model

import com.application.services.partner.data.model.GenericTabData
import com.application.services.partner.data.model.RefreshPageConfig

/**
 * Both calls return non-null results synchronously for the given page id.
 */
interface PageDataSource {
    fun fetchRefreshPageConfig(pageId: String): RefreshPageConfig
    fun fetchGenericTabData(pageId: String): GenericTabData
}
