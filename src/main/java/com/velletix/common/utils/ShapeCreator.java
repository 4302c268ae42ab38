/*
 * Builds GradientDrawable instances through chained setters that store the shape, fill colour,
 * corner radius, stroke and size in dp. The create method converts those dp values to pixels. Each
 * setter returns the same instance, so calls can be chained and end with create. The static
 * helpers are such chains for a filled oval and a round rectangle. Fields left unset stay 0,
 * except the shape, which starts as a rectangle.
 */
package com.velletix.common.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.ColorInt;
import android.util.TypedValue;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 创建GradientDrawable的辅助类
 */
public class ShapeCreator {

    /**
     * GradientDrawable 的形状类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Shape {

    }


    private int color;
    private float width;
    private float height;
    private float radius;
    private float stokeWidth;
    private int stokeColor;
    private Context ctx;
    private int shape = GradientDrawable.RECTANGLE;

    public ShapeCreator(Context ctx) {
        this.ctx = ctx;
    }

    public static Drawable createCircle(Context ctx, @ColorInt int color) {
        return new ShapeCreator(ctx).shape(GradientDrawable.OVAL)
                .color(color).create();
    }

    public static Drawable createRoundRectangle(Context ctx, @ColorInt int color, float radius) {
        return new ShapeCreator(ctx).color(color).radius(radius).create();
    }


    public static void test(Context context) {
        new ShapeCreator(context)
                .shape(GradientDrawable.OVAL)
                .color(0xFFFF2345)
                .radius(4f)
                .create();
        new ShapeCreator(context)
                .color(0xFFFF2345)
                .radius(4f)
                .stokeWidth(1f)
                .stokeColor(0xFFFF0000)
                .create();
    }

    public ShapeCreator color(@ColorInt int color) {
        this.color = color;
        return this;
    }

    public ShapeCreator radius(float radius) {
        this.radius = radius;
        return this;
    }

    public ShapeCreator shape(@Shape int shape) {
        this.shape = shape;
        return this;
    }

    @SuppressWarnings("unused")
    public ShapeCreator stokeWidth(float width) {
        this.stokeWidth = width;
        return this;
    }

    @SuppressWarnings("unused")
    public ShapeCreator stokeColor(int color) {
        this.stokeColor = color;
        return this;
    }

    @SuppressWarnings("unused")
    public ShapeCreator size(float width, float height) {
        this.width = width;
        this.height = height;
        return this;
    }


    public GradientDrawable create() {
        // This is the number of pixels per dp for this context's display. At density 3 it is 3.0,
        // so a radius of 4 becomes 12 px.
        float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                ctx.getResources().getDisplayMetrics());
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(this.shape);
        gradientDrawable.setColor(this.color);
        gradientDrawable.setSize((int) (width * dp), (int) (height * dp));
        // The corner radius affects only RECTANGLE shapes; an OVAL ignores it.
        gradientDrawable.setCornerRadius(radius * dp);
        // The int cast truncates, so a 1 dp stroke at density 1.5 becomes 1 px. With stroke width
        // and colour left at 0, the stroke has zero width and a fully transparent colour.
        gradientDrawable.setStroke((int) (stokeWidth * dp), stokeColor);
        return gradientDrawable;
    }


}
