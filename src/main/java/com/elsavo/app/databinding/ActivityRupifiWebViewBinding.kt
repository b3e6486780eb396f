package com.elsavo.app.databinding

/**
 * The binding of layout activity_rupifi_web_view; DataBinderMapperImpl binds that layout with [WebPageBinding3].
 */
typealias ActivityRupifiWebViewBinding = WebPageBinding3
