/*
 * Custom TextureView that draws RGB frames, turned into Bitmaps by RGB2BItmap, onto its Surface,
 * and lets the user pan and pinch-zoom it. drawBitmap runs on the caller's thread and locks a
 * hardware canvas. Only when the orientation differs from the last frame's does it recompute the
 * view size, the fitted video size and the source and destination rectangles, and it posts the
 * layout change to the UI thread. The SurfaceTexture listener set up in initViews creates and
 * releases the Surface. onConfigurationChanged refreshes the orientation and screen size that the
 * next frame reads. Touch handling moves the pivot on one-finger drags and sets a uniform scale
 * between 1 and 8 on two-finger spreads.
 */
package com.oblanor.rtnetworkcamera.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.oblanor.rtnetworkcamera.utils.RGB2BItmap;

import java.nio.ByteBuffer;

public class RTVideoView extends TextureView implements View.OnTouchListener {
    private static final String TAG = "RTVideoView";

    /**
     * Upper bound for pinch zoom; SCALE_MIN is the lower bound.
     */
    public static final float SCALE_MAX = 8f;
    private static final float SCALE_MIN = 1f;
    private Context mContext;

    /**
     * Created in onSurfaceTextureAvailable. Until then, and after it is released, drawBitmap drops
     * frames.
     */
    private Surface mSurface;
    /**
     * Start as the screen size in pixels; in portrait the height is replaced by width × frame
     * aspect on the first frame.
     */
    private int mSurfaceWidth = 0;
    private int mSurfaceHeight = 0;
    private Canvas canvas;
    private Paint paint;
    private Bitmap bitmap;
    private Rect srcRect;
    private Rect destRect;
    /**
     * Size of the frame fitted inside the surface, which is also the size every frame is scaled
     * to.
     */
    private int mVideoWidth;
    private int mVideoHeight;
    private int orientation;
    /**
     * oldOrientation starts at 0, so the first frame recomputes the layout whenever the reported
     * orientation is nonzero.
     */
    private int oldOrientation;

    public RTVideoView(Context context) {
        super(context);
    }

    /**
     * Only this constructor calls initViews and sets the touch listener; with the others mSurface
     * stays null and drawBitmap returns at once.
     */
    public RTVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initViews();
        setOnTouchListener(this);
    }

    public RTVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
    }

    public RTVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        mContext = context;
    }

    /**
     * Needs mContext to be an Activity, because the layout branch casts it to post to the UI
     * thread.
     */
    public void drawBitmap(ByteBuffer rgbData, int width, int height) {
        if (mSurface == null) {
            return;
        }
        if (!mSurface.isValid()) {
            return;
        }
        // Cleared so the finally block posts only a canvas locked in this call.
        canvas = null;
        try{
            canvas = mSurface.lockHardwareCanvas();
            canvas.drawColor(Color.BLACK);
            // A new Bitmap is built for every frame and recycled in the finally block.
            bitmap = RGB2BItmap.rgb2Bitmap(rgbData,width,height);
            if (orientation != oldOrientation) {
                oldOrientation = orientation;
                Log.d(TAG, "drawBitmap:1 mSurfaceWidth=" + mSurfaceWidth + " mSurfaceHeight="+ mSurfaceHeight + " bitmap.getWidth()=" + bitmap.getWidth() + " bitmap.getHeight()=" + bitmap.getHeight());
                // Portrait keeps the width and derives the height from the frame. For example, a
                // 1080-px width with a 640×480 frame gives 1080 × 480 / 640 = 810.
                if (oldOrientation==Configuration.ORIENTATION_PORTRAIT) {
                    //保持宽度一致时（等比缩放后）高度
                    mSurfaceHeight  = mSurfaceWidth  * bitmap.getHeight()  / bitmap.getWidth();
                }
                Log.d(TAG, "drawBitmap:2 mSurfaceWidth=" + mSurfaceWidth + " mSurfaceHeight="+ mSurfaceHeight);

                ((Activity)mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Layout params may only be changed on the UI thread, so the view is
                        // resized from the posted Runnable.
                        ViewGroup.LayoutParams params = getLayoutParams();
                        params.width  = mSurfaceWidth;
                        params.height = mSurfaceHeight;
                        setLayoutParams(params);
                    }
                });

                // Width-to-height aspect of the frame, for example 640 / 480 ≈ 1.333.
                float bfb = bitmap.getWidth() / (float) bitmap.getHeight();

                mVideoHeight = (int) (mSurfaceWidth / bfb);

                // Fits by width or by height. In landscape, a 2340×1080 surface and that frame
                // give a height of 1755, which is more than 1080, so the video becomes 1440×1080.
                if (mVideoHeight < mSurfaceHeight) {
                    //以宽为主
                    mVideoWidth  = mSurfaceWidth;
                    mVideoWidth  = mSurfaceWidth;
                } else if (mVideoHeight > mSurfaceHeight) {
                    //以高为主
                    mVideoWidth  = (int) (mSurfaceHeight * bfb);
                    mVideoHeight = mSurfaceHeight;
                } else {
                    mVideoWidth  = mSurfaceWidth;
                    mVideoWidth  = mSurfaceWidth;
                }
                // Centres the video in the surface. For the landscape example this is (450, 0) to
                // (1890, 1080).
                destRect = new Rect(mSurfaceWidth / 2 - mVideoWidth / 2, mSurfaceHeight / 2
                        - mVideoHeight / 2,  mSurfaceWidth / 2 + mVideoWidth / 2, mSurfaceHeight / 2
                        + mVideoHeight / 2);
                // The source covers the whole scaled bitmap, so it is drawn at 1:1 into destRect.
                srcRect = new Rect(0, 0, mVideoWidth , mVideoHeight);
            }
            // 压缩图片
            Bitmap scaleBitmap = Bitmap.createScaledBitmap(bitmap, mVideoWidth, mVideoHeight,true);
            bitmap = scaleBitmap;
            // The rectangles stay null until the layout branch has run once, and no bitmap is
            // drawn before then.
            if(bitmap != null && srcRect != null && destRect != null)
            canvas.drawBitmap(bitmap, srcRect, destRect, paint);
        }catch (Exception e){
            e.printStackTrace();
            Log.e(TAG, "RTVideoView error ", e);
        }finally {
            // The canvas is posted even after an exception, so the Surface is not left locked.
            if (canvas != null) {
                mSurface.unlockCanvasAndPost(canvas);
            }
            if (bitmap != null){
                bitmap.recycle();
            }
        }

    }

    /**
     * The starting size comes from the display metrics, not from the view's measured size.
     */
    private void initViews() {
        orientation = getResources().getConfiguration().orientation;
        DisplayMetrics dm = getResources().getDisplayMetrics();

        mSurfaceWidth = dm.widthPixels;
        mSurfaceHeight = dm.heightPixels;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        setSurfaceTextureListener(new SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // The Surface wraps the texture that the view supplies.
                mSurface = new Surface(surface);
                Log.i(TAG, "onSurfaceTextureAvailable: width=" + width + " height=" + height);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                // Size changes are only logged; the layout values come from the display metrics.
                Log.i(TAG, "onSurfaceTextureSizeChanged: width=" + width + " height=" + height);
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                Log.i(TAG, "onSurfaceTextureDestroyed: ");
                // Returning true lets the view release the SurfaceTexture. mSurface is released
                // but keeps its reference, and drawBitmap relies on isValid().
                if (mSurface != null) {
                    mSurface.release();
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });
    }

    private int pointNum = 0;
    /**
     * Finger spread at the last pointer-down or move, used as the baseline for the next zoom step.
     */
    private double oldDist = 0;

    /**
     * Where the first finger went down; drags are measured from here.
     */
    private float downX = 0;
    private float downY = 0;

    /**
     * Running drag offset from the down point, also used on the up event to tell a drag from a
     * tap.
     */
    private float lessX = 0;
    private float lessY = 0;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Masking strips the pointer index, so ACTION_POINTER_DOWN and ACTION_POINTER_UP match
        // their cases.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
        case MotionEvent.ACTION_DOWN:
            Log.d(TAG, "onTouch: down");
            lessX = 0;
            lessY = 0;
            if (event.getPointerCount() == 1) {
                downX = event.getX();
                downY = event.getY();
            }
            break;
        case MotionEvent.ACTION_POINTER_DOWN:
            // spacing returns 0 unless exactly two pointers are down.
            oldDist = spacing(event);
            break;
        case MotionEvent.ACTION_MOVE:

            if (event.getPointerCount() == 1) {
                // lessX/lessY hold the offset from the down point; the pivot moves by the change
                // since the previous move event.
                float dx = downX - event.getX() - lessX;
                float dy = downY - event.getY() - lessY;
                // Example: down at x=500, then a move to 480 gives dx=20, and a move to 470 gives
                // dx=500−470−20=10. Dragging left moves the pivot right.
                lessX += dx;
                lessY += dy;
                setSelfPivot(dx, dy);
            } else if (event.getPointerCount() == 2) {
                double newDist = spacing(event);

                double value = newDist - oldDist;
                oldDist = newDist;
                // oldDist is updated on each move, so each event adds the spread since the
                // previous event, relative to view width. For example, 200 px on a
                // 1000-px view adds 0.2.
                float scale = (float) (getScaleX() + value / this.getWidth());

                // setScale applies the clamped value to both axes.
                if (scale < SCALE_MIN) {
                    setScale(SCALE_MIN);
                } else {
                    setScale(Math.min(scale, SCALE_MAX));
                }

            }

            break;
        case MotionEvent.ACTION_POINTER_UP:
            break;
        case MotionEvent.ACTION_UP:
            Log.d(TAG, "onTouch: up");
            if (event.getPointerCount() == 1) {
                // Returning true consumes the up event after a drag of more than 1 px on either
                // axis; every other case returns false.
                if (Math.abs(lessX) > 1 || Math.abs(lessY) > 1) {
                    //ignore click event
                    return true;
                }


            }
            break;
        }

        return false;
    }


    /**
     * 按上一次的位置来移动
     */
    private void setSelfPivot(float la, float lb) {

        float pivotX = this.getPivotX();
        float pivotY = this.getPivotY();
        // For example, pivot (10, 50) with offsets (−30, 20) takes the third branch and becomes
        // (0, 70). A sum above the view width or height is capped at it.
        if (pivotX + la < 0 && pivotY + lb < 0) {
            pivotX = 0;

            pivotY = 0;

        } else if (pivotX + la > 0 && pivotY + lb < 0) {
            pivotX += la;
            if (pivotX > getWidth()) {
                pivotX = getWidth();
            }
            pivotY = 0;

        } else if (pivotX + la < 0 && pivotY + lb > 0) {
            pivotX = 0;

            pivotY += lb;
            if (pivotY > getHeight()) {
                pivotY = getHeight();
            }

        } else {
            pivotX += la;
            if (pivotX > getWidth()) {
                pivotX = getWidth();
            }

            pivotY += lb;
            if (pivotY > getHeight()) {
                pivotY = getHeight();
            }

        }

        setPivot(pivotX, pivotY);
    }



    /**
     * Sets both pivot coordinates, around which the view's scale is applied.
     */
    public void setPivot(float pX, float pY) {
        setPivotX(pX);
        setPivotY(pY);
    }



    private void setWinScale() {
        if (mSurfaceWidth == 0 || mSurfaceHeight == 0) {
            return;
        }
        // Ratio of fitted video to surface on each axis. For 1440×1080 in 2340×1080 this is 0.615
        // and 1.0, and the smaller value, 0.615, is applied.
        float scale_x = (float) mVideoWidth / mSurfaceWidth;
        float scale_y = (float) mVideoHeight / mSurfaceHeight;
        Log.i(TAG, "setScale:"
                + " mTextureWidth=" + mSurfaceWidth
                + " mTextureHeight=" + mSurfaceHeight
                + " mWinWidth=" + this.getWidth()
                + " mWinHeight=" + this.getHeight()
                + " scale_x=" + scale_x
                + " scale_y=" + scale_y
        );
        float scale = Math.min(scale_x, scale_y);
        setScale(scale);
    }


    private void setScale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }

    /**
     * Euclidean distance between pointers 0 and 1, or 0 for any other pointer count.
     */
    private double spacing(MotionEvent event) {
        if (event.getPointerCount() == 2) {
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            return Math.sqrt(x * x + y * y);
        }
        return 0;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        orientation = newConfig.orientation;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        mSurfaceWidth = dm.widthPixels;
        mSurfaceHeight = dm.heightPixels;

    }
}
