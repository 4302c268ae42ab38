/*
 * Builds GradientDrawable backgrounds by chaining setters that store values and return the same
 * builder, then create turns them into a drawable. Sizes, radius and stroke width are held in dp
 * and converted to pixels only inside create, using the display metrics of the context given to
 * the constructor. The static helpers are shortcuts for a filled oval and a rounded rectangle.
 */
package com.velletix.push.agrement.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;

import androidx.annotation.ColorInt;
import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * ShapeDrawable
 */

public class ShapeCreator {


    @IntDef({GradientDrawable.RECTANGLE, GradientDrawable.OVAL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Shape {
    }

    /**
     * Stays a rectangle unless shape is called; only RECTANGLE and OVAL pass the annotation check.
     */
    @Shape
    private int shape = GradientDrawable.RECTANGLE;

    /**
     * Defaults to 0, which as an ARGB value is fully transparent.
     */
    @ColorInt
    private int color;
    /**
     * These four values and stokeWidth are in dp and default to 0.
     */
    private float radius;
    private float width;
    private float height;
    private float stokeWidth;
    private int stokeColor;

    private Context ctx;

    public ShapeCreator(Context ctx) {
        this.ctx = ctx;
    }


    public static void test(Context ctx) {

        new ShapeCreator(ctx)//可以省略
                .shape(GradientDrawable.OVAL)//形状设置为椭圆(GradientDrawable.OVAL)
                .color(0xffff2345)//设置颜色
                .radius(4)//设置圆角
                .create();

        new ShapeCreator(ctx)//可以省略
                .color(0xffff2345)//设置颜色
                .radius(4)//设置圆角
                .stokeWidth(1)//设置边线宽度
                .stokeColor(0xffff0000)//设置边线颜色
                .create();
    }

    /**
     * 创建椭圆
     */
    public static Drawable createCircle(Context ctx, @ColorInt int color) {

        return new ShapeCreator(ctx)//可以省略
                .shape(GradientDrawable.OVAL)//形状设置为椭圆(GradientDrawable.OVAL)
                .color(color)//设置颜色
                .create();
    }


    /**
     * 创建圆角矩形
     *
     * @param color  背景颜色
     * @param radius 圆角大小
     */
    public static Drawable createRoundRectangle(Context ctx, @ColorInt int color, float radius) {

        return new ShapeCreator(ctx)
                .color(color)//设置颜色
                .radius(radius)//设置圆角
                .create();
    }


    public ShapeCreator shape(@Shape int shape) {

        this.shape = shape;

        return this;
    }

    public ShapeCreator color(@ColorInt int color) {

        this.color = color;

        return this;

    }

    public ShapeCreator radius(float radius) {

        this.radius = radius;

        return this;
    }

    public ShapeCreator size(float width, float height) {

        this.width = width;
        this.height = height;

        return this;

    }

    /**
     * 描边
     */
    public ShapeCreator stokeWidth(float stokeWidth) {

        this.stokeWidth = stokeWidth;

        return this;
    }

    /**
     * 描边颜色
     */
    public ShapeCreator stokeColor(int stokeColor) {

        this.stokeColor = stokeColor;

        return this;
    }

    /**
     * Each call builds a new drawable from the current fields, so one builder can produce several
     * drawables. The context must be non-null.
     */
    public GradientDrawable create() {
        //默认单位为dp
        float scale = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, ctx.getResources().getDisplayMetrics());

        GradientDrawable shapeDrawable = new GradientDrawable();
        shapeDrawable.setShape(shape);
        shapeDrawable.setColor(color);
        // Example: at density 3, a width of 10.5dp gives 31.5, truncated to 31px; a radius of 4dp
        // gives a 12px corner.
        shapeDrawable.setSize((int) (width * scale), (int) (height * scale));
        shapeDrawable.setCornerRadius(radius * scale);
        shapeDrawable.setStroke((int) (stokeWidth * scale), stokeColor);

        return shapeDrawable;
    }


}
