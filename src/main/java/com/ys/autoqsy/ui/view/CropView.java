/*
 * Draws a crop frame over the view's content: it dims everything outside cropRect, splits the
 * frame with a 3x3 grid and marks its corners with brackets. Touch lets the user drag a corner or
 * move the whole frame. The caller sets the image area first, either with setCropRect, which
 * starts the frame at 80% of it, or with applyRatio, which fits a fixed width/height ratio.
 * imageBounds then limits every drag. draw recomputes the corner handle rectangles and
 * onTouchEvent hit-tests them, so touches use the positions from the last drawn frame. Each move
 * step saves previousRect first so an invalid change can be rolled back.
 */
package com.ys.autoqsy.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;

public class CropView extends View {

    /**
     * The corner being dragged: 1 top-left, 2 top-right, 3 bottom-left, 4 bottom-right. It is only
     * read while touchState is 3.
     */
    public int dragHandle;
    /**
     * Pointer position from the previous event. Every event updates it, and a whole-frame move
     * shifts by the difference.
     */
    public float lastX;
    public float lastY;
    /**
     * Smallest width and height in pixels that a corner drag may leave. It is also the size of the
     * handle squares until the first draw.
     */
    public int minSize = 46;
    /**
     * 1 idle, 2 moving the whole frame, 3 dragging a corner.
     */
    public int touchState = 1;
    /**
     * The four dimmed strips around the frame, recomputed on each draw.
     */
    public RectF maskTop = new RectF();
    public RectF maskLeft = new RectF();
    public RectF maskRight = new RectF();
    public RectF maskBottom = new RectF();
    public RectF cropRect = new RectF();
    /**
     * The area the frame must stay inside, set by setCropRect or applyRatio.
     */
    public RectF imageBounds = new RectF();
    /**
     * Copy of the frame from before the current move step, used to undo that step.
     */
    public RectF previousRect = new RectF();
    /**
     * Width divided by height to keep. Any negative value means free aspect.
     */
    public float ratio = -1.0f;
    public Paint maskPaint;
    public Paint linePaint;
    /**
     * Touch targets for the corners. draw makes each one a square reaching 55 dp from its corner
     * on every side.
     */
    public RectF topLeftHandle;
    public RectF topRightHandle;
    public RectF bottomLeftHandle;
    public RectF bottomRightHandle;

    /**
     * Length of each bracket arm. Only applyRatio sets it, so it is 0 while only setCropRect has
     * been used.
     */
    public int cornerLength;
    /**
     * Half of 3 dp in pixels, using integer division. Horizontal bracket arms start this far past
     * the frame edge, less one pixel.
     */
    public int cornerOffset;
    public Context context;

    public CropView(Context context) {
        super(context);
        init(context);
    }

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CropView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }


    /**
     * Scales about the centre, so each side moves by half the size change. Example: width 100 and
     * sx 0.8 give a change of -20, so left and right each move in by 10.
     */
    public static void scaleRect(RectF r, float sx, float sy) {
        float rectWidth = r.width();
        float rectHeight = r.height();
        float width = ((rectWidth * sx) - rectWidth) / 2;
        float height = ((sy * rectHeight) - rectHeight) / 2;
        r.left -= width;
        r.top -= height;
        r.right += width;
        r.bottom += height;
    }

    public static final void translateRect(RectF r, float dx, float dy) {
        r.left += dx;
        r.right += dx;
        r.top += dy;
        r.bottom += dy;
    }

    /**
     * Undoes a change that leaves the frame smaller than a third of imageBounds. With free aspect,
     * width and height are restored separately. With a fixed ratio only the larger bounds
     * dimension is checked, and the whole rectangle is restored so width and height come back
     * together. Example: bounds 900 wide and a frame shrunk to 250 wide gives 250 < 300, so
     * previousRect is restored.
     */
    public final void enforceMinimumSize() {
        if (ratio < 0.0f) {
            if (cropRect.width() < (imageBounds.width() / 3)) {
                cropRect.left = previousRect.left;
                cropRect.right = previousRect.right;
            }
            if (cropRect.height() < (imageBounds.height() / 3)) {
                cropRect.top = previousRect.top;
                cropRect.bottom = previousRect.bottom;
            }
        } else if (imageBounds.width() >= imageBounds.height()) {
            if (cropRect.width() < (imageBounds.width() / 3)) {
                cropRect.left = previousRect.left;
                cropRect.right = previousRect.right;
                cropRect.top = previousRect.top;
                cropRect.bottom = previousRect.bottom;
            }
        } else {
            if (cropRect.height() < (imageBounds.height() / 3)) {
                cropRect.left = previousRect.left;
                cropRect.right = previousRect.right;
                cropRect.top = previousRect.top;
                cropRect.bottom = previousRect.bottom;
            }
        }
    }

    /**
     * The handles start as minSize squares at the origin and keep that size and position until the
     * first draw moves them.
     */
    public final void init(Context context) {
        this.context = context;
        maskPaint = createMaskPaint();
        this.topLeftHandle = new RectF(0.0f, 0.0f, minSize, minSize);
        this.topRightHandle = new RectF(topLeftHandle);
        this.bottomLeftHandle = new RectF(topLeftHandle);
        this.bottomRightHandle = new RectF(topLeftHandle);
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        //线宽
        cornerOffset = (ConvertUtils.dp2px(3.0f)) / 2;
        ConvertUtils.dp2px(1.0f);
    }

    public Paint createMaskPaint() {
        Paint paint = new Paint();
        // Black with alpha 0xB0, which is 176 of 255.
        paint.setColor(Color.parseColor("#B0000000"));
        return paint;
    }

    /**
     * Draws in this order: the four mask strips, the refreshed handle rectangles, a 1 px grid in
     * thirds, then 5 px corner brackets. Nothing is drawn while the view has no width or height.
     */
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w > 0 && h > 0) {
            // The top and bottom strips span the full width and the side strips only the frame's
            // height, so no area is dimmed twice.
            this.maskTop.set(0.0f, 0.0f, (float) w, this.cropRect.top);
            this.maskLeft.set(0.0f, this.cropRect.top, this.cropRect.left, this.cropRect.bottom);
            this.maskRight.set(this.cropRect.right, this.cropRect.top, (float) w, this.cropRect.bottom);
            this.maskBottom.set(0.0f, this.cropRect.bottom, (float) w, (float) h);
            canvas.drawRect(this.maskTop, this.maskPaint);
            canvas.drawRect(this.maskLeft, this.maskPaint);
            canvas.drawRect(this.maskRight, this.maskPaint);
            canvas.drawRect(this.maskBottom, this.maskPaint);

            // Each handle is far larger than the visible bracket, 110 dp across, so a touch near a
            // corner still selects it.
            int cornerSizePx = ConvertUtils.dp2px(55.0f);
            topLeftHandle.set(cropRect.left - cornerSizePx, cropRect.top - cornerSizePx, cropRect.left + cornerSizePx, cropRect.top + cornerSizePx);
            topRightHandle.set(cropRect.right - cornerSizePx, cropRect.top - cornerSizePx, cropRect.right + cornerSizePx, cropRect.top + cornerSizePx);
            bottomLeftHandle.set(cropRect.left - cornerSizePx, cropRect.bottom - cornerSizePx, cropRect.left + cornerSizePx, cropRect.bottom + cornerSizePx);
            bottomRightHandle.set(cropRect.right - cornerSizePx, cropRect.bottom - cornerSizePx, cropRect.right + cornerSizePx, cropRect.bottom + cornerSizePx);

            float l = this.cropRect.left;
            float t = this.cropRect.top;
            float r = this.cropRect.right;
            float b = this.cropRect.bottom;

            float bl = this.cropRect.left;
            float bt = this.cropRect.top;
            float br = this.cropRect.right;
            float bb = this.cropRect.bottom;

            this.linePaint.setStrokeWidth(1.0f);

            // Grid lines sit at one and two thirds. For a frame from 0 to 300 wide, the vertical
            // lines fall at 100 and 200.
            float cellSize = (br - bl) / 3.0f;
            float cellLeft = bl + cellSize;
            canvas.drawLine(cellLeft, bt, cellLeft, bb, this.linePaint);
            float cellRight = bl + (cellSize * 2.0f);
            canvas.drawLine(cellRight, bt, cellRight, bb, this.linePaint);
            float cellHeight = (bb - bt) / 3.0f;
            float cellTop = bt + cellHeight;
            canvas.drawLine(bl, cellTop, br, cellTop, this.linePaint);
            float cellBottom = bt + (cellHeight * 2.0f);
            canvas.drawLine(bl, cellBottom, br, cellBottom, this.linePaint);

            // Each corner gets two arms of cornerLength along the frame edges. The horizontal arms
            // reach cornerOffset minus 1 px past the corner.
            this.linePaint.setStrokeWidth(5.0f);

            //绘制边框
            canvas.drawLine(l - cornerOffset + 1.0f, t, l + cornerLength, t, this.linePaint);
            canvas.drawLine(l, t, l, cornerLength + t, this.linePaint);
            canvas.drawLine((r + cornerOffset) - 1.0f, t, r - cornerLength, t, this.linePaint);
            canvas.drawLine(r, t, r, t + cornerLength, this.linePaint);
            canvas.drawLine(l, b, l, b - cornerLength, this.linePaint);
            canvas.drawLine(l - cornerOffset + 1.0f, b, l + cornerLength, b, this.linePaint);
            canvas.drawLine((r + cornerOffset) - 1.0f, b, r - cornerLength, b, this.linePaint);
            canvas.drawLine(r, b, r, b - cornerLength, this.linePaint);
        }
    }

    /**
     * Stores the ratio and the bracket length, then sizes the frame. A negative ratio hands over
     * to setCropRect, which gives a free frame at 80% of the bounds. cornerLength is one twelfth
     * of the bounds' right coordinate, so a right edge of 1080 gives 90.
     */
    public void applyRatio(RectF imageBounds, float ratio) {
        this.ratio = ratio;
        this.cornerLength = (int) (imageBounds.right / 12.0f);
        if (ratio < 0.0f) {
            setCropRect(imageBounds);
            return;
        }
        // Unlike the free path, the frame starts at the full bounds before it is fitted.
        this.imageBounds.set(imageBounds);
        this.cropRect.set(imageBounds);
        float boundsWidth;
        float boundsHeight;
        // Fits the ratio inside the bounds and centres it: the full height when the ratio is no
        // wider than the bounds, else the full width. Example: bounds 800x600, ratio 1 gives
        // 600x600, with left and right each moved in by 100.
        if (this.ratio <= this.cropRect.width() / this.cropRect.height()) {
            boundsHeight = this.cropRect.height();
            boundsWidth = this.ratio * boundsHeight;
        } else {
            boundsWidth = imageBounds.width();
            boundsHeight = boundsWidth / this.ratio;
        }
        // The factors are target size over current size, so scaleRect lands on exactly boundsWidth
        // by boundsHeight, centred.
        scaleRect(this.cropRect, boundsWidth / this.cropRect.width(),
                boundsHeight / this.cropRect.height());
        invalidate();
    }

    /**
     * Returns a new RectF, so editing the result does not move the frame.
     */
    public RectF getCropRect() {
        return new RectF(this.cropRect);
    }

    public float getRatio() {
        return this.ratio;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Down chooses the mode, move applies it, and up or cancel return to idle. lastX and lastY are
     * updated after every event, so each move uses the delta from the previous event.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean ret = super.onTouchEvent(event);
        int action = event.getAction();
        float x = event.getX();
        float y = event.getY();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Handles are tested in order 1 to 4, so where handles overlap on a small frame
                // the first in that order wins. A down outside every handle and outside the frame
                // leaves touchState unchanged and returns the super result.
                int touchedHandle = -1;
                if (this.topLeftHandle.contains(x, y)) {
                    touchedHandle = 1;
                } else if (this.topRightHandle.contains(x, y)) {
                    touchedHandle = 2;
                } else if (this.bottomLeftHandle.contains(x, y)) {
                    touchedHandle = 3;
                } else if (this.bottomRightHandle.contains(x, y)) {
                    touchedHandle = 4;
                }
                if (touchedHandle > 0) {
                    this.dragHandle = touchedHandle;
                    this.touchState = 3;
                    // Returning true from the down event makes the view receive the following move
                    // and up events.
                    ret = true;
                } else if (this.cropRect.contains(x, y)) {
                    this.touchState = 2;
                    ret = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                this.touchState = 1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.touchState == 3) {
                    // Saved before the corner moves, so the checks below can roll back this step.
                    this.previousRect.set(this.cropRect);
                    switch (this.dragHandle) {
                        case 1:
                            this.cropRect.left = x;
                            this.cropRect.top = y;
                            break;
                        case 2:
                            this.cropRect.right = x;
                            this.cropRect.top = y;
                            break;
                        case 3:
                            this.cropRect.left = x;
                            this.cropRect.bottom = y;
                            break;
                        case 4:
                            this.cropRect.right = x;
                            this.cropRect.bottom = y;
                            break;

                    }
                    // Free aspect: a dimension below minSize reverts, edges are clamped to
                    // imageBounds, and then enforceMinimumSize reverts anything under a third of
                    // the bounds.
                    if (this.ratio < 0.0f) {
                        if (this.cropRect.width() < ((float) this.minSize)) {
                            this.cropRect.left = this.previousRect.left;
                            this.cropRect.right = this.previousRect.right;
                        }
                        if (this.cropRect.height() < ((float) this.minSize)) {
                            this.cropRect.top = this.previousRect.top;
                            this.cropRect.bottom = this.previousRect.bottom;
                        }
                        if (this.cropRect.left < this.imageBounds.left) {
                            this.cropRect.left = this.imageBounds.left;
                        }
                        if (this.cropRect.right > this.imageBounds.right) {
                            this.cropRect.right = this.imageBounds.right;
                        }
                        if (this.cropRect.top < this.imageBounds.top) {
                            this.cropRect.top = this.imageBounds.top;
                        }
                        if (this.cropRect.bottom > this.imageBounds.bottom) {
                            this.cropRect.bottom = this.imageBounds.bottom;
                        }
                        enforceMinimumSize();
                        invalidate();
                    } else {
                        // Fixed ratio: the dragged x sets the width, and the opposite vertical
                        // edge is recomputed from it. Top handles move the bottom edge and bottom
                        // handles move the top. Example: ratio 2 and width 400 give bottom = top +
                        // 200.
                        switch (this.dragHandle) {
                            case 1:
                            case 2:
                                this.cropRect.bottom = this.cropRect.top + ((this.cropRect.right - this.cropRect.left) / this.ratio);
                                break;
                            case 3:
                            case 4:
                                this.cropRect.top = this.cropRect.bottom - ((this.cropRect.right - this.cropRect.left) / this.ratio);
                                break;
                            default:
                                break;
                        }
                        // A step that would leave the bounds or go below minSize is undone as a
                        // whole rather than clamped, which keeps the ratio.
                        if (this.cropRect.left < this.imageBounds.left || this.cropRect.right > this.imageBounds.right || this.cropRect.top < this.imageBounds.top || this.cropRect.bottom > this.imageBounds.bottom || this.cropRect.width() < ((float) this.minSize) || this.cropRect.height() < ((float) this.minSize)) {
                            this.cropRect.set(this.previousRect);
                        }
                        enforceMinimumSize();
                        invalidate();
                    }
                } else if (this.touchState == 2) {
                    // Whole-frame move: shift by the pointer delta, then push back inside each
                    // bounds edge. Example: bounds left 0 and a frame left of -15 after the shift
                    // move the frame right by 15.
                    float ax = (x - this.lastX);
                    float ay = (y - this.lastY);
                    this.previousRect.set(this.cropRect);
                    translateRect(this.cropRect, ax, ay);
                    float dxLeft = this.imageBounds.left - this.cropRect.left;
                    if (dxLeft > 0.0f) {
                        translateRect(this.cropRect, dxLeft, 0.0f);
                    }
                    float dxRight = this.imageBounds.right - this.cropRect.right;
                    if (dxRight < 0.0f) {
                        translateRect(this.cropRect, dxRight, 0.0f);
                    }
                    float dyTop = this.imageBounds.top - this.cropRect.top;
                    if (dyTop > 0.0f) {
                        translateRect(this.cropRect, 0.0f, dyTop);
                    }
                    float dyBottom = this.imageBounds.bottom - this.cropRect.bottom;
                    if (dyBottom < 0.0f) {
                        translateRect(this.cropRect, 0.0f, dyBottom);
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                this.touchState = 1;
                break;
            default:
                break;

        }
        this.lastX = x;
        this.lastY = y;
        return ret;
    }

    /**
     * The argument sets imageBounds as well as the frame, and the frame then shrinks to 80% about
     * its centre. For example, 1000x800 becomes 800x640, trimming 100 from each side and 80 from
     * top and bottom. A null argument changes nothing.
     */
    public void setCropRect(RectF _imageBounds) {
        if (_imageBounds == null) {
            return;
        }
        this.imageBounds.set(_imageBounds);
        this.cropRect.set(_imageBounds);
        scaleRect(this.cropRect, 0.8f, 0.8f);
        invalidate();
    }

    /**
     * Only stores the ratio. The frame is neither refitted nor redrawn here, while applyRatio does
     * both.
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
    }
}
