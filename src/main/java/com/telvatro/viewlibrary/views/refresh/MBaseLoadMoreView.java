/*
 * Draws a looping three-ball loading animation at a fixed 80 by 12 dp size, scaled to pixels by
 * screen density in the constructor. Each onDraw draws one frame from step, advances step and
 * calls invalidate(). The view therefore redraws continuously while visible, and onDraw returns
 * before invalidate when the view is hidden.
 */
package com.telvatro.viewlibrary.views.refresh;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class MBaseLoadMoreView extends View{
    private Paint mPaint;

    private final int total_step;
    private int step;               //值在0-total之间

    private float view_w;
    private float view_h;
    private float center_x;
    private float center_y;

    /**
     * S_PATH is one ball spacing. L_PATH is the distance the third ball travels over a full cycle.
     */
    private float S_PATH;
    private float L_PATH;

    private float rr;             //球半径

    private float STEP_S;         //前两个球的位移
    private float STEP_L;         //第三个球的位移
    private float third_ball_cen; //第三个球圆心

    public MBaseLoadMoreView(Context context) {
        this(context, null);
    }

    public MBaseLoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        total_step = 50;
        step = 0;
        view_w = 80;
        view_h = 12;
        rr = 6;
        initView(context);
    }

    private void initData(Context context){

        view_w = view_w * getScreenDensity(context);
        view_h = view_h * getScreenDensity(context);
        rr = rr * getScreenDensity(context);

        center_x = view_w / 2;
        center_y = view_h / 2;

        S_PATH = 2 * rr;
        L_PATH = view_w - 2 * rr;

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Ignores the parent's measure specs and always reports the density-scaled fixed size.
        setMeasuredDimension((int) view_w, (int) view_h);
    }

    private void initView(Context context){
        mPaint = new Paint();
        mPaint.reset();
        mPaint.setColor(Color.parseColor("#cccccc"));
        mPaint.setAntiAlias(true);
        initData(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(getVisibility() != VISIBLE)return;
        STEP_S = S_PATH * step / total_step;
        canvas.drawCircle(center_x - 2 * rr + STEP_S, center_y, rr, mPaint);
        canvas.drawCircle(center_x + STEP_S, center_y, rr, mPaint);

        STEP_L = L_PATH * step / total_step;

        // With density 1 (view_w 80, rr 6, center_x 40, S_PATH 12, L_PATH 68), step 0 draws balls
        // at 28, 40 and 52. At step 25 the third ball jumps to -6, left of the view. At step 50
        // the balls are at 40, 52 and 28, the same positions as step 0, so the loop wraps without
        // a visible jump.
        if(step < total_step / 2){
            third_ball_cen = center_x + 2 * rr + STEP_L;
        }else {
            third_ball_cen = -rr + STEP_L - L_PATH / 2;
        }
        canvas.drawCircle(third_ball_cen, center_y, rr, mPaint);
        // step runs from 0 to total_step inclusive, giving 51 frames per cycle.
        if(step == total_step){
            step = 0;
        }else {
            step++;
        }
        invalidate();
    }

    public static float getScreenDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
