package com.google.android.play.core.appupdate

import com.zomato.commons.network.utils.UrlUtil

/** An image url ready to load: one that names no scheme gets https (UrlUtil.formatUrl); null stays null. */
fun formatImageUrl(url: String?): String? = url?.let { UrlUtil.formatUrl(it) }
