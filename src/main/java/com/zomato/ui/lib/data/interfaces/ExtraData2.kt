package com.zomato.ui.lib.data.interfaces

/**
 * Tag interface for the extra data a snippet item carries, set in code rather than parsed.
 */
interface ExtraData2
