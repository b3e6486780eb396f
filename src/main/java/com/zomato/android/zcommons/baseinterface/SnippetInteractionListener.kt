package com.zomato.android.zcommons.baseinterface

import androidx.media3.common.Player
import com.zomato.ui.lib.utils.SnippetTypeAggregate

/**
 * The one listener a commons kit page hands to its snippet renderers: the interaction callbacks of
 * every snippet type (SnippetTypeAggregate) and, for the video snippets, the player's events.
 * SnippetClickHandler implements it; the view models pass it on to their delegate.
 */
interface SnippetInteractionListener : SnippetTypeAggregate, Player.Listener
