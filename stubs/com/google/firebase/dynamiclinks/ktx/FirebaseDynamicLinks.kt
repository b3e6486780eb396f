// Stand-in for the Kotlin extensions of Firebase Dynamic Links (firebase-dynamic-links-ktx), which
// are not served here; the Dynamic Links library itself is served and does the work.
package com.google.firebase.dynamiclinks.ktx

import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.google.firebase.ktx.Firebase

val Firebase.dynamicLinks: FirebaseDynamicLinks
    get() = FirebaseDynamicLinks.getInstance()

/** Builds a link with [init] and asks for its short form with the given suffix kind. */
fun FirebaseDynamicLinks.shortLinkAsync(
    suffix: Int,
    init: DynamicLink.Builder.() -> Unit,
): Task<ShortDynamicLink> = createDynamicLink().apply(init).buildShortDynamicLink(suffix)
