/*
 * A ClickableSpan that passes each click to a callback along with the int flag given at
 * construction. It draws in the paint's link color with no underline.
 */
package com.velletix.searche.searchenterprise.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.velletix.searche.searchenterprise.callback.CustomClickCallback;

public class CustomClickSpan extends ClickableSpan implements View.OnClickListener {
    private final CustomClickCallback mCallback;
    private final int mFlag;

    /**
     * 设置TextView局部文字点击
     *
     * @param callback 回调函数
     * @param flag     回调参数
     */
    public CustomClickSpan(CustomClickCallback callback, int flag) {
        mCallback = callback;
        mFlag = flag;
    }

    @Override
    public void onClick(View view) {
        // The callback must be non-null, since it is called here without a check.
        mCallback.onClick(view, mFlag);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false);
    }

}
