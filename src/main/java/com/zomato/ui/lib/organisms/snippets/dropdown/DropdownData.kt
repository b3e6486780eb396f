/*
 * Declares no members and only marks a type as dropdown data.
 */
package com.zomato.ui.lib.organisms.snippets.dropdown

interface DropdownData
