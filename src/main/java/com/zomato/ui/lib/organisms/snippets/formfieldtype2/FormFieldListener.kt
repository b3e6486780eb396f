package com.zomato.ui.lib.organisms.snippets.formfieldtype2

/**
 * The base of [FormFieldType2Snippet.Interaction]: the form field callbacks the snippet's hosts
 * implement are all declared there.
 */
interface FormFieldListener
