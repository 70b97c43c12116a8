/*
 * Draws a circular progress ring with a percentage label. initViews reads the XML attributes into
 * sizes and colours and builds a stroke paint and a text paint. Each onDraw paints the full ring
 * in firstColor, then a gradient arc from twelve o'clock sweeping currentValue/maxValue of a full
 * turn, then the number with a percent sign. progress and setProgress store a value and
 * invalidate, and setAnimator sets maxValue and steps the value up from 0 over time.
 */
package com.oblanor.rtbasemodule.customizeviews;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.oblanor.rtbasemodule.R;

public class CircleProgressView extends View {

    private int maxValue = 100;
    private int currentValue = 0;
    private boolean isShowGradient = true;
    private final int[] colorArray = new int[]{Color.parseColor("#2773FF"), Color.parseColor(
        "#27C0D2"), Color.parseColor("#40C66E"),};


    private int circleWidth = 10;
    private int firstColor = Color.LTGRAY;
    private int secondColor = Color.BLUE;
    private int textColor = Color.BLUE;
    private int textSize = 40;
    private Paint circlePaint;
    private Paint textPaint;


    public CircleProgressView(Context context) {
        super(context);
        initViews(context, null);
    }


    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }


    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }


    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr,
                              int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context, attrs);
    }

    /**
     * 读取自定义属性并初始化画笔
     */
    private void initViews(Context context, AttributeSet attrs) {
        // With the single-Context constructor attrs is null, and each read then falls back to the
        // field's current default.
        TypedArray typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView);

        // getDimension returns pixels as a float, and the cast drops the fraction.
        circleWidth = (int) typedArray.getDimension(R.styleable.CircleProgressView_circle_width,
            circleWidth);
        firstColor = typedArray.getColor(R.styleable.CircleProgressView_first_color, firstColor);
        secondColor = typedArray.getColor(R.styleable.CircleProgressView_second_color, secondColor);
        textColor = typedArray.getColor(R.styleable.CircleProgressView_text_color, textColor);
        textSize = typedArray.getDimensionPixelSize(R.styleable.CircleProgressView_text_size,
            textSize);
        typedArray.recycle();
        circlePaint = new Paint();
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setAntiAlias(true);
        circlePaint.setDither(true);
        circlePaint.setColor(firstColor);
        circlePaint.setStrokeWidth(circleWidth);
        // Round caps make both ends of the progress arc rounded rather than square.
        circlePaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both coordinates of the centre come from the width, so the ring assumes a square view.
        int center = getWidth() / 2;
        // Pulling the radius in by half the stroke keeps the stroke inside the view: width 200 and
        // circleWidth 10 give centre 100 and radius 95, so the outer edge lands at 100.
        int radius = center - circleWidth / 2;
        drawCircle(canvas, center, radius);
        drawText(canvas, center);
    }

    private void drawCircle(Canvas canvas, int center, int radius) {

        // Clears the shader left from the previous frame so the background ring really uses
        // firstColor.
        circlePaint.setShader(null);
        circlePaint.setColor(firstColor);
        canvas.drawCircle(center, center, radius, circlePaint);
        if (isShowGradient) {
            // The gradient runs diagonally, inset by circleWidth, with the three colours spaced
            // evenly because positions are null, and it mirrors beyond its ends.
            LinearGradient linearGradient = new LinearGradient(circleWidth, circleWidth,
                getMeasuredWidth() - circleWidth, getMeasuredHeight() - circleWidth, colorArray,
                null, Shader.TileMode.MIRROR);
            circlePaint.setShader(linearGradient);
        }
        int level = 1;
        RectF oval = new RectF(center - radius, center - radius, center + radius, center + radius);

        // While a shader is set it supplies the colours, so secondColor shows only when
        // isShowGradient is false.
        circlePaint.setColor(secondColor);

        // The sweep is computed in float: currentValue 25 with maxValue 100 gives 90 degrees, a
        // quarter turn clockwise from the top at -90.
        canvas.drawArc(oval, -90, ((float) currentValue * 360 / maxValue) * level, false,
            circlePaint);
    }

    private void drawText(Canvas canvas, int center) {
        String progressStr = currentValue + "%";
        textPaint.setTextAlign(Paint.Align.CENTER);

        Rect rect = new Rect();
        textPaint.getTextBounds(progressStr, 0, progressStr.length(), rect);

        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        // Shifts the baseline so the text's full height is centred on the ring: top -40 and bottom
        // 10 give center + 25 - 10, which is center + 15.
        int baseline = center + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;

        canvas.drawText(progressStr, center, baseline, textPaint);
    }

    /**
     * @param progress 当前进度
     */
    public void progress(int progress) {
        // Behaves the same as setProgress.
        this.currentValue = progress;
        invalidate();
    }

    public void setProgress(int progress) {
        this.currentValue = progress;
        invalidate();
    }

    private static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5,
        // which becomes 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public void setAnimator(int max, int progress, int duration) {
        // maxValue changes at once, before the first frame, so the arc's scale jumps to the new
        // maximum immediately.
        maxValue = max;
        ValueAnimator animator = ObjectAnimator.ofFloat(0, progress);
        // Decelerate makes the value climb quickly and then slow as it nears the target.
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> {
            float animatedValue = (float) animator.getAnimatedValue();
            Log.d("setAnimator", "setAnimator: " + animatedValue);
            // Each frame's float is truncated, so for a target of 80 the value walks through whole
            // steps and ends exactly at 80.
            setProgress((int) animatedValue);
        });
        animator.start();
    }

}
