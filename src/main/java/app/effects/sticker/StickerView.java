/*
 * Keeps the sticker's placement in one Matrix that maps bitmap pixels to view coordinates, and
 * drawing, hit-testing and gestures all go through it. A touch-down picks a mode by testing the
 * edit controls first and the body second. Later move events then translate the matrix for DRAG,
 * or scale and rotate it about the sticker centre for ZOOM. Delete, duplicate and select are
 * handed to the OperationListener, which has to be set before the first touch that hits a control
 * or the body.
 */
package app.effects.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * One sticker on the editor canvas. The view fills the canvas and draws the sticker bitmap through
 * a matrix. In edit mode it shows the sticker's frame with three controls: delete at the top left,
 * duplicate at the top right and resize/rotate at the bottom right. Dragging the body moves the
 * sticker; touches outside it go to the views beneath.
 */
public class StickerView extends View implements SelectableItem {
    /**
     * NONE holds between gestures, DRAG while the body moves, and ZOOM while the bottom-right
     * control scales and rotates.
     */
    private static final int NONE = 0, DRAG = 1, ZOOM = 2;

    private final Matrix matrix = new Matrix();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint controlPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint letterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Radius of a control circle in pixels: 12 dp, so 36 px at density 3; hit-testing allows 1.5
     * times this.
     */
    private final float radius;
    private Bitmap bitmap;
    /**
     * Set once place() has fitted the bitmap, and cleared by a new bitmap so that bitmap is fitted
     * again.
     */
    private boolean placed;
    private boolean inEdit;
    private OperationListener operationListener;
    private int mode = NONE;
    /**
     * The last touch point for DRAG, and the last distance and angle from the centre for ZOOM, so
     * each move applies only the change since the previous event.
     */
    private float lastX, lastY, lastDistance, lastAngle;

    public StickerView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        radius = 12 * density;
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        controlPaint.setColor(Color.rgb(33, 150, 243));
        letterPaint.setColor(Color.WHITE);
        letterPaint.setTextSize(14 * density);
        letterPaint.setTextAlign(Paint.Align.CENTER);
        letterPaint.setFakeBoldText(true);
    }

    public void setImageResource(int resId) {
        // A resource that fails to decode gives a null bitmap, and the view then draws nothing and
        // ignores touches.
        setImageBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Clearing placed makes the new bitmap be refitted, which drops any drag, zoom or rotation
        // of the previous one.
        placed = false;
        place();
        invalidate();
    }

    @Override
    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    // Centres the sticker, scaled to fit within half of the view, once the view has a size.
    private void place() {
        // Returns early before layout, because a zero width would give a zero scale; onSizeChanged
        // or onDraw calls it again later.
        if (placed || bitmap == null || getWidth() == 0) return;
        // Example: a 200x100 bitmap in a 1000x800 view gives min(500/200, 400/100) = 2.5, so it is
        // drawn at 500x250.
        float scale = Math.min(getWidth() / 2f / bitmap.getWidth(), getHeight() / 2f / bitmap.getHeight());
        matrix.setScale(scale, scale);
        // Centres by splitting the leftover space: ((1000-500)/2, (800-250)/2) = (250, 275).
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        placed = true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Fits only on the first usable size; later size changes keep the current matrix because
        // placed stays true.
        place();
    }

    // The sticker's corners on the view: top left, top right, bottom right, bottom left.
    private float[] corners() {
        // Packed as x,y pairs so mapPoints transforms them in place; callers check first that
        // bitmap is non-null.
        float[] points = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) return;
        // Fits a bitmap that arrived while the view had no size; once placed, this does nothing.
        place();
        canvas.drawBitmap(bitmap, matrix, null);
        if (!inEdit) return;
        float[] p = corners();
        // Joins each corner to the next one, and % 8 wraps the last edge from bottom left back to
        // top left.
        for (int i = 0; i < 8; i += 2) {
            canvas.drawLine(p[i], p[i + 1], p[(i + 2) % 8], p[(i + 3) % 8], framePaint);
        }
        // The controls sit on the mapped corners, so they follow rotation and scale along with the
        // frame.
        drawControl(canvas, p[0], p[1], "X");
        drawControl(canvas, p[2], p[3], "+");
        drawControl(canvas, p[4], p[5], "\u2198");
    }

    private void drawControl(Canvas canvas, float x, float y, String letter) {
        canvas.drawCircle(x, y, radius, controlPaint);
        // Moves the baseline down by half of ascent plus descent (ascent is negative), which
        // centres the glyph vertically on the circle.
        canvas.drawText(letter, x, y - (letterPaint.ascent() + letterPaint.descent()) / 2, letterPaint);
    }

    private boolean near(float x, float y, float cx, float cy) {
        // The touch target reaches 1.5 times the drawn radius, 18 dp, so the small circles are
        // easier to hit.
        return Math.hypot(x - cx, y - cy) <= radius * 1.5f;
    }

    private boolean onBody(float x, float y) {
        // Maps the touch back into bitmap pixels so the test works at any rotation; if the matrix
        // cannot be inverted, invert leaves the identity and the raw point is tested.
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        // The bounds are inclusive, so a touch exactly on an edge counts as the body.
        return point[0] >= 0 && point[1] >= 0 && point[0] <= bitmap.getWidth() && point[1] <= bitmap.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a bitmap the gesture is declined, so touches fall through to the views beneath.
        if (bitmap == null) return false;
        float x = event.getX(), y = event.getY();
        float[] p = corners();
        // The midpoint of the top-left and bottom-right corners is the centre at any rotation;
        // scaling and rotation pivot here.
        float cx = (p[0] + p[4]) / 2, cy = (p[1] + p[5]) / 2;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Controls are tested before the body and only in edit mode, so a corner that
                // overlaps the body still counts as the control; when circles overlap on a small
                // sticker, the order delete, duplicate, resize decides which one wins.
                if (inEdit && near(x, y, p[0], p[1])) {
                    operationListener.onDelete();
                } else if (inEdit && near(x, y, p[2], p[3])) {
                    operationListener.onDuplicate(this);
                } else if (inEdit && near(x, y, p[4], p[5])) {
                    // Records the starting distance and angle from the centre so that moves scale
                    // and rotate by the change.
                    mode = ZOOM;
                    lastDistance = (float) Math.hypot(x - cx, y - cy);
                    lastAngle = (float) Math.toDegrees(Math.atan2(y - cy, x - cx));
                } else if (onBody(x, y)) {
                    mode = DRAG;
                    lastX = x;
                    lastY = y;
                    operationListener.onSelect(this);
                } else {
                    // Declining the down lets it reach the next view, and then no further events
                    // of this gesture arrive here.
                    return false;
                }
                // Delete and duplicate also consume the down but leave mode unchanged, so the
                // moves that follow only redraw.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    // postTranslate works in view space, so the drag follows the finger whatever
                    // the rotation.
                    matrix.postTranslate(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                } else if (mode == ZOOM) {
                    float distance = (float) Math.hypot(x - cx, y - cy);
                    float angle = (float) Math.toDegrees(Math.atan2(y - cy, x - cx));
                    // Example: moving the handle from 100 px to 150 px from the centre scales by
                    // 1.5; a zero distance is skipped, which avoids dividing by zero or collapsing
                    // the matrix.
                    if (lastDistance > 0 && distance > 0) matrix.postScale(distance / lastDistance, distance / lastDistance, cx, cy);
                    // When atan2 wraps from 179 to -179 degrees, the delta of -358 is the same
                    // turn as +2, so no jump shows.
                    matrix.postRotate(angle - lastAngle, cx, cy);
                    lastDistance = distance;
                    lastAngle = angle;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cancel resets too, because a later gesture that starts on duplicate leaves mode
                // unchanged and would otherwise carry on a stale drag.
                mode = NONE;
                return true;
        }
        // Other actions, such as a second finger going down, are consumed without effect.
        return true;
    }

    /**
     * Reports the controls and taps of this sticker to the editor.
     */
    public interface OperationListener {
        /**
         * Unlike the other two callbacks it carries no view, so the receiver has to track which
         * sticker is active.
         */
        void onDelete();

        void onSelect(StickerView view);

        /**
         * Called on a down on the top-right control; this view keeps its own matrix and edit
         * state.
         */
        void onDuplicate(StickerView view);
    }
}
