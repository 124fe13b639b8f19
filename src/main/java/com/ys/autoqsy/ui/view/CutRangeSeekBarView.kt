/*
 * Draws and edits a horizontal range: rangeRect holds the selected span in pixels, drawn as a
 * handle at each edge, a tinted fill between them, a shade outside and a progress line inside. On
 * touch down, a hit test fixes touchState for the whole gesture. Each move then shifts one edge,
 * the whole range or the line, clamps everything to the view, keeps the edges at least 15dp apart
 * and reports the edges as fractions of the view width. Release restores the handle colors and
 * reports the line's final position if the line was held; draw reports the line position on every
 * frame.
 */
package com.ys.autoqsy.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import com.blankj.utilcode.util.SizeUtils

/// 包含左右滑块的 Range Seek Bar。
/// 没有磁吸效果，也没有 min、max、thumb 等 attr。
/// 滑块颜色 #FD6656。
/// 点击后变为 #FF902A。
/// 滑块间的颜色为 #80FFF0EE。
/// 左边界不能小于 0，右边界不能超过控件宽度。
/// 左滑块自由移动时不能与右滑块接触。
/// 右滑块自由移动时不能与左滑块接触。
/// 如果手指同时落在拖拽线和已选区域的触摸范围内，优先选中拖拽线。

@SuppressLint("ClickableViewAccessibility")
class CutRangeSeekBarView : View {
    /**
     * onSizeChanged sets it to the whole view; after that, touch handling and the setters change
     * only left and right.
     */
    private val rangeRect = RectF()
    private var handleWidth = SizeUtils.dp2px(2.5f).toFloat()
    /**
     * Rebuilt from rangeRect in every draw and widened in place by the hit test on touch down, so
     * the larger touch area lasts only until the next draw.
     */
    private var leftHandleRect: RectF = RectF()

    /// 标识本次触摸操作选择了哪个滑块。
    private val touchLeftId = 1
    private var rightHandleRect: RectF = RectF()
    private val touchRightId = 2
    private var middleRect: RectF = RectF()
    private val touchRangeId = 3
    private val touchProgressId = 4
    private var leftPaint = Paint()
    private var rightPaint = Paint()
    private var middlePaint = Paint()
    private var progressRect: RectF = RectF()
    private var progressPaint = Paint()

    /// 标识本次触摸操作选择了哪个滑块。
    private var touchState: Int = 0
    private var rangeListener: RangeChangeListener? = null
    private var progressListener: ProgressLineListener? = null

    /// 拖拽线的宽度
    private var processLineWidth = SizeUtils.dp2px(2f).toFloat()

    /// 拖拽线所在的 x 坐标
    private var progressX = 0f

    /**
     * Snapshot of rangeRect taken on touch down and after every processed move; a move that brings
     * the edges too close is rolled back to it.
     */
    private val lastRangeRect = RectF()

    /// 拖拽线是否正在触摸操作
    private var progressTouched = false
    /**
     * X of the previous event, written at the end of every event including touch down, so the
     * first move of a whole-range drag measures its delta from the down point.
     */
    private var lastTouchX = 0f
    private var lastTouchY = 0f

    private var rangeMoving = false

    /// 等于true时可拖动
    private var movable = true

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The other two constructors delegate here. Property initializers, including the color strings
     * declared at the end of the class, have run before this body, so colorActive can be parsed;
     * shadePaint has no initializer and must be assigned here.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Init paint
        // left line paint
        leftPaint.apply {
            isAntiAlias = true
            color = Color.parseColor(colorActive)
            style = Paint.Style.STROKE
            strokeWidth = handleWidth
        }

        // right line paint
        rightPaint.apply {
            isAntiAlias = true
            color = Color.parseColor(colorActive)
            style = Paint.Style.STROKE
            strokeWidth = handleWidth
        }

        // middle paint
        middlePaint.apply {
            isAntiAlias = true
            color = Color.parseColor("#80FFF0EE")
            style = Paint.Style.FILL
        }

        // select range line progress paint
        progressPaint.apply {
            isAntiAlias = true
            color = Color.parseColor("#FF99A3")
            style = Paint.Style.STROKE
            strokeWidth = processLineWidth
        }

        shadePaint = Paint().apply {
            setColor(Color.parseColor("#83FD6656"))
        }
    }

    /// 将拖拽线移动到左滑块所在位置。
    fun syncProgressToLeft() {
        progressX = rangeRect.left
        invalidate()
    }

    /**
     * Checks the left handle, then the right handle, then the progress line, then the range, and
     * returns the id of the first one that contains the point, or -1 if none does. A held handle
     * is recolored with colorSelected. Because the handles are tested first, a handle wins over
     * the line where their widened areas overlap.
     */
    private fun isSelectedControllerPoint(x: Float, y: Float): Int {
        leftHandleRect.let { leftHandle ->
            // 如果左滑块正好在左边。
            if (leftHandle.left == 0f) {
                // A handle at the view edge grows only inward, by 40px; otherwise it grows 15px
                // on both sides.
                leftHandle.right += 40f
            } else {
                // 如果左滑块不在最左边。
                leftHandle.left -= 15f
                leftHandle.right += 15f
            }

            //是否选中了左滑块
            if (leftHandle.contains(x, y)) {
                leftPaint.color = Color.parseColor(colorSelected)
                invalidate()
                return touchLeftId
            }
        }

        rightHandleRect.let { rightHandle ->
            if (rightHandle.right == measuredWidth.toFloat()) {
                // Mirror of the left handle: at the right edge of the view the handle grows 40px
                // inward only.
                rightHandle.left -= 40f
            } else {
                rightHandle.left -= 15f
                rightHandle.right += 15f
            }

            // 是否选中了右滑块
            if (rightHandle.contains(x, y)) {
                rightPaint.color = Color.parseColor(colorSelected)
                invalidate()
                return touchRightId
            }
        }

        // 扩大拖拽线的触摸范围。
        progressRect.left -= SizeUtils.dp2px(10f).toFloat()
        progressRect.right += SizeUtils.dp2px(10f).toFloat()

        if (progressRect.contains(x, y)) {
            // progressTouched is set only when a progress listener exists, but the line id is
            // returned either way, so dragging the line works without a listener.
            progressListener?.let {
                progressTouched = true
                it.onProgressTouched(progressTouched)
                invalidate()
            }
            return touchProgressId
        }

        // rangeRect spans the full height, so a touch between the handles that misses the line
        // drags the whole range.
        if (rangeRect.contains(x, y)) {
            invalidate()
            return touchRangeId
        }

        return -1
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        val top: Float = rangeRect.top
        val bottom: Float = rangeRect.bottom

        if (progressX < rangeRect.left) {
            progressX = rangeRect.left
        }

        // 限制拖拽线的右边不超过已选区域的右边
        val progressRight =
            if (progressX + processLineWidth > rangeRect.right) rangeRect.right else progressX + processLineWidth
        progressRect.set(progressX, top, progressRight, bottom)

        // 拖拽线
        canvas.drawRect(progressRect, progressPaint)
        // 拖拽线在已选区域内的相对位置
        progressListener?.let {
            // The fraction is the line's position within the range: left 100, width 400 and
            // progressX 200 give 0.25. A zero-width range makes the float division yield NaN or
            // infinity. Both callbacks fire on every frame with move false.
            it.onProgressChanged(progressX, (progressX - rangeRect.left) / rangeRect.width(), false)
            it.onProgressTouched(progressTouched)
        }
        // This local shadows the field, but getRangeSeekBaRect returns the same object, so the
        // handles follow the current range.
        val rangeRect = getRangeSeekBaRect()
        // Draw left handler
        leftHandleRect.set(
            rangeRect.left,
            rangeRect.top,
            rangeRect.left + handleWidth,
            rangeRect.bottom
        )
        canvas.drawRect(leftHandleRect, leftPaint)
        // Draw right handler
        rightHandleRect.set(
            rangeRect.right - handleWidth,
            rangeRect.top,
            rangeRect.right,
            rangeRect.bottom
        )
        canvas.drawRect(rightHandleRect, rightPaint)

        val gap = 5f
        middleRect.set(
            leftHandleRect.right + gap,
            rangeRect.top,
            rightHandleRect.left - gap,
            rangeRect.bottom
        )
        // Draw middle
        canvas.drawRect(middleRect, middlePaint)
        Log.d("CutRangeSeekBarView", "draw: ${rangeRect}")

        // The shade covers the full height, from each edge of the view to the nearer edge of the
        // range.
        canvas.drawRect(
            0f, 0f, rangeRect.left, measuredHeight.toFloat(), shadePaint
        )
        canvas.drawRect(
            rangeRect.right, 0f, measuredWidth.toFloat(), measuredHeight.toFloat(), shadePaint
        )

    }

    fun getProcessLineWidth(): Float {
        return processLineWidth
    }

    /**
     * Returns the live rect rather than a copy, so a caller that changes it moves the range.
     */
    fun getRangeSeekBaRect(): RectF {
        return rangeRect
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val width: Int = this.measuredWidth
        val height: Int = this.measuredHeight

        // Every size change resets the selection to the whole view and discards earlier
        // setSlidingLeft or setSlidingRight calls.
        rangeRect.set(
            0f,
            0f,
            measuredWidth.toFloat(),
            measuredHeight.toFloat()
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The result of super is ignored; returning true for every action keeps the rest of the
        // gesture coming to this view.
        super.onTouchEvent(event)
        if (!movable) {
            return false
        }

        val x = event.x
        val y = event.y
        // 记录当前滑块需要操作类型。
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                Log.d("CutRangeSeekBarView", "isSelectedControllerPoint: $x")
                touchState = isSelectedControllerPoint(x, y)
                lastRangeRect.set(rangeRect)
                Log.d("CutRangeSeekBarView", "onTouchEvent: $x $y $leftHandleRect")
                Log.d("CutRangeSeekBarView", "onTouchEvent: $x $y $rightHandleRect")
                Log.d("CutRangeSeekBarView", "onTouchEvent: $touchState")
            }

            MotionEvent.ACTION_MOVE -> {
                if (touchState == touchLeftId) {
                    // The left edge follows the finger and pulls the line with it; the clamps
                    // below fix the edge if it leaves the view or comes too near the right handle.
                    rangeRect.left = x
                    progressX = x
                }
                if (touchState == touchRightId) {
                    rangeRect.right = x

                }
                if (touchState == touchRangeId) {
                    // The range moves by the finger delta only if both edges stay inside the view.
                    // Example: width 1000, range 100 to 600, previous x 300, new x 350 gives 150
                    // to 650, while a step that would put the right edge at 1010 is dropped. The
                    // line then snaps to the left edge.
                    if (rangeRect.left + (x - lastTouchX) < 0 ||
                        rangeRect.right + (x - lastTouchX) > measuredWidth
                    ) {
                    } else {
                        rangeRect.left += (x - lastTouchX)
                        rangeRect.right += (x - lastTouchX)
                    }
                    progressX = rangeRect.left
                }

                if (touchState == touchProgressId) {
                    Log.d("CutRangeSeekBarView", "moveRange: \u79fb\u52a8\u8fdb\u5ea6\u7ebf $progressX")
                    rangeMoving = false
                    progressX = x
                }

                var diff = SizeUtils.dp2px(15f)

                // 左滑块不能超出左边
                if (rangeRect.left < 0) {
                    rangeRect.left = 0f
                }

                // 右滑块不能超出右边
                if (rangeRect.right > measuredWidth.toFloat()) {
                    rangeRect.right = measuredWidth.toFloat()
                }

                // 左右滑块之间至少保留 15dp，否则恢复上一次的位置
                if (rangeRect.right - diff <= rangeRect.left) {
                    rangeRect.right = lastRangeRect.right
                    rangeRect.left = lastRangeRect.left
                }

                // left drag progress more than left handler
                if (progressX < rangeRect.left) {
                    progressX = rangeRect.left
                }

                // right drag progress more than right handler
                if (progressX > rangeRect.right) {
                    progressX = rangeRect.right
                }

                // left and range listener
                rangeListener?.onRangeChanged(
                    rangeRect.left / width,
                    rangeRect.right / width,
                    touchState == touchLeftId || touchState == touchRangeId,
                    touchState == touchRightId
                )

                Log.d("CutRangeSeekBarView", "moveRange: $progressX")
                invalidate()
                // Set range rect
                lastRangeRect.set(rangeRect)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                leftPaint.color = Color.parseColor(colorActive)
                rightPaint.color = Color.parseColor(colorActive)
                invalidate()

                rangeMoving = true
                // Only a gesture that started on the line while a listener was set gets this final
                // report; the flag is cleared first, so onProgressTouched receives false.
                if (progressTouched) {
                    progressTouched = false
                    rangeMoving = false
                    progressListener?.let {
                        // On release the pixel x and the fraction are passed with move=true.
                        val offset = (progressX - rangeRect.left) / rangeRect.width()
                        it.onProgressChanged(progressX, offset, true)
                        it.onProgressTouched(progressTouched)
                    }
                }
            }
        }
        lastTouchX = x
        lastTouchY = y
        return true
    }

    /// Set slide progress.
    /// - parameter offset: 0.0-1.0
    fun setProgress(offset: Float) {
        // The offset scales the range width. Example: left 100, range width 400, offset 0.5
        // gives 300.
        val realOffset = rangeRect.left + offset * rangeRect.width()
        // An unchanged position skips the redraw. No clamp is applied here; draw pulls a value
        // below the left edge back to it.
        if (realOffset == progressX) return
        progressX = realOffset
        Log.d("CutRangeSeekBarView", "setProgress: ${realOffset}")
        invalidate()
    }

    /// Set left slide offset.
    /// - parameter offset: 0.0-1.0
    fun setSlidingLeft(offset: Float) {
        // The fraction is of the view width, not of the range, and the line moves to the new left
        // edge. Before layout the width is 0, so the edge becomes 0, and the next onSizeChanged
        // resets it anyway.
        val realOffset = offset * width
        rangeRect.left = realOffset
        progressX = realOffset
        Log.d("CutRangeSeekBarView", "setSlidingLeft: ${realOffset}")
        invalidate()
    }

    /// Set right slide offset.
    /// - parameter offset: 0.0-1.0
    fun setSlidingRight(offset: Float) {
        val realOffset = offset * width
        rangeRect.right = realOffset
        invalidate()
    }

    /// Set the view listener in range changes.
    fun setViewOnListener(rangeChangeListener: RangeChangeListener?) {
        rangeListener = rangeChangeListener
    }

    fun setProgressLineViewOnListener(listener: ProgressLineListener?) {
        progressListener = listener
    }

    /// Set width of progress line.
    fun setProcessLineWidth(processLineWidth: Float) {
        // Only the width of the line's rectangle changes: progressPaint keeps the stroke width set
        // in the constructor, and nothing is redrawn until the next invalidate.
        this.processLineWidth = processLineWidth
    }

    fun setIsMove(value: Boolean) {
        movable = value
    }

    /// Slide range change listener.
    interface RangeChangeListener {
        fun onRangeChanged(
            leftOffset: Float,
            rightOffset: Float,
            isFromLeft: Boolean,
            isFromRight: Boolean
        )
    }

    /// Progress line listener.
    interface ProgressLineListener {
        fun onProgressChanged(posX: Float, offset: Float, move: Boolean)
        fun onProgressTouched(touched: Boolean)
    }

    /// The names the screens use for the two listeners above (set with setViewOnListener / setProgressLineViewOnListener).
    interface CutRangeListener : RangeChangeListener {
        fun onCutRangeChanged(startRatio: Float, endRatio: Float, isStartDrag: Boolean, isEndDrag: Boolean)
        /**
         * The default method passes each range callback on unchanged, so an implementer only
         * writes onCutRangeChanged.
         */
        override fun onRangeChanged(leftOffset: Float, rightOffset: Float, isFromLeft: Boolean, isFromRight: Boolean) =
            onCutRangeChanged(leftOffset, rightOffset, isFromLeft, isFromRight)
    }

    interface SeekListener : ProgressLineListener {
        fun onTrackingChanged(isTracking: Boolean)
        fun onRangeSeek(startRatio: Float, endRatio: Float, isStart: Boolean)
        /**
         * The pixel x arrives as startRatio and the fraction within the range as endRatio;
         * OnRangeChangeListener maps them the same way to leftValue and rightValue.
         */
        override fun onProgressChanged(posX: Float, offset: Float, move: Boolean) = onRangeSeek(posX, offset, move)
        override fun onProgressTouched(touched: Boolean) = onTrackingChanged(touched)
    }

    interface OnRangeChangeListener : ProgressLineListener {
        fun onProgress(leftValue: Float, rightValue: Float, onDragging: Boolean)
        fun onDraggingChanged(onDragging: Boolean)
        override fun onProgressChanged(posX: Float, offset: Float, move: Boolean) = onProgress(posX, offset, move)
        override fun onProgressTouched(touched: Boolean) = onDraggingChanged(touched)
    }

    val colorProgress = "#FF99A3"

    private var shadePaint: Paint

    // 默认颜色。
    val colorActive = "#FD6656"
    /**
     * Applied to a handle while it is held; touch up and cancel restore colorActive.
     */
    val colorSelected = "#FF902A"

}
