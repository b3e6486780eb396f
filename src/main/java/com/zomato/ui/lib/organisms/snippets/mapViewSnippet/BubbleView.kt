package com.zomato.ui.lib.organisms.snippets.mapViewSnippet

import java.io.Serializable

/**
 * The bubble shown over the map of a MapView payload ("bubble"); kept as parsed, nothing reads into it yet.
 */
class BubbleView : Serializable
