/*
 * Wraps a content view from the subclass in a frame that the user can drag, rotate, flip and
 * delete on screen. init insets the content view by half a button width on each side. It then lays
 * three 40dp buttons over its corners: delete top-right, flip top-left and rotate bottom-right.
 * Touches on the frame itself move it by the change in raw screen coordinates between events.
 * Touches on the bottom-right button rotate it about a centre captured on ACTION_DOWN. Each touch
 * shows the buttons through setControlItemsHidden, which also calls the subclass's removeBorder.
 */
package com.pelrador.mirrorpotoframes.nagmnimadhvi;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public abstract class StickerView extends FrameLayout {
    public static final String TAG = "StickerView";
    /**
     * Edge length of each corner button in dp; half of it is also the inset around the main view,
     * so each button is centred on one of its corners.
     */
    private static final int BUTTON_SIZE_DP = 40;
    private static final int SELF_SIZE_DP = 100;
    private ImageView iv_delete, iv_scale, iv_flip;
    /**
     * Pivot for rotation in raw screen pixels, written on ACTION_DOWN of the rotate button and
     * read on every following ACTION_MOVE.
     */
    public double centerX, centerY;
    /**
     * Shows the buttons while this view has focus and hides them, with the matching removeBorder
     * call, once focus is lost.
     */
    private View.OnFocusChangeListener mFousLisetner = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                setControlItemsHidden(false);
            } else {
                setControlItemsHidden(true);
            }
        }
    };
    // Rotates the sticker around its centre so that it follows the finger.
    private View.OnTouchListener mTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Any touch on the rotate button brings the buttons back into view.
            setControlItemsHidden(false);
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_UP: {
                    break;
                }
                case MotionEvent.ACTION_DOWN: {
                    // The start point is stored, but the angle below comes only from the current
                    // point and the centre.
                    rotate_orgX = event.getRawX();
                    rotate_orgY = event.getRawY();

                    // Adds the parent's offset, this view's offset inside the parent and half the
                    // width to get the centre in the same frame as getRawX.
                    centerX = ((View) getParent()).getX() + getX() + getWidth() / 2f;
                    int statusbarheight = 0;
                    // Looks up the platform status bar height by name; if the id is not found it
                    // is 0 and no height is added. The height is added because getRawY counts from
                    // the top of the screen, above the status bar.
                    int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                    if (resourceId > 0) {
                        statusbarheight = getResources().getDimensionPixelSize(resourceId);
                    }
                    centerY = ((View) getParent()).getY() + getY() + (double) statusbarheight + getHeight() / 2f;
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    rotate_newX = event.getRawX();
                    rotate_newY = event.getRawY();

                    // Angle of the finger around the centre in degrees, from -180 to 180; because
                    // screen Y grows downward, angles increase clockwise. Example: a finger 100px
                    // right of and 100px below the centre gives atan2(100, 100) = 45°, so the
                    // rotation below is 0.
                    double angle_newX_newY = Math.atan2(event.getRawY() - centerY, event.getRawX() - centerX) * 180.0 / Math.PI;

                    // The 45° offset makes the sticker unrotated when the finger sits diagonally
                    // down-right of the centre, where the rotate button rests on a square sticker.
                    setRotation((float) angle_newX_newY - 45f);
                    // Subclass hook, called once per move step after the new rotation is set.
                    onRotating();

                    rotate_orgX = rotate_newX;
                    rotate_orgY = rotate_newY;

                    postInvalidate();
                    requestLayout();

                    break;
                }
            }
            // Returning true claims the gesture, so the MOVE events that follow keep arriving
            // here.
            return true;
        }
    };


    public StickerView(Context context) {
        super(context);
        init(context);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        iv_scale = new ImageView(context);
        iv_delete = new ImageView(context);
        iv_flip = new ImageView(context);
        iv_scale.setImageResource(R.drawable.ic_zoominout);
        iv_delete.setImageResource(R.drawable.remove);
        iv_flip.setImageResource(R.drawable.flip);

        setTag("DraggableViewGroup");
        iv_scale.setTag("iv_scale");
        iv_delete.setTag("iv_delete");
        iv_flip.setTag("iv_flip");

        // Example at 320 dpi: 40dp becomes 80px, so the margin is 40px.
        int margin = convertDpToPixel(BUTTON_SIZE_DP, getContext()) / 2;
        int selfSize = convertDpToPixel(SELF_SIZE_DP, getContext());
        // The sticker's own params wrap its children and centre it in a FrameLayout parent.
        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params1.gravity = Gravity.CENTER;
        // The main view fills the frame minus the margin on every side, which leaves room for half
        // of each corner button outside it.
        FrameLayout.LayoutParams params3 = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params3.gravity = Gravity.CENTER;
        params3.setMargins(margin, margin, margin, margin);
        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params2.setMargins(margin, margin, margin, margin);
        // Bottom-right slot for the rotate button; params5 and params6 below place delete
        // top-right and flip top-left.
        FrameLayout.LayoutParams params4 = new FrameLayout.LayoutParams(convertDpToPixel(BUTTON_SIZE_DP, getContext()), convertDpToPixel(BUTTON_SIZE_DP, getContext()));
        params4.gravity = Gravity.BOTTOM | Gravity.RIGHT;

        FrameLayout.LayoutParams params5 = new FrameLayout.LayoutParams(convertDpToPixel(BUTTON_SIZE_DP, getContext()), convertDpToPixel(BUTTON_SIZE_DP, getContext()));
        params5.gravity = Gravity.TOP | Gravity.RIGHT;

        FrameLayout.LayoutParams params6 = new FrameLayout.LayoutParams(convertDpToPixel(BUTTON_SIZE_DP, getContext()), convertDpToPixel(BUTTON_SIZE_DP, getContext()));
        params6.gravity = Gravity.TOP | Gravity.LEFT;

        setLayoutParams(params1);
        // Added first so it draws beneath the buttons, since later FrameLayout children draw on
        // top.
        addView(getMainView(), params3);

        addView(iv_delete, params5);
        addView(iv_flip, params6);
        addView(iv_scale, params4);
        // Dragging is bound to the frame and rotation to the bottom-right button. A touch that
        // lands on a button is handled by that button, not by the drag listener.
        setOnTouchListener(mdragListener);
        iv_scale.setOnTouchListener(mTouchListener);

        iv_delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A sticker without a parent has nothing to be removed from, so the click does
                // nothing.
                if (getParent() != null) {
                    ((ViewGroup) getParent()).removeView(StickerView.this);
                }
            }
        });
        iv_flip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                View v1 = getMainView();
                // Toggles the Y-axis rotation between 0 and -180: any value other than -180
                // becomes -180. Only the main view turns, so the buttons stay readable.
                final float f = v1.getRotationY() == -180 ? 0 : -180;
                v1.setRotationY(f);
                v1.invalidate();
                requestLayout();
            }
        });
    }

    /**
     * True only while the main view's Y rotation is exactly -180, which is the value the flip
     * button sets.
     */
    public boolean isFlip() {
        return getMainView().getRotationY() == -180;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * Moves the sticker by the raw-coordinate change since the last event. Example: DOWN at
     * (200,300) and MOVE to (215,290) shift X by +15 and Y by -10, and (215,290) becomes the new
     * origin.
     */
    private View.OnTouchListener mdragListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            setControlItemsHidden(false);
            // The tag "DraggableViewGroup" is set on this view in init, so only touches delivered
            // for the sticker itself are moved.
            if (v.getTag().equals("DraggableViewGroup")) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        move_orgX = event.getRawX();
                        move_orgY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float offsetX = event.getRawX() - move_orgX;
                        float offsetY = event.getRawY() - move_orgY;

                        // Raw coordinates are used so moving the view does not change how the next
                        // delta is measured.
                        setX(getX() + offsetX);
                        setY(getY() + offsetY);

                        move_orgX = event.getRawX();
                        move_orgY = event.getRawY();
                        break;
                }
            }
            return true;
        }
    };

    /**
     * Start at -1 and are overwritten on ACTION_DOWN before any MOVE reads them.
     */
    public float move_orgX = -1, move_orgY = -1, rotate_newX = -1, rotate_newY = -1, rotate_orgX = -1, rotate_orgY = -1;

    private double getLength(double x1, double y1, double x2, double y2) {
        return Math.sqrt(Math.pow((x2 - x1), 2) + Math.pow((y2 - y1), 2));
    }

    /**
     * Empty by default; subclasses override it to react after each rotation step.
     */
    public void onRotating() {
    }

    public void onScaling(boolean scaleUp) {
    }

    private float[] getRelativePos(float absX, float absY) {
        return new float[]{absX - ((View) getParent()).getX(), absY - ((View) getParent()).getY()};
    }

    /**
     * INVISIBLE keeps the buttons' layout space, so the main view does not shift when they hide.
     * The removeBorder argument is always the opposite of isHidden.
     */
    public void setControlItemsHidden(boolean isHidden) {
        if (isHidden) {
            iv_scale.setVisibility(View.INVISIBLE);
            iv_delete.setVisibility(View.INVISIBLE);
            iv_flip.setVisibility(View.INVISIBLE);
            removeBorder(false);
        } else {
            iv_scale.setVisibility(View.VISIBLE);
            iv_delete.setVisibility(View.VISIBLE);
            iv_flip.setVisibility(View.VISIBLE);
            removeBorder(true);
        }
    }

    /**
     * Called once in init, during construction, and again by the flip button and isFlip, which act
     * on the returned view. It must therefore return the same instance that init added.
     */
    public abstract View getMainView();

    public View getImageViewFlip() {
        return iv_flip;
    }

    public abstract void removeBorder(boolean remove);

    private class BorderView extends View {
        public BorderView(Context context) {
            super(context);
        }

        public BorderView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public BorderView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
            Rect rect = new Rect();
            rect.left = getLeft() - params.leftMargin;
            rect.top = getTop() - params.topMargin;
            rect.right = getRight() - params.rightMargin;
            rect.bottom = getBottom() - params.bottomMargin;
            Paint p = new Paint();
            p.setStrokeWidth(6f);
            p.setColor(Color.WHITE);
            p.setStyle(Paint.Style.STROKE);
            canvas.drawRect(rect, p);
        }
    }

    /**
     * Scales dp by densityDpi / 160 and truncates to int. Examples: 40dp at 480 dpi gives 120px,
     * and 100dp at 240 dpi gives 150px.
     */
    private static int convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = dp * (metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
        return (int) px;
    }
}
