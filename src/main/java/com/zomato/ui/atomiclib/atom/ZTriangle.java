package com.zomato.ui.atomiclib.atom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import com.application.services.partner.R;
import com.zomato.ui.atomiclib.AtomicStyleable;

/**
 * View that fills a triangle pointing in one of four directions, with an optional border on two
 * sides.
 */
public class ZTriangle extends View {

    // defined direction
    public Direction direction = Direction.SOUTH;

    /**
     * Resolved during field initialization, so the context resources must already be available
     * when the constructor runs.
     */
    public int fillColor = getContext().getResources().getColor(R.color.sushi_black);
    /**
     * 0 is fully transparent, so no border shows until setBorderColor is called.
     */
    public int borderColor = 0;

    public Paint fillPaint, strokePaint;

    public ZTriangle(final Context context) {
        super(context);
        initPaints();
    }

    public ZTriangle(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        TypedArray a =
            context.obtainStyledAttributes(attrs, AtomicStyleable.attrsX);
        // Direction defaults to 2 (SOUTH) when the attribute is absent; values outside 0 to 3
        // leave the SOUTH default.
        int directionType = a.getInt(1, 2);
        fillColor = a.getColor(0, fillColor);

        switch (directionType) {
            case 0:
                direction = Direction.NORTH;
                break;
            case 1:
                direction = Direction.EAST;
                break;
            case 2:
                direction = Direction.SOUTH;
                break;
            case 3:
                direction = Direction.WEST;
                break;

        }

        a.recycle();
        // Paints are built after fillColor is read, so the XML color is used; the one-argument
        // constructor keeps the default black.
        initPaints();
    }

    /**
     * initialise the paint objects for filling and for the border
     */
    public final void initPaints() {
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(fillColor);

        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(borderColor);
        // The stroke width comes from a resource dimension and is fixed at construction.
        strokePaint.setStrokeWidth(
            getContext().getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_pico));
    }

    @Override
    public final void onDraw(Canvas canvas) {

        // get the three coordinates of the triangle based on the
        // direction;
        Point[] p = getCoordinates(direction);
        Path trianglePath = new Path();
        trianglePath.moveTo(p[0].x, p[0].y);
        trianglePath.lineTo(p[1].x, p[1].y);
        trianglePath.lineTo(p[2].x, p[2].y);

        // draw the actual triangle
        canvas.drawPath(trianglePath, fillPaint);

        // draw the border along the two sides meeting at the apex
        p = getCoordinates(direction);

        trianglePath = new Path();
        // The path goes p0 to p2 to p1 and is left open, so only the two sides meeting at the apex
        // are stroked, not the base p0 to p1.
        trianglePath.moveTo(p[0].x, p[0].y);
        trianglePath.lineTo(p[2].x, p[2].y);
        trianglePath.lineTo(p[1].x, p[1].y);

        canvas.drawPath(trianglePath, strokePaint);
    }

    /**
     * set the paint for our border triangle
     *
     * @param color color to paint the border of the view
     */
    public void setBorderColor(int color) {
        // strokePaint must already exist; both constructors create it before this can be called.
        borderColor = color;
        strokePaint.setColor(color);
        invalidate();
    }

    /**
     * set the paint for our own elements
     *
     * @param color color to paint self
     */
    public void setColor(int color) {
        fillColor = color;
        fillPaint.setColor(color);
        invalidate();
    }


    /**
     * takes the direction and returns back the triple coordinates of the
     * triangle
     *
     * @param direction the direction the triangle points to
     * @return a 3 sized Point array defining the coordinates
     */
    private Point[] getCoordinates(Direction direction) {
        // If direction matches none of the branches the array stays full of nulls and onDraw would
        // fail.
        Point[] result = new Point[3];
        int x = 0;
        int y = 0;

        Point p = new Point();
        p.x = x;
        p.y = y;

        int width = getWidth();
        int height = getHeight();

        if (direction.equals(Direction.NORTH)) {
            p.y += height;

            result[0] = p;
            result[1] = new Point(p.x + width, p.y);
            // For NORTH the base runs along the bottom edge at y = height and the apex sits at the
            // top center.
            result[2] = new Point(p.x + width / 2, 0);
        } else if (direction.equals(Direction.SOUTH)) {
            result[0] = p;
            result[1] = new Point(p.x + width, p.y);
            // The apex depth is width / 2, not height: for width 40 the apex is at (20, 20), so a
            // taller view leaves empty space below.
            result[2] = new Point(p.x + width / 2, p.y + width / 2); // this is
            // cx+a/2
        } else if (direction.equals(Direction.EAST)) {
            // EAST places the apex at the right middle, e.g. (50, 15) for a 50 by 30 view, with
            // the base along the left edge.
            p.x = width;
            p.y = height / 2;

            result[0] = new Point(0, 0);
            result[1] = new Point(0, height);
            result[2] = p;
        } else if (direction.equals(Direction.WEST)) {
            p.x = 0;
            p.y = height / 2;

            result[0] = new Point(width, 0);
            result[1] = new Point(width, height);
            result[2] = p;
        }

        return result;
    }

    /**
     * Change the direction of the ZTriangle
     * <p>
     * Options are:
     * NORTH
     * EAST
     * SOUTH
     * WEST
     */
    public void setDirection(Direction direction){
        this.direction = direction;
        invalidate();
    }

    /**
     * Directions available in ZTriangle
     *
     */
    public enum Direction{
        NORTH(0),
        EAST(1),
        SOUTH(2),
        WEST(3);

        /**
         * The numeric value is not stored; constructor codes 0 to 3 map to constants only through
         * the switch in the constructor.
         */
        Direction(int value) {}
    }

}
