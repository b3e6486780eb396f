/*
 * Holds the three views of a container layout: an overlay view, a FrameLayout and a
 * DispatchEventsConstraintLayout.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.elsavo.app.v2.base.DispatchEventsConstraintLayout;

public abstract class DispatchEventsContainerBinding extends ViewDataBinding {
  public final DispatchEventsConstraintLayout eventsContainer;
  
  public final FrameLayout frameContainer;
  
  public final View overlayView;
  
  public DispatchEventsContainerBinding(Object paramObject, View paramView, View paramView1, FrameLayout paramFrameLayout, DispatchEventsConstraintLayout paramDispatchEventsConstraintLayout) {
    // Zero observable fields. The overlay is passed before the frame and the events container.
    super(paramObject, paramView, 0);
    this.overlayView = paramView1;
    this.frameContainer = paramFrameLayout;
    this.eventsContainer = paramDispatchEventsConstraintLayout;
  }
}
