/*
 * Decides whether a ToroPlayable may play now, from wantsToPlay and on-screen visibility, and
 * orders playables by ascending getPlayerOrder. The static tempRect and tempPoint are scratch
 * outputs. Every visibility check resets them and refills them whenever a view is measured, so
 * each call overwrites the last one's values.
 */
package com.zomato.ui.atomiclib.utils.video.toro.widget;

import android.graphics.Point;
import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.atomiclib.utils.video.toro.ToroPlayable;
import com.zomato.ui.atomiclib.utils.video.ztorohelper.ViewPlayable;

import java.util.Comparator;

public final class Common {

  public static final Rect tempRect = new Rect();
  public static final Point tempPoint = new Point();

  public static final Comparator<ToroPlayable> orderComparator = new ItemOrderComparator();

  private static boolean isRecyclerChild(Object object) {
    return object != null && object instanceof RecyclerView.ViewHolder;
  }

  // Whether the playable may play now: it wants to and is shown on screen (isPlayableVisible).
  public static boolean allowsToPlay(ToroPlayable playable) {
    return isPlayableVisible(playable);
  }

  // A playable counts as visible only if it wants to play and its view is shown on screen.
  public static boolean isPlayableVisible(ToroPlayable playable) {
    // A null playable passes this step but then fails both branches below, because null is neither
    // a ViewPlayable nor a ViewHolder, so null yields false.
    boolean playableReady = (playable == null) || playable.wantsToPlay();
    if (!playableReady) return false;

    if (playable instanceof ViewPlayable) {
      ViewPlayable viewPlayable = (ViewPlayable) playable;
      tempRect.setEmpty();
      tempPoint.set(0, 0);
      return viewPlayable.view.getGlobalVisibleRect(tempRect, tempPoint);
    } else {
      tempRect.setEmpty();
      tempPoint.set(0, 0);
      boolean visible = isRecyclerChild(playable);
      if (visible) {
        // A holder whose itemView has no parent counts as not visible.
        visible =
            ((RecyclerView.ViewHolder) playable).itemView.getParent() != null;
      }
      if (visible) {
        // getGlobalVisibleRect runs first and fills tempRect; a ToroWidget still counts as visible
        // when that call returns false.
        visible = playable.getPlayerView().getGlobalVisibleRect(tempRect, tempPoint)
                || playable instanceof ToroWidget;
      }

      return visible;
    }
  }

  private static final class ItemOrderComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
      final ToroPlayable playable1 = (ToroPlayable) o1;
      final ToroPlayable playable2 = (ToroPlayable) o2;
      int order1 = playable1.getPlayerOrder();
      int order2 = playable2.getPlayerOrder();

      // Comparing instead of returning order1 - order2 avoids int overflow; orders 3 and 7 give
      // -1, so 3 sorts first.
      return order1 < order2 ? -1 : (order1 == order2 ? 0 : 1);
    }
  }
}
