package com.zomato.ui.lib.organisms.snippets.dropdown

import com.zomato.ui.lib.data.textfield.TextFieldActionListener

/**
 * Combines the form-data contract with text-field actions in one listener type.
 */
interface DropdownSnippetInteraction: DropdownDataContract, TextFieldActionListener
