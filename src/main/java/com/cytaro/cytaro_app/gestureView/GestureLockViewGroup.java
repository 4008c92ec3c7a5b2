/*
 * Turns a finger drag over a square grid of dots into an ordered string of dot ids and reports it
 * through GestureLockListener. The first measure pass builds gridSize×gridSize GestureDotView
 * children placed with RelativeLayout rules. Touch events then hit-test those children, append
 * each newly touched id to chosen, extend path through the dot centres and keep the finger
 * position for a trailing segment; dispatchDraw draws all of this over the children. On lift,
 * method and stage decide whether the string is stored as answer, compared with it or handed
 * straight to the listener. The paint colour and dot modes show the outcome until the next
 * touch-down resets them.
 */
package com.cytaro.cytaro_app.gestureView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.cytaro.cytaro_app.R;

public class GestureLockViewGroup extends RelativeLayout {

    private int defaultFlag = 1;

    private GestureLockListener listener;
    private GestureDotView[] gestureDots;
    private Paint paint;
    private Path path;
    private int sideLength; // 容器邊長
    private int height; // 容器高度

    private int lastX; // 每畫完一個圈，記錄圈圈的圓心x
    private int lastY; // 每畫完一個圈，記錄圈圈的圓心y

    private int counter = 0; 
    private int gridSize = 3; // 幾乘三的手勢密碼
    private String answer = ""; // 正確手勢名
    private String chosen = "";  // 代入的手勢名
    private int lockViewWidth; // 圈圈直徑
    private int margin = 30; // 圈圈間隔
    private int normalColor = 0xFF939090;
    private int touchColor = 0x7FFF9224;
    private int lineColor = 0xFFFF9224;
    private int errorColor = 0xFFFF0000;
    private int successColor = 0x7FFF0000;
    private Point currentPoint = new Point();
    /**
     * 0 selects the two-stage set-and-confirm flow and 1 hands each string straight to the
     * listener; any other value reports nothing on lift.
     */
    private int method = 0;
    /**
     * Used only by method 0: at 0 the next valid gesture becomes answer, at 1 it is compared with
     * answer; only resetStage moves it back to 0.
     */
    private int stage = 0;
    private int limit = 5;

    public GestureLockViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureLockViewGroup(Context context, AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.GestureLockViewGroup, defStyle, 0);
        // Only attributes that actually have a value are visited, so unset fields keep the
        // defaults declared above.
        int n = a.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);
            // attr is the attribute's position within the styleable array
            switch (attr) {
                // These case numbers follow the attribute order in the styleable declaration, so
                // changing that order changes which field each entry sets.
                case 0:
                    errorColor = a.getColor(attr, errorColor);
                    break;
                case 1:
                    successColor = a.getColor(attr, successColor);
                    break;
                case 2:
                    lineColor = a.getColor(attr, lineColor);
                    break;
                case 3:
                    touchColor = a.getColor(attr, touchColor);
                    break;
                case 4:
                    normalColor = a.getColor(attr, normalColor);
                    break;
                case 5:
                    gridSize = a.getInt(attr, 3);
                    break;
            }
        }

        a.recycle();

        // onMeasure later replaces this width with 5% of the dot diameter, once that diameter is
        // known.
        int strokeWidth = (int) (2);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // Initial line colour; every move event replaces it with lineColor.
        paint.setColor(Color.parseColor("#aaffffff"));
        path = new Path();
    }

    /**
     * Returns the first dot whose inset hit box holds (x, y), or null when the finger is between
     * dots; gestureDots exists only after the first measure pass.
     */
    private GestureDotView findDotAt(int x, int y) {
        for (GestureDotView dot : gestureDots) {
            if (isTouchInside(dot, x, y))
                return dot;
        }
        return null;
    }

    private boolean isTouchInside(View v, int x, int y) {
        // The hit box is inset by 15% of the dot diameter on every side; with a 240 px dot at left
        // 60, x must lie in 96..264.
        int inner = (int) (lockViewWidth * 0.15);
        return x >= v.getLeft() + inner &&
                x <= v.getRight() - inner &&
                y >= v.getTop() + inner &&
                y <= v.getBottom() - inner;
    }

    private void markChosenLeave() {
        for (GestureDotView dot : gestureDots) {
            // Dots are matched by the decimal text of their id inside chosen.
            if (chosen.contains(String.valueOf(dot.getId())))
                dot.setMode(GestureDotView.DotStatus.STATUS_LEAVE);
        }
    }

    private boolean isAnswerMatch() {
        // Checking the length first keeps charAt in range for both strings; the result equals an
        // exact string comparison.
        if (answer.length() != chosen.length())
            return false;
        for (int i = 0; i < answer.length(); i++) {
            if (answer.charAt(i) != chosen.charAt(i))
                return false;
        }
        return true;
    }

    public void showSuccess() {
        // Colours the path for success and gives the chosen dots the LEAVE look, the same look
        // markChosenLeave gives on error.
        paint.setColor(successColor);
        for (GestureDotView dot : gestureDots) {
            if (chosen.contains(String.valueOf(dot.getId())))
                dot.setMode(GestureDotView.DotStatus.STATUS_LEAVE);
        }
        invalidate();
    }

    public void reset() {
        // Clears everything a gesture leaves behind: the id string, the drawn path and every dot's
        // mode. answer and stage survive, so a confirm step can follow.
        chosen = "";
        path.reset();
        for (GestureDotView dot : gestureDots)
            dot.setMode(GestureDotView.DotStatus.STATUS_NONE_TOUCH);
        invalidate();
    }

    public void resetStage() {
        // Makes the next valid gesture in method 0 become the new answer again.
        stage = 0;
    }
    @Override
    public void dispatchDraw(Canvas canvas) {
        // Children draw first, so the path and the trailing segment appear on top of the dots.
        super.dispatchDraw(canvas);

        if (path != null) {
            canvas.drawPath(path, paint);
        }

        // Trailing segment from the last reached dot centre to the finger; after a lift
        // currentPoint equals that centre, so the segment has zero length.
        if (chosen.length() > 0 && lastX != 0 && lastY != 0)
            canvas.drawLine(lastX, lastY, currentPoint.x, currentPoint.y, paint);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) { //計算寬，高
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        sideLength = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);

        // Squares the container to the shorter side; sideLength drives every size below.
        sideLength = sideLength < height ? sideLength : height;
        height = sideLength;

        // The grid is built only once; later passes, including those from the requestLayout on
        // each touch, only refresh sideLength and height.
        if (gestureDots == null) {
            gestureDots = new GestureDotView[gridSize * gridSize];
            // These sizes fill the square exactly: a row is margin + gridSize × (diameter +
            // margin) with margin = diameter/4, which equals diameter × (5·gridSize+1)/4. For side
            // 960 and gridSize 3: diameter 4·960/16 = 240, margin 60, and 60 + 3×300 = 960.
            lockViewWidth = (int) (4 * sideLength * 1.0f / (gridSize * 5 + 1));
            margin = (int) (lockViewWidth * 0.25);
            paint.setStrokeWidth(lockViewWidth * 0.05f);
            Log.i("AcmeGestureLock", "mGestureLockViewWidth = " + lockViewWidth);

            for (int i = 0; i < gestureDots.length; i++) {
                // The constructor order is normal, touch, touch-inner, leave-inner, leave, so
                // touched dots get a lineColor centre and LEAVE dots get a successColor ring with
                // an errorColor centre.
                gestureDots[i] = new GestureDotView(getContext(), normalColor, touchColor, lineColor, errorColor, successColor);
                // Ids start at 1 and rise in reading order; they are the text collected in chosen
                // and the anchors for the RIGHT_OF and BELOW rules below.
                gestureDots[i].setId(i + 1);
                RelativeLayout.LayoutParams lockerParams = new RelativeLayout.LayoutParams(
                        lockViewWidth, lockViewWidth);
                // Every column after the first sits right of its left neighbour, and every row
                // after the first sits below the dot one row up; dot 0 has no rule and takes the
                // top-left corner.
                if (i % gridSize != 0) {
                    lockerParams.addRule(RelativeLayout.RIGHT_OF, gestureDots[i - 1].getId());
                }
                if (i > gridSize - 1) {
                    lockerParams.addRule(RelativeLayout.BELOW, gestureDots[i - gridSize].getId()); //each item below
                }
                int bottomMargin = margin;
                // Only the first row gets a top margin and only the first column a left one, so
                // each gap between dots is a single right or bottom margin.
                int topMargin = i >= 0 && i < gridSize ? margin : 0;
                int leftMargin = i % gridSize == 0 ? margin : 0;
                int rightMargin = margin;
                lockerParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
                gestureDots[i].setMode(GestureDotView.DotStatus.STATUS_NONE_TOUCH);
                addView(gestureDots[i], lockerParams);
            }
            Log.e("AcmeGestureLock", "mWidth = " + sideLength + " ,  mGestureViewWidth = " + lockViewWidth
                    + " , mMarginBetweenLockView = " + margin);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        requestLayout();

        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A new touch wipes the previous gesture and its error or success colouring.
                reset();
                break;
            case MotionEvent.ACTION_MOVE:
                // setAlpha after setColor overrides that colour's alpha, so the line is drawn at
                // 50 of 255.
                paint.setColor(lineColor);
                paint.setAlpha(50);
                GestureDotView dot = findDotAt(x, y);
                if (dot != null) {
                    int id = dot.getId();
                    // Each dot is added once per gesture; passing over it again changes nothing.
                    if (!chosen.contains(String.valueOf(id))) {
                        chosen += String.valueOf(id);
                        dot.setMode(GestureDotView.DotStatus.STATUS_TOUCH);
                        // Centre of the dot in this container's coordinates; for example, left 60
                        // and right 300 give 30 + 150 = 180.
                        lastX = (dot.getLeft() / 2 + dot.getRight() / 2);
                        lastY = (dot.getTop() / 2 + dot.getBottom() / 2);
                        // The first dot starts the path, and each later dot adds a straight
                        // segment from the previous centre.
                        if (chosen.length() == 1)
                            path.moveTo(lastX, lastY);
                        else
                            path.lineTo(lastX, lastY);
                    }
                }
                // Updated on every move, even between dots, so the trailing segment follows the
                // finger.
                currentPoint.x = x;
                currentPoint.y = y;
                break;
            case MotionEvent.ACTION_UP:
                // Fewer than four dots is rejected whatever the method or stage. listener is
                // called with no null check, so setOnGestureLockViewListener must be called before
                // the first lift.
                if (chosen.length() >= 4) {
                    switch (method) {
                        case 0:
                            // The first valid gesture becomes answer and is reported as accepted;
                            // stage then stays at 1 through later matches and mismatches until
                            // resetStage.
                            if (stage == 0) {
                                answer = chosen;
                                listener.onComplete(chosen, true);
                                stage++;
                            } else if (stage == 1) {
                                // On a match onComplete gets true. On a mismatch the path turns
                                // errorColor, the chosen dots show LEAVE and onError is called,
                                // while answer is kept for the next try.
                                if (isAnswerMatch()) {
                                    listener.onComplete(chosen, isAnswerMatch());
                                } else {
                                    paint.setColor(errorColor);
                                    markChosenLeave();
                                    listener.onError("兩次手勢不同，請重新設定。");
                                }
                            }
                            break;
                        case 1:
                            // No comparison happens in this mode; the listener receives the raw
                            // string with isOk false, and answer is neither stored nor read.
                            listener.onComplete(chosen, false);
                    }
                } else {
                    paint.setColor(errorColor);
                    markChosenLeave();
                    listener.onError("至少須連接四個點");
                }

                Log.i("AcmeGestureLock", "mChoose2 length = " + chosen.length());
                Log.i("AcmeGestureLock", "mAnswer2 length = " + answer.length());
                // The colour the outcome chose is kept, but its alpha is set to 50.
                paint.setAlpha(50);
                currentPoint.x = lastX;
                currentPoint.y = lastY;
                break;
        }
        invalidate();
        // Consuming every event, including ACTION_DOWN, keeps the MOVE and UP events of the same
        // gesture coming to this view.
        return true;
    }

    //1:login 0: register
    public void setMethod(int method) {
        this.method = method;
    }

    public void setOnGestureLockViewListener(GestureLockListener listener) {
        this.listener = listener;
    }

    /**
     * Both callbacks come from onTouchEvent on lift: onComplete with the id string and a flag,
     * onError with a message for display.
     */
    public interface GestureLockListener {
        void onComplete(String serialCode, boolean isOk);
        void onError(String msg);
    }
}
