/*
 * Draws an animated circular progress ring: a faint full ring, a stronger arc sweeping clockwise
 * from the top by the current percentage, round dots on both arc ends, the percentage in the
 * centre and, once a trend is set, an icon and label at lower right. setProgress picks the icon
 * and label and animates mProgress from 0 to the target, redrawing each frame, while onDraw only
 * reads that state. All sizes scale from a 146-unit design width.
 */
package com.velletix.searche.searchenterprise.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.velletix.searche.searchenterprise.R;
import com.velletix.searche.searchenterprise.data.enums.SentimenRingType;

public class SentimentChartRingView extends View {
    /**
     * 第一个圆环画笔
     */
    private Paint oneRingPaint;
    /**
     * 第二个圆环画笔
     */
    private Paint twoRingPaint;
    /**
     * 默认圆环宽
     */
    private int ringRadius = 14;
    /**
     * 扇形角度初始化
     */
    private float totalDegree = 360;
    /**
     * 设置默认进度
     */
    private float mProgress = 0;
    /**
     * 开始绘制角度
     */
    private int startAngle = -90;
    /**
     * 设置第二个园的边距
     */
    private int startPadding = 16;
    /**
     * 头部开始画笔
     */
    private Paint headerPaint;
    /**
     * 中间文字画笔
     */
    private Paint textPaint;
    private Paint textPaintTwo;
    /**
     * 判断条件的图标
     */
    private Bitmap typeBitmap;
    /**
     * 默认值
     */
    private int worH = 146;
    /**
     * 判断条件的文本
     */
    private String type="";
    /**
     * 当前进度动画
     */
    private ValueAnimator mAnimator;

    public SentimentChartRingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        oneRingPaint = new Paint();
        oneRingPaint.setAntiAlias(true);
        oneRingPaint.setStyle(Paint.Style.STROKE);
        oneRingPaint.setStrokeWidth(ringRadius);
        oneRingPaint.setDither(true);
        oneRingPaint.setColor(getResources().getColor(R.color.color52FE5578));

        twoRingPaint = new Paint();
        twoRingPaint.setAntiAlias(true);
        twoRingPaint.setDither(true);
        twoRingPaint.setStyle(Paint.Style.STROKE);
        twoRingPaint.setStrokeWidth(ringRadius);
        twoRingPaint.setColor(getResources().getColor(R.color.colorFE5578));
        // The progress arc gets a drop shadow offset by 4,4, and the SOLID blur adds a soft 3px
        // edge outside its stroke.
        twoRingPaint.setShadowLayer(8.f,4,4,getResources().getColor(R.color.colorD5D5D5));
        twoRingPaint.setMaskFilter(new BlurMaskFilter(3f,BlurMaskFilter.Blur.SOLID));


        headerPaint = new Paint();
        headerPaint.setAntiAlias(true);
        headerPaint.setDither(true);
        headerPaint.setStyle(Paint.Style.FILL);
        // Fills the end dots in the progress colour so they act as round caps on the arc.
        headerPaint.setColor(getResources().getColor(R.color.colorFE5578));

        textPaint = new Paint();
        textPaint.setTextSize(25);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
        textPaint.setAntiAlias(true);
        textPaint.setColor(getResources().getColor(R.color.color404040));

        textPaintTwo = new Paint();
        textPaintTwo.setTextSize(13);
        textPaintTwo.setTextAlign(Paint.Align.CENTER);
        textPaintTwo.setFakeBoldText(true);
        textPaintTwo.setAntiAlias(true);
        textPaintTwo.setColor(getResources().getColor(R.color.color404040));
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Rescaled from the 146-unit design on each draw: a 292px wide view gets a 28px stroke and
        // 32px padding, so the oval spans 32 to 260 horizontally.
        ringRadius = getWidth()*14/worH;
        oneRingPaint.setStrokeWidth(ringRadius);
        twoRingPaint.setStrokeWidth(ringRadius);
        int paddingDefault = startPadding*getWidth()/worH;
        int padding = startPadding*getWidth()/worH;
        RectF oval = new RectF(padding, paddingDefault, getWidth() - padding,  getHeight()-padding);
        //绘制第一个圈
        canvas.drawArc(oval, startAngle, totalDegree, false, oneRingPaint);

        //绘制第二个圈
        canvas.drawArc(oval, startAngle, mProgress / 100 * totalDegree, false, twoRingPaint);
        //绘制结尾头部
        drawHeaderAndEnd(canvas, oval, totalDegree, (getWidth()-padding*2));
        // The first call caps the ring start (360 - 90 = 270 degrees, the top); at 0 progress the
        // second cap would land on the same spot, so it is skipped.
        if (mProgress > 0) {
            drawHeaderAndEnd(canvas, oval, mProgress / 100 * totalDegree, (getWidth()-padding*2));
        }
        //设置文本
        canvas.drawText((int)mProgress + "%", getWidth()/2, getHeight()/2, textPaint);
        // Only set after setProgress received UP or DOWN; the icon's left edge sits at 116/146 of
        // the width and the label's centre at 128/146.
        if(typeBitmap!=null){
            //绘制升降　ico
            canvas.drawBitmap(typeBitmap,getWidth()*(worH-24-6)/worH,getHeight()*(95)/worH,headerPaint);
            //设置标题
            canvas.drawText(type, getWidth()*(worH-18)/worH, getHeight()*132/worH, textPaintTwo);
        }
    }

    /**
     * 绘制圆环的开始和结尾
     */
    private void drawHeaderAndEnd(Canvas canvas, RectF oval, float degree, float viewWidth) {
        //获取圆环的尾部
        double angleCircle = degree - 90.0;
        float cricleX = (float) (oval.left + (float) (oval.width() / 2.0));
        float cricleY = (float) (oval.top + (float) (oval.height() / 2.0));
        float radius = (float) (viewWidth / 2.0);
        // Subtracting 90 matches startAngle -90, and Android's downward y makes angles run
        // clockwise: in the example above a 25% sweep of 90 degrees gives 0 radians, placing the
        // dot 114px (the oval radius) right of centre.
        float angle = (float) (angleCircle * (Math.PI / 180));
        float picX = (float) (cricleX + (radius * Math.cos(angle)));
        // The dot radius is ringRadius / 2 in integer division, so its diameter matches the stroke
        // width.
        float picY = (float) (cricleY + (radius * Math.sin(angle)));
        //画笔的宽度
        float strokeWidth = ringRadius / 2;
        //绘制结尾圆
        canvas.drawCircle(picX, picY, strokeWidth, headerPaint);
    }
    /**
     * UP and DOWN set the label and decode their icon; any other type keeps the previous label and
     * icon. progress is a percentage where 100 fills the ring.
     */
    public void setProgress(int progress,SentimenRingType type){
        switch (type) {
            case UP:
                this.type = type.getValue();
                this.typeBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.ico_sentiment_up);
                break;
            case DOWN:
                this.type = type.getValue();
                this.typeBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.ico_sentiment_down);
                break;
            default:
                break;
        }

        if (mAnimator != null) {
            // Stops the earlier animation so only one listener writes mProgress.
            mAnimator.cancel();
        }
        // Always restarts from 0, not from the current value, and reaches the target after one
        // second with ease-in-out.
        ValueAnimator anim = ValueAnimator.ofInt(0, progress);
        mAnimator = anim;
        anim.setDuration(1000L);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                mProgress = value;
                // postInvalidate works from any thread and schedules onDraw to read the new value.
                postInvalidate();
            }
        });
        anim.start();
    }
}
