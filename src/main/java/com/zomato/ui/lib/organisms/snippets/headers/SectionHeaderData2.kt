package com.zomato.ui.lib.organisms.snippets.headers

/**
 * The data of section header type 3, known to its view and renderer under this name too.
 */
typealias SectionHeaderData2 = SectionHeaderType3
