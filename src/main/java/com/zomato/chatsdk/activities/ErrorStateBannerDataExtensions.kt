package com.zomato.chatsdk.activities

import com.zomato.chatsdk.chatuikit.data.ErrorStateBannerData

/**
 * The error-state banner live data holds the latest banner or null: "empty" means no banner to
 * show.
 */
internal fun ErrorStateBannerData?.isNullOrEmpty(): Boolean = this == null
