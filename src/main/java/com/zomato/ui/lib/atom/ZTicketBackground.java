/*
 * Draws a ticket-shaped background: a rectangle with a semicircular cut-out on two opposite edges,
 * optional rounded or inverted corners, a solid or vertical-gradient fill, an optional border, an
 * optional divider between the cut-outs and a blurred drop shadow. readAttributes reads the XML
 * attributes once. Each setter stores its field and calls updatePaints, which clamps derived
 * values, reconfigures the paints and marks the path dirty. onDraw rebuilds the path, the divider
 * ends and the shadow bitmap only while pathDirty is set. On every frame it paints the shadow,
 * fill, border and divider in that order, so each later layer covers the earlier ones.
 */
package com.zomato.ui.lib.atom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.Shader;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.application.services.partner.R;
import com.zomato.ui.atomiclib.data.GradientColorData;
import com.zomato.ui.atomiclib.utils.ViewUtils2;
import com.zomato.ui.lib.Styleable;

public class ZTicketBackground extends View {

    private static final String TAG = "ZTicketBackground";

    // Paint
    public final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint fillPaint = new Paint();
    public final Paint borderPaint = new Paint();
    /**
     * Drawn dashed or solid according to dividerType; updatePaints caps its width at
     * scallopRadius.
     */
    public final Paint dividerPaint = new Paint();

    // Path
    public final Path path = new Path();
    /**
     * When true, onDraw rebuilds the path, the divider ends and the shadow bitmap; otherwise it
     * reuses them. Within this class updatePaints and onSizeChanged set it, so a size change also
     * triggers a rebuild.
     */
    public boolean pathDirty = true;

    // Bounding rect
    public final RectF mainRect = new RectF();

    // Scallops
    public int orientation;
    /**
     * Radius in px of each cut-out. It also caps dividerWidth and insets both divider ends.
     */
    public int scallopRadius;
    public int scallopDiameter;
    /**
     * Equals 100 divided by scallopPositionPercent; the cut-out centre sits 1/scallopStep of the
     * way along its edge.
     */
    public float scallopStep;
    /**
     * With no attributes this stays 0, as does scallopRadius, so scallopStep becomes infinite,
     * hDelta becomes 0 and the cut-outs shrink to points.
     */
    public float scallopPositionPercent;

    // Corners
    public final RectF cornerRect = new RectF();
    public int cornerRadius;
    /**
     * 1 rounds each corner inside a box of 2 * cornerRadius; 2 cuts a concave quarter circle
     * centred on the corner point; any other value keeps the corners square.
     */
    public int cornerType;

    // Fill
    public int backgroundColor;
    /**
     * Filled by setBgGradient. onDraw uses it as the fill only when it holds at least two colors.
     */
    public int[] gradientColors;
    public GradientColorData bgGradient;

    // Border
    public final RectF cornerRectAlt = new RectF();
    public boolean showBorder;
    public int borderWidth;
    public int borderColor;

    // Divider
    public boolean showDivider;
    /**
     * Computed in onDraw from the shape bounds and kept until the next dirty rebuild.
     */
    public float dividerStartX, dividerStartY, dividerEndX, dividerEndY;
    /**
     * 1 dashes the divider, dividerDashLength on and dividerDashGap off; any other value draws it
     * solid.
     */
    public int dividerType;
    public int dividerWidth;
    public int dividerColor;
    public int dividerDashLength;
    public int dividerDashGap;
    /**
     * Extra inset at each divider end, beyond the cut-out radius.
     */
    public int dividerPadding;

    // Shadow
    public final float dashSize = 8.0f;
    /**
     * 0 skips both building and drawing the shadow; a non-zero value also insets the shape so the
     * blur fits inside the view.
     */
    public float shadowBlurRadius = 0f;
    /**
     * ALPHA_8 bitmap, sized on the first shadow build and whenever the view size changes, otherwise
     * reused with its contents cleared.
     */
    public Bitmap blurBitmap;

    public ZTicketBackground(Context context) {
        super(context);
        readAttributes(null);
    }

    public ZTicketBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public ZTicketBackground(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    /**
     * Example: where 24dp is 48px, an elevation of 24px gives 12.5 and 96px is capped at 25, the
     * largest radius ScriptIntrinsicBlur accepts.
     */
    private void setShadowBlurRadius(float elevation) {
        // Maps the elevation to a blur radius, capped at 25
        shadowBlurRadius = Math.min(
                (elevation / ViewUtils2.intDpToPxContext(24, getContext())) * 25f,
                25f
        );
    }

    /**
     * Indices follow the order of Styleable.TICKET_BACKGROUND. With null attrs every field keeps
     * its Java default of zero or false, and only the shadow paint setup, updatePaints and the
     * layer type run.
     */
    public final void readAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(
                    attrs, Styleable.TICKET_BACKGROUND);
            orientation = typedArray.getInt(
                    16, 0);
            backgroundColor = typedArray.getColor(1,
                    getResources().getColor(android.R.color.white));
            scallopRadius = typedArray.getDimensionPixelSize(
                    18, ViewUtils2.intDpToPxContext(20, getContext()));
            scallopPositionPercent = typedArray.getFloat(
                    17, 50f);

            showBorder = typedArray.getBoolean(
                    19, false);
            borderWidth = typedArray.getDimensionPixelSize(
                    6, ViewUtils2.intDpToPxContext(2, getContext()));
            borderColor = typedArray.getColor(2,
                    getResources().getColor(android.R.color.black));

            showDivider = typedArray.getBoolean(
                    20, false);
            dividerType = typedArray.getInt(
                    13, 0);
            dividerWidth = typedArray.getDimensionPixelSize(
                    14, ViewUtils2.intDpToPxContext(2, getContext()));
            dividerColor = typedArray.getColor(9,
                    getResources().getColor(android.R.color.darker_gray));
            dividerDashLength = typedArray.getDimensionPixelSize(
                    11, ViewUtils2.intDpToPxContext(8, getContext()));
            dividerDashGap = typedArray.getDimensionPixelSize(
                    10, ViewUtils2.intDpToPxContext(4, getContext()));

            cornerType = typedArray.getInt(
                    8, 0);
            cornerRadius = typedArray.getDimensionPixelSize(
                    7, ViewUtils2.intDpToPxContext(4, getContext()));

            dividerPadding = typedArray.getDimensionPixelSize(
                    12, ViewUtils2.intDpToPxContext(10, getContext()));

            // Index 15 takes priority over index 0 when both are present; an absent or
            // non-positive elevation leaves shadowBlurRadius at 0, so no shadow is drawn.
            float elevation = 0;
            if (typedArray.hasValue(
                    15)) {
                elevation = typedArray.getDimension(
                        15, 0);
            } else if (typedArray.hasValue(
                    0)) {
                elevation = typedArray.getDimension(
                        0, 0);
            }
            if (elevation > 0) {
                setShadowBlurRadius(elevation);
            }
            // 1 gives a dashed border and any other value a solid one; updatePaints applies it.
            mBorderType = typedArray.getInt(5, 0);
            typedArray.getDimensionPixelSize(4, ViewUtils2.floatDpToPx(getContext(), dashSize));
            typedArray.getDimensionPixelSize(3, ViewUtils2.floatDpToPx(getContext(), dashSize));
            typedArray.recycle();
        }

        // SRC_IN with black keeps only the alpha of whatever is drawn, so the shadow is a black
        // silhouette of the path at alpha 0x33, about 20 percent.
        ColorFilter blackMask = new PorterDuffColorFilter( Color.BLACK, android.graphics.PorterDuff.Mode.SRC_IN );
        shadowPaint.setColorFilter(blackMask);
        shadowPaint.setAlpha(0x33);

        updatePaints();

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Recomputes derived values and paints, then marks the path dirty. Every setter goes through
     * here.
     */
    public final void updatePaints() {
        // Example: width 30 with radius 20 becomes 20. The stored field itself changes, so
        // getDividerWidth then reports 20.
        if (dividerWidth > scallopRadius) {
            dividerWidth = scallopRadius;
            Log.w(TAG, "You cannot apply divider width greater than scallop radius. " +
                    "Applying divider width to scallop radius.");
        }

        // 50 gives a step of 2, which puts the cut-out centre at t + (b - t) / 2.
        scallopStep = 100f / scallopPositionPercent;
        scallopDiameter = scallopRadius * 2;

        fillPaint.setAlpha(0);
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(backgroundColor);
        fillPaint.setStyle(Paint.Style.FILL);

        borderPaint.setAlpha(0);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setStyle(Paint.Style.STROKE);
        // Both the on and off dash lengths are dashSize, 8px. The plain PathEffect in the else
        // branch replaces any earlier dash effect.
        if (mBorderType == 1) {
            borderPaint.setPathEffect(new DashPathEffect(new float[] {dashSize, dashSize}, 0));
        } else {
            borderPaint.setPathEffect(new PathEffect());
        }

        dividerPaint.setAlpha(0);
        dividerPaint.setAntiAlias(true);
        dividerPaint.setColor(dividerColor);
        dividerPaint.setStrokeWidth(dividerWidth);

        // A new effect is built on every call, so a changed dash length or gap shows on the next
        // draw.
        if (dividerType == 1) {
            dividerPaint.setPathEffect(new DashPathEffect(new float[]{dividerDashLength, dividerDashGap}, 0));
        } else {
            dividerPaint.setPathEffect(new PathEffect());
        }

        // Setters such as orientation or radius change the geometry, not just the paints, so the
        // path is always marked for a rebuild.
        pathDirty = true;
        invalidate();
    }

    /**
     * The path is built from getWidth and getHeight, so any size change forces a rebuild on the
     * next draw.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        pathDirty = true;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (this.pathDirty) {
            // Shape bounds: left and right are inset by the full blur radius, the top by half of
            // it, the bottom by one and a half. Example: a 300px-high view with blur 10 and no
            // padding gives t 5 and b 285. The shadow is drawn 5px lower, so its blur still fits
            // inside the view.
            float l = getPaddingStart() + shadowBlurRadius;
            float r = getWidth() - getPaddingEnd() - shadowBlurRadius;
            float t = getPaddingTop() + shadowBlurRadius / 2;
            float b = getHeight() - getPaddingBottom() - shadowBlurRadius - shadowBlurRadius / 2;

            // Fill
            if (this.gradientColors != null && gradientColors.length > 1) {
                // With null positions the colors are spread evenly from the view's top to its
                // bottom, not from t to b, and clamped beyond them.
                Shader gradient = new LinearGradient(0, 0, 0,
                        getHeight(), this.gradientColors, null, Shader.TileMode.CLAMP);
                fillPaint.setShader(gradient);
            } else {
                fillPaint.setShader(null);
            }

            path.reset();
            RectF rect = this.mainRect;
            float hDelta;
            if (this.orientation == 0) {
                // Offset from t to the top of the cut-out box, which puts the centre at t + (b -
                // t) / scallopStep. Example: b - t of 200, position 25 (step 4) and radius 20 give
                // hDelta 30, a box from t+30 to t+70 and a centre at t+50.
                hDelta = (b - t) / scallopStep - scallopRadius;
                if (this.cornerType == 1) {
                    RectF arcRect = this.cornerRect;
                    arcRect.set(l, t, l + cornerRadius * 2, t + cornerRadius * 2);
                    // On an empty path arcTo moves to the arc's start point; later calls join the
                    // previous point to the arc with a straight line. One RectF serves both
                    // corners because arcTo reads it at call time.
                    path.arcTo(arcRect, 180f, 90f, false);
                    path.lineTo(l + cornerRadius, t);
                    path.lineTo(r - cornerRadius, t);
                    RectF endCorner = this.cornerRect;
                    arcRect = endCorner;
                    endCorner.set(r - cornerRadius * 2, t, r, t + cornerRadius * 2);
                    path.arcTo(arcRect, -90f, 90f, false);
                } else if (this.cornerType == 2) {
                    RectF startCorner = this.cornerRectAlt;
                    RectF arcRect = startCorner;
                    // Inverted corner: the circle is centred on (l, t), and the counter-clockwise
                    // sweep from 90 to 0 bites a quarter circle out of the shape.
                    startCorner.set(l - cornerRadius, t - cornerRadius, l + cornerRadius, t + cornerRadius);
                    path.arcTo(arcRect, 90f, -90f, false);
                    path.lineTo(l + cornerRadius, t);
                    path.lineTo(r - cornerRadius, t);
                    RectF endCorner = this.cornerRectAlt;
                    arcRect = endCorner;
                    endCorner.set(r - cornerRadius, t - cornerRadius, r + cornerRadius, t + cornerRadius);
                    path.arcTo(arcRect, 180f, -90f, false);
                } else {
                    path.moveTo(l, t);
                    path.lineTo(r, t);
                }
                // right scallop
                rect.set(r - scallopRadius, t + hDelta, r + scallopRadius, t + hDelta + scallopDiameter);
                // Starts at 270, the top of the circle, and sweeps -180 counter-clockwise through
                // its leftmost point, so the arc dips into the shape instead of bulging out.
                path.arcTo(rect, 270f, -180f, false);

                if (this.cornerType == 1) {
                    RectF startCorner = this.cornerRect;
                    RectF arcRect = startCorner;
                    startCorner.set(r - cornerRadius * 2, b - cornerRadius * 2, r, b);
                    path.arcTo(arcRect, 0f, 90f, false);
                    path.lineTo(r - cornerRadius, b);
                    path.lineTo(l + cornerRadius, b);
                    RectF endCorner = this.cornerRect;
                    arcRect = endCorner;
                    endCorner.set(l, b - cornerRadius * 2, l + cornerRadius * 2, b);
                    path.arcTo(arcRect, 90f, 90f, false);
                } else if (this.cornerType == 2) {
                    RectF startCorner = this.cornerRectAlt;
                    RectF arcRect = startCorner;
                    startCorner.set(r - cornerRadius, b - cornerRadius, r + cornerRadius, b + cornerRadius);
                    path.arcTo(arcRect, 270f, -90f, false);
                    path.lineTo(r - cornerRadius, b);
                    path.lineTo(l + cornerRadius, b);
                    RectF endCorner = this.cornerRectAlt;
                    arcRect = endCorner;
                    endCorner.set(l - cornerRadius, b - cornerRadius, l + cornerRadius, b + cornerRadius);
                    path.arcTo(arcRect, 0f, -90f, false);
                } else {
                    path.lineTo(r, b);
                    path.lineTo(l, b);
                }

                // left scallop
                rect.set(l - scallopRadius, t + hDelta, l + scallopRadius, t + hDelta + scallopDiameter);
                // The sweep from 90 to -90 passes the circle's rightmost point, inside the shape;
                // close then draws the line back to where the top edge began.
                path.arcTo(rect, 90f, -180f, false);

                path.close();
            } else {
                // The same offset, measured along the width, because in this orientation the
                // cut-outs sit on the top and bottom edges.
                hDelta = (r - l) / scallopStep - scallopRadius;
                if (this.cornerType == 1) {
                    RectF arcRect = this.cornerRect;
                    arcRect.set(l, t, l + cornerRadius * 2, t + cornerRadius * 2);
                    path.arcTo(arcRect, 180f, 90f, false);
                    path.lineTo(l + cornerRadius, t);
                } else if (this.cornerType == 2) {
                    RectF startCorner = this.cornerRectAlt;
                    RectF arcRect = startCorner;
                    startCorner.set(l - cornerRadius, t - cornerRadius, l + cornerRadius, t + cornerRadius);
                    path.arcTo(arcRect, 90f, -90f, false);
                    path.lineTo(l + cornerRadius, t);
                } else {
                    path.moveTo(l, t);
                }
                // top scallop
                rect.set(l + hDelta, t - scallopRadius, l + hDelta + scallopDiameter, t + scallopRadius);
                // The sweep from 180 to 0 counter-clockwise passes the circle's lowest point,
                // cutting down into the top edge.
                path.arcTo(rect, 180f, -180f, false);

                if (this.cornerType == 1) {
                    path.lineTo(r - cornerRadius, t);
                    RectF startCorner = this.cornerRect;
                    RectF arcRect = startCorner;
                    startCorner.set(r - cornerRadius * 2, t, r, t + cornerRadius * 2);
                    path.arcTo(arcRect, -90f, 90f, false);
                    RectF endCorner = this.cornerRect;
                    arcRect = endCorner;
                    endCorner.set(r - cornerRadius * 2, b - cornerRadius * 2, r, b);
                    path.arcTo(arcRect, 0f, 90f, false);
                    path.lineTo(r - cornerRadius, b);
                } else if (this.cornerType == 2) {
                    path.lineTo(r - cornerRadius, t);
                    RectF startCorner = this.cornerRectAlt;
                    RectF arcRect = startCorner;
                    startCorner.set(r - cornerRadius, t - cornerRadius, r + cornerRadius, t + cornerRadius);
                    path.arcTo(arcRect, 180f, -90f, false);
                    RectF endCorner = this.cornerRectAlt;
                    arcRect = endCorner;
                    endCorner.set(r - cornerRadius, b - cornerRadius, r + cornerRadius, b + cornerRadius);
                    path.arcTo(arcRect, 270f, -90f, false);
                    path.lineTo(r - cornerRadius, b);
                } else {
                    path.lineTo(r, t);
                    path.lineTo(r, b);
                }

                // bottom scallop
                rect.set(l + hDelta, b - scallopRadius, l + hDelta + scallopDiameter, b + scallopRadius);
                // The sweep from 0 to -180 passes the circle's highest point, cutting up into the
                // bottom edge.
                path.arcTo(rect, 0f, -180f, false);

                if (this.cornerType == 1) {
                    RectF endCorner = this.cornerRect;
                    RectF arcRect = endCorner;
                    endCorner.set(l, b - cornerRadius * 2, l + cornerRadius * 2, b);
                    path.arcTo(arcRect, 90f, 90f, false);
                    // close then draws the rest of the left edge, up to the first corner's start.
                    path.lineTo(l, b - cornerRadius);
                } else if (this.cornerType == 2) {
                    RectF endCorner = this.cornerRectAlt;
                    RectF arcRect = endCorner;
                    endCorner.set(l - cornerRadius, b - cornerRadius, l + cornerRadius, b + cornerRadius);
                    path.arcTo(arcRect, 0f, -90f, false);
                    path.lineTo(l, b - cornerRadius);
                } else {
                    path.lineTo(l, b);
                }

                path.close();
            }

            if (this.orientation == 0) {
                // The divider runs through the cut-out centres at hDelta + scallopRadius and stops
                // scallopRadius + dividerPadding short of each edge. Example: l 0, r 300, radius
                // 20 and padding 10 give x from 30 to 270.
                this.dividerStartX = l + scallopRadius + dividerPadding;
                this.dividerStartY = t + scallopRadius + hDelta;
                this.dividerEndX = r - scallopRadius - dividerPadding;
                this.dividerEndY = this.dividerStartY;
            } else {
                this.dividerStartX = l + scallopRadius + hDelta;
                this.dividerStartY = t + scallopRadius + dividerPadding;
                this.dividerEndX = this.dividerStartX;
                this.dividerEndY = b - scallopRadius - dividerPadding;
            }

            // Avoid doing shadows when editing
            if (!isInEditMode() && shadowBlurRadius != 0) {
                if (blurBitmap == null || blurBitmap.getWidth() != getWidth()
                        || blurBitmap.getHeight() != getHeight()) {
                    blurBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ALPHA_8);
                } else {
                    blurBitmap.eraseColor(0);
                }
                Canvas blurCanvas = new Canvas(blurBitmap);
                blurCanvas.drawPath(path, shadowPaint);

                // Drawing the path twice makes the shadow denser when a border is shown: two
                // layers at 0x33 composite to about 36 percent.
                if (showBorder) {
                    blurCanvas.drawPath(path, shadowPaint);
                }

                // Use RS blur
                RenderScript rs = RenderScript.create(getContext());
                // Element.U8 matches the single 8-bit channel of the ALPHA_8 bitmap.
                ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8(rs));

                Allocation out = null;
                Allocation in = Allocation.createFromBitmap(rs, blurBitmap);
                out = Allocation.createTyped(rs, in.getType());

                // Ok calculate the blur mask
                blurScript.setRadius(shadowBlurRadius);
                blurScript.setInput(in);
                blurScript.forEach(out);

                // The blurred mask overwrites the bitmap, which frames that skip the rebuild then
                // reuse.
                out.copyTo(blurBitmap);

                in.destroy();
                out.destroy();
                blurScript.destroy();
            }

            this.pathDirty = false;
        }

        // Draw blur
        if (shadowBlurRadius > 0 && !isInEditMode()) {
            // Drawn half the blur radius lower, which matches the extra bottom inset computed when
            // the path was built.
            canvas.drawBitmap(blurBitmap, 0, shadowBlurRadius / 2, null);
        }

        // The fill covers the shadow inside the shape, so only the blur outside the outline stays
        // visible.
        canvas.drawPath(path, fillPaint);

        if (showBorder) {
            canvas.drawPath(path, borderPaint);
        }

        if (showDivider) {
            canvas.drawLine(
                    this.dividerStartX,
                    this.dividerStartY,
                    this.dividerEndX,
                    this.dividerEndY,
                    this.dividerPaint);
        }
    }

    public int mBorderType;

    /**
     * Takes the values described on cornerType.
     */
    public void setCornerType(final int cornerType) {
        this.cornerType = cornerType;
        updatePaints();
    }

    /**
     * An elevation of 0 sets the blur to 0, which turns off both shadow building and drawing; the
     * existing bitmap is kept.
     */
    public void setTicketElevation(final float elevation) {
        setShadowBlurRadius(elevation);
        updatePaints();
    }

    public int getCornerType() {
        return cornerType;
    }

    public int getOrientation() {
        return orientation;
    }

    public int getScallopRadius() {
        return scallopRadius;
    }

    public float getScallopPositionPercent() {
        return scallopPositionPercent;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public int getDividerType() {
        return dividerType;
    }

    public int getDividerColor() {
        return dividerColor;
    }

    public int getDividerDashLength() {
        return dividerDashLength;
    }

    public int getDividerDashGap() {
        return dividerDashGap;
    }

    public int getDividerPadding() {
        return dividerPadding;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getDividerWidth() {
        return dividerWidth;
    }

    /**
     * 0 puts the cut-outs on the left and right edges; any other value puts them on the top and
     * bottom.
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
        updatePaints();
    }

    public void setScallopRadius(int scallopRadius) {
        this.scallopRadius = scallopRadius;
        updatePaints();
    }

    /**
     * updatePaints turns this value into scallopStep, which positions both cut-outs.
     */
    public void setScallopPositionPercent(float scallopPositionPercent) {
        this.scallopPositionPercent = scallopPositionPercent;
        updatePaints();
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        updatePaints();
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        updatePaints();
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        updatePaints();
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
        updatePaints();
    }

    public void setDividerType(int dividerType) {
        this.dividerType = dividerType;
        updatePaints();
    }

    public void setDividerWidth(int dividerWidth) {
        this.dividerWidth = dividerWidth;
        updatePaints();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        updatePaints();
    }

    public void setDividerDashLength(int dividerDashLength) {
        this.dividerDashLength = dividerDashLength;
        updatePaints();
    }

    public void setDividerDashGap(int dividerDashGap) {
        this.dividerDashGap = dividerDashGap;
        updatePaints();
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        updatePaints();
    }

    public void setDividerPadding(int dividerPadding) {
        this.dividerPadding = dividerPadding;
        updatePaints();
    }

    public void setTicketBackgroundColor(int filledColor) {
        this.backgroundColor = filledColor;
        updatePaints();
    }

    /**
     * Does not call the View implementation, so it recolors the ticket fill and leaves the view's
     * own background as it is, exactly like setTicketBackgroundColor.
     */
    @Override
    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
        updatePaints();
    }

    /**
     * Like the other setters, this calls updatePaints, so the border style changes at once.
     */
    public void setmBorderType(int type) {
        this.mBorderType = type;
        updatePaints();
    }

    /**
     * A null gradient clears the colors, so the solid backgroundColor fill returns. Each color is
     * resolved through ViewUtils2.resolveColorData, and one that does not resolve becomes
     * sushi_white. A one-color list still fills solidly, because onDraw needs at least two.
     */
    public void setBgGradient(GradientColorData bgGradient) {
        this.bgGradient = bgGradient;
        if (bgGradient == null) {
            this.gradientColors = null;
            updatePaints();
        } else {
            this.gradientColors = new int[bgGradient.getColors().size()];
            for (int i = 0; i < this.bgGradient.getColors().size(); i++) {
                Integer color = ViewUtils2.resolveColorData(getContext(),
                        this.bgGradient.getColors().get(i));
                if (color == null) {
                    color = getContext().getResources().getColor(R.color.sushi_white);
                }
                this.gradientColors[i] = color;
            }

            updatePaints();
        }
    }

}
