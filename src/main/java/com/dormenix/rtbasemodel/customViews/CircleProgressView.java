/*
 * Custom view that draws a circular progress ring with a percentage label in its middle. The
 * constructors read the ring width, colours and text size from XML attributes into two Paint
 * objects. onDraw then draws a full background ring, a progress arc over it and the centred text.
 * Progress is currentValue measured against maxValue. It is set directly through setmCurrentStep
 * or animated by setAnimator, and each change calls invalidate to redraw.
 */
package com.dormenix.rtbasemodel.customViews;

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

import com.dormenix.rtbasemodel.R;

public class CircleProgressView extends View {


    private Paint circlePaint;
    private int maxValue = 100;
    private int currentValue = 0;
    private Paint textPaint;
    private boolean isShowGradient = true;
    /**
     * Colours of the progress arc's gradient, used whenever isShowGradient is true.
     */
    private final int[] colorArray = {
            Color.parseColor("#2773FF"),
            Color.parseColor("#27C0D2"),
            Color.parseColor("#40C66E")
    };
    //圆环的宽度
    private int circleWidth = 10;
    //第一圈颜色
    private int firstColor = Color.LTGRAY;
    //第二圈颜色
    private int secondColor = Color.BLUE;
    //字体颜色
    private int textColor = Color.BLUE;
    //字体大小
    private int textSize = 40;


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

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initViews(context, attrs);
    }


    private void initViews(Context context, AttributeSet attrs) {


        // Each field's initial value is the default used when its attribute is absent.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView);


        circleWidth = (int) typedArray.getDimension(R.styleable.CircleProgressView_circle_width, circleWidth);
        firstColor = typedArray.getColor(R.styleable.CircleProgressView_first_color, firstColor);
        secondColor = typedArray.getColor(R.styleable.CircleProgressView_second_color, secondColor);
        textColor = typedArray.getColor(R.styleable.CircleProgressView_text_color, textColor);
        textSize = typedArray.getDimensionPixelSize(R.styleable.CircleProgressView_text_size, textSize);

        typedArray.recycle();

        circlePaint = new Paint();
        //设置画笔样式
        //只会绘制图形的轮廓
        circlePaint.setStyle(Paint.Style.STROKE);
        //设置抗锯齿
        circlePaint.setAntiAlias(true);

        //会对图形的加速和交错变色有一些平滑作用
        circlePaint.setDither(true);
        //画笔颜色
        circlePaint.setColor(firstColor);
        //圆的宽度
        circlePaint.setStrokeWidth(circleWidth);
        //全圆角
        circlePaint.setStrokeCap(Paint.Cap.ROUND);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);


    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        // The centre and radius come from the width alone, so both coordinates use centerWidth and
        // the ring fits a square view. With width 200 and circleWidth 10, the centre is 100 and
        // the radius 95, so the stroke's outer edge meets the view's edge.
        int centerWidth = getWidth() / 2;
        //设置大圆半径
        int circleR = centerWidth - circleWidth / 2;
        //画一个大圆
        drawCircle(canvas, centerWidth, circleR);
        //设置文字
        drawText(canvas, centerWidth);
    }

    private void drawCircle(Canvas canvas, int centerWidth, int circleR) {

        // Clears the shader left from the previous arc so the background ring draws in plain
        // firstColor.
        circlePaint.setShader(null);
        circlePaint.setColor(firstColor);
        //圆的中点 半径
        canvas.drawCircle(centerWidth, centerWidth, circleR, circlePaint);
        if (isShowGradient) {
            // The gradient runs diagonally from top left to bottom right, inset by the stroke
            // width; while it is set, the paint draws the gradient colours instead of secondColor.
            LinearGradient linearGradient = new LinearGradient(circleWidth, circleWidth, getMeasuredWidth() - circleWidth, getMeasuredHeight() - circleWidth, colorArray, null, Shader.TileMode.MIRROR);
            circlePaint.setShader(linearGradient);
        }


        RectF rectF = new RectF(centerWidth - circleR, centerWidth - circleR, centerWidth + circleR, centerWidth + circleR);

        circlePaint.setColor(secondColor);


        //起始角度为-90
        canvas.drawArc(rectF, -90, currentValue * 360f / maxValue * 1f, false, circlePaint);

    }


    private void drawText(Canvas canvas, int centerWidth) {
        // The label is currentValue followed by a percent sign, not its ratio to maxValue, so 50
        // of 200 shows 50% beside a quarter arc.
        String text = currentValue + "%";
        //定义 align 居中
        textPaint.setTextAlign(Paint.Align.CENTER);
        //获取text 的宽度
        Rect rect = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), rect);

        //获取font
        Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
        // Centres the font's top-to-bottom box on centerWidth: with top -40 and bottom 10, the
        // baseline is centerWidth + 15, so the box spans from 25 above the centre to 25 below it.
        int baseline = centerWidth + (fontMetricsInt.bottom - fontMetricsInt.top) / 2 - fontMetricsInt.bottom;

        canvas.drawText(text, centerWidth, baseline, textPaint);

    }

    public void setmCurrentStep(int mCurrentStep) {
        this.currentValue = mCurrentStep;
        invalidate();
    }

    /**
     * 设置动画
     */
    public void setAnimator(int maxValue, int currentValue, int runningTime) {


        // maxValue changes at once, while currentValue reaches its target only through the
        // animation frames below, starting from 0.
        this.maxValue = maxValue;
        ValueAnimator valueAnimator = ObjectAnimator.ofFloat(0, currentValue);

        valueAnimator.setInterpolator(new DecelerateInterpolator());
        // 设置动画运行的时长
        valueAnimator.setDuration(runningTime);

        valueAnimator.addUpdateListener(animation -> {
            float value = (float) valueAnimator.getAnimatedValue();
            Log.d("setAnimator", "setAnimator: " + value);
            // Each frame's float is truncated to an int before redrawing; the last frame yields
            // the exact target.
            setmCurrentStep((int) value);
        });
        valueAnimator.start();
    }

    /*
     *dp转px
     */
    private static int dip2px(Context context, float f) {
        // Adds 0.5 before the cast to round to the nearest pixel: 5dp at density 1.5 gives 7.5 +
        // 0.5, so 8.
        return (int) ((f * context.getResources().getDisplayMetrics().density) + 0.5f);
    }


}
