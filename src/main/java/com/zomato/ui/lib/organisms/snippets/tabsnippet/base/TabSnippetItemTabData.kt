package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import java.io.Serializable

/**
 * The "tab_data" block of a tab item, kept as it came from the server.
 */
class TabSnippetItemTabData : Serializable
