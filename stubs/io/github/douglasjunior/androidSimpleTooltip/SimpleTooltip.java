// Stand-in for android-simple-tooltip, which is not served here: shows a content view (usually
// the tooltip's text) in a PopupWindow next to an anchor view, on a rounded background, with an
// optional arrow pointing at the anchor.
package io.github.douglasjunior.androidSimpleTooltip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

public class SimpleTooltip {
    private final Builder builder;
    private PopupWindow popup;

    private SimpleTooltip(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        Builder b = builder;
        if (b.h == null || b.e == null || b.h.getWindowToken() == null) {
            return;
        }
        float density = b.context.getResources().getDisplayMetrics().density;
        View content = b.f != 0 ? b.e.findViewById(b.f) : b.e;
        if (content == null) {
            content = b.e;
        }
        int backgroundColor = b.v;
        if (b instanceof d_2.h_2) {
            d_2.h_2 h = (d_2.h_2) b;
            if (b.B != 0) {
                backgroundColor = b.B;
            }
            if (h.v > 0 && content instanceof android.widget.TextView) {
                ((android.widget.TextView) content).setMaxWidth(h.v);
            }
        }
        GradientDrawable background = new GradientDrawable();
        background.setColor(backgroundColor);
        background.setCornerRadius(8 * density);
        int padding = Math.round(8 * density);
        content.setBackground(background);
        if (content.getPaddingLeft() == 0 && content.getPaddingTop() == 0
                && content.getPaddingRight() == 0 && content.getPaddingBottom() == 0) {
            content.setPadding(padding, padding, padding, padding);
        }
        if (b.e.getParent() instanceof ViewGroup) {
            ((ViewGroup) b.e.getParent()).removeView(b.e);
        }

        int gravity = Gravity.getAbsoluteGravity(b.j, b.h.getLayoutDirection());
        boolean vertical = gravity == Gravity.TOP || gravity == Gravity.BOTTOM;
        LinearLayout frame = new LinearLayout(b.context);
        frame.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        frame.setGravity(Gravity.CENTER);
        View arrow = b.n ? new Arrow(b.context, gravity, b.B != 0 ? b.B : b.v) : null;
        boolean arrowFirst = gravity == Gravity.BOTTOM || gravity == Gravity.RIGHT;
        if (arrow != null && arrowFirst) {
            frame.addView(arrow, Math.round(vertical ? b.w : b.x), Math.round(vertical ? b.x : b.w));
        }
        frame.addView(b.e);
        if (arrow != null && !arrowFirst) {
            frame.addView(arrow, Math.round(vertical ? b.w : b.x), Math.round(vertical ? b.x : b.w));
        }
        if (b.d) {
            frame.setOnClickListener(v -> dismiss());
        }

        popup = new PopupWindow(frame, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(b.c);
        popup.setFocusable(b.y);
        frame.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] at = new int[2];
        b.h.getLocationInWindow(at);
        int x = at[0] + (b.h.getWidth() - frame.getMeasuredWidth()) / 2;
        int y = at[1] + (b.h.getHeight() - frame.getMeasuredHeight()) / 2;
        if (gravity == Gravity.TOP) {
            y = at[1] - frame.getMeasuredHeight();
        } else if (gravity == Gravity.BOTTOM) {
            y = at[1] + b.h.getHeight();
        } else if (gravity == Gravity.LEFT) {
            x = at[0] - frame.getMeasuredWidth();
        } else if (gravity == Gravity.RIGHT) {
            x = at[0] + b.h.getWidth();
        }
        popup.showAtLocation(b.h, Gravity.NO_GRAVITY, x, y);
    }

    /** The name the code also calls show by. */
    public void a() {
        show();
    }

    public void dismiss() {
        if (popup != null) {
            popup.dismiss();
            popup = null;
        }
    }

    /** Settings of a tooltip, set field by field as the callers do. */
    public static class Builder {
        final Context context;
        /** The view the tooltip points at. */
        public View h;
        /** The view shown in the tooltip. */
        public View e;
        /** Id of the view inside e that gets the background, or 0 for e itself. */
        public int f;
        /** Dismiss on a touch outside the tooltip. */
        public boolean c;
        /** Dismiss on a touch on the tooltip. */
        public boolean d;
        /** Which side of the anchor the tooltip sits on, as a Gravity value. */
        public int j = Gravity.BOTTOM;
        /** Draw an arrow towards the anchor. */
        public boolean n = true;
        /** Arrow width and height, in pixels. */
        public float w = 30f;
        public float x = 15f;
        /** Whether the popup takes focus. */
        public boolean y;
        /** Background colour of the tooltip. */
        public int v = Color.DKGRAY;
        /** Arrow colour; 0 means the background colour. */
        public int B;

        public Builder(Context context) {
            this.context = context;
        }

        public SimpleTooltip build() {
            return new SimpleTooltip(this);
        }

        /** The name the code also calls build by. */
        public SimpleTooltip a() {
            return build();
        }
    }

    /** A triangle pointing from the tooltip to the anchor. */
    private static final class Arrow extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int gravity;

        Arrow(Context context, int gravity, int color) {
            super(context);
            this.gravity = gravity;
            paint.setColor(color);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth();
            float h = getHeight();
            Path path = new Path();
            if (gravity == Gravity.TOP) {
                path.moveTo(0, 0); path.lineTo(w, 0); path.lineTo(w / 2, h);
            } else if (gravity == Gravity.BOTTOM) {
                path.moveTo(0, h); path.lineTo(w, h); path.lineTo(w / 2, 0);
            } else if (gravity == Gravity.LEFT) {
                path.moveTo(0, 0); path.lineTo(0, h); path.lineTo(w, h / 2);
            } else {
                path.moveTo(w, 0); path.lineTo(w, h); path.lineTo(0, h / 2);
            }
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
