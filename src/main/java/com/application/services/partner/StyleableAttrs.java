/*
 * Holds five public static int arrays of fixed attribute identifiers. Every array lists its values
 * in ascending order.
 */
package com.application.services.partner;

public final class StyleableAttrs {

  /**
   * Each value's index comes from the order of the literals, so inserting a value shifts every
   * later index.
   */
  public static final int[] sliderAttrs = { 
        2130968745,
        2130969740,
        2130969741,
        2130969742,
        2130969808,
        2130969873,
    };
  
  public static final int[] badgeAttrs = { 
        2130970149,
    };
  
  public static final int[] chipAttrs = { 
        2130970946,
    };
  
  public static final int[] buttonAttrs = { 
        2130970227,
        2130970228,
        2130970240,
        2130970241,
        2130970242,
        2130970243,
        2130970244,
    };

  public static final int[] cardAttrs = {
          16842901,
          16842904,
          16843093,
          2130968787,
          2130968799,
          2130969646,
          2130970379,
  };
}
