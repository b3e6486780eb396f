package com.zomato.android.zcommons.bookmark

import java.lang.ref.WeakReference

/**
 * The bookmark callback of a host; it keeps the host weakly, so a registered callback does not
 * keep a finished screen alive.
 */
open class BookmarkDelegate(host: BookmarkHost) : BookmarkCallback {

    val host: WeakReference<BookmarkHost> = WeakReference(host)

    /** The same reference, under the name the story pages read it by. */
    val hostRef: WeakReference<BookmarkHost>
        get() = host
}
