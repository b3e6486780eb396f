/*
 * Fixed tables of attribute resource ids, held in four public integer arrays grouped as primary,
 * secondary, tertiary and quaternary.
 */
package com.zomato.chatsdk.chatuikit;

/**
 * Attribute resource id arrays.
 */
public final class ChatUiResourceIds {
    public static final int[] primaryAttrIds = {2130969863, 2130970553, 2130970554, 2130970555, 2130970556};
    public static final int[] secondaryAttrIds = {2130970157};
    public static final int[] tertiaryAttrIds = {2130968844};
    public static final int[] quaternaryAttrIds = {2130969818};
}
