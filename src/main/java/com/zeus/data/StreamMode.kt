package com.zeus.data

/**
 * Which side of a stream is shown: every item since start, or only the items since the last clear.
 * The ordinal is the mode spinner's row.
 */
enum class StreamMode(val label: String) {
    All("All"),
    Live("Live")
}
