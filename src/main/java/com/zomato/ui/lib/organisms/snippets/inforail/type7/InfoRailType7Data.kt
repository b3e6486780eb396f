package com.zomato.ui.lib.organisms.snippets.inforail.type7

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

/**
 * Gson model of "info_rail_type_7". Only its type is read so far: the deserialiser mapping and InfoRailSnippetType7VR.
 */
class InfoRailType7Data : BaseSnippetData(), SnippetItem
