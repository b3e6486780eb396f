// Stand-in for Microsoft Clarity, an analytics service that is not served here: the settings it
// is started with.
package com.microsoft.clarity

class ClarityConfig(
    val projectId: String,
    val userId: String? = null,
    val allowMeteredNetworkUsage: Boolean = false,
)
