/*
 * Touch listener that returns true, consuming the event, only for ACTION_MOVE and returns false
 * for every other action.
 */
package com.application.services.partner.ads.view;

import android.view.MotionEvent;
import android.view.View;

public final class MoveActionTouchListener implements View.OnTouchListener {

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    // only handle move actions
    return event.getAction() == MotionEvent.ACTION_MOVE;
  }
}
