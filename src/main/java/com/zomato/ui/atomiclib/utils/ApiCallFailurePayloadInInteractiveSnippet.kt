package com.zomato.ui.atomiclib.utils

/**
 * List payload telling an interactive snippet that the API call its tap started has failed, so it
 * shows its static state again.
 */
class ApiCallFailurePayloadInInteractiveSnippet
