package com.zomato.ui.lib.organisms.snippets.footer

/**
 * Data of a list footer snippet; each footer type's data implements it and the footer helper picks
 * the row to build by its concrete type.
 */
interface FooterSnippetData
