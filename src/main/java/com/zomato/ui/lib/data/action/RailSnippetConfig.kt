package com.zomato.ui.lib.data.action

import java.io.Serializable

/**
 * Rail settings sent with snippets added by AddSnippetItemActionData; nothing reads its contents
 * yet.
 */
class RailSnippetConfig : Serializable
