package com.application.services.partner.menu.catalogue.helper

/**
 * The suggestions picker's curator dependency (MenuInfoSuggestionPickerVM); the rows themselves are
 * built by ItemSuggestionCurator in FetchMenuSuggestionsCoroutine, so this holds no state.
 */
class MenuEditCuratorHelper
