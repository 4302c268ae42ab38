/*
 * A drop-down popup of three sentiment text items, with a small triangle pointer moved sideways to
 * sit under the center of the tapped view. showPopupWindow stores that view and a scroll offset,
 * shows the popup and then posts a task that places the triangle. A tap on the popup or any of its
 * items closes it.
 */
package com.velletix.searche.searchenterprise.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.utils.ScreenUtil;
import com.velletix.searche.searchenterprise.R;
import com.velletix.searche.searchenterprise.ui.view.SentimentTriangleView;

import java.lang.ref.WeakReference;

public class SentimentPopWindow extends PopupWindow implements View.OnClickListener{
    /**
     * Held weakly so the popup does not keep the context alive; get() can later return null, which
     * showPopupWindow checks before showing.
     */
    private WeakReference<Context> context;
    private LinearLayout popLayout;
    private TextView tonality;
    private TextView oundVolume;
    private TextView lifeValue;
    private SentimentTriangleView triangleIco;

    private int scrollX;
    private View clickView;

    public SentimentPopWindow(Context context) {
        this.context = new WeakReference(context);
        init();
    }

    private void init() {
        View contentView = View.inflate(context.get(), R.layout.pop_window_sentiment_layout, null);
        setContentView(contentView);

        popLayout = contentView.findViewById(R.id.pop_window_tomenu);
        tonality = contentView.findViewById(R.id.sentiment_tonality_dec);
        oundVolume = contentView.findViewById(R.id.sentiment_ound_volume_dec);
        lifeValue = contentView.findViewById(R.id.sentiment_life_value_dec);
        triangleIco = contentView.findViewById(R.id.triangle);

        popLayout.setOnClickListener(this);
        tonality.setOnClickListener(this);
        oundVolume.setOnClickListener(this);
        lifeValue.setOnClickListener(this);

        setOutsideTouchable(true);
        setFocusable(true);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void setTriangleIco(final View contentView) {
        try {
            // Posted so it runs after the current message, once the just-shown popup has been
            // placed and getLocationOnScreen can report its position.
            contentView.post(new Runnable() {
                @Override
                public void run() {
                    int[] pos = new int[2];
                    contentView.getLocationOnScreen(pos);

                    ViewGroup viewGroup = (ViewGroup) clickView.getParent();
                    //这里是取该按钮的父布局,计算 父布局和按钮的相对坐标,注意:某些上层，滚动和偏移也需要考虑
                    int clickX = clickView.getLeft() + viewGroup.getLeft() + clickView.getMeasuredWidth() / 2 - pos[0] - scrollX;

                    // A result of zero or less would put the pointer at or left of the popup's
                    // edge, so it falls back to half the button's width.
                    if (clickX <= 0) {
                        clickX = clickView.getMeasuredWidth() / 2;
                    }

                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) triangleIco.getLayoutParams();
                    layoutParams.setMargins(clickX, 0, 0, 0);
                    triangleIco.setLayoutParams(layoutParams);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            triangleIco.setVisibility(View.GONE);
        }
    }

    public void showPopupWindow(View clickView,int scrollX) {
        // Acts as a toggle: a call while the popup is showing only closes it, and so does a call
        // after the context is gone.
        if (isShowing() || context == null || context.get() == null) {
            dismiss();
            return;
        }else {
            this.clickView = clickView;
            this.scrollX = scrollX;

            // The negative y offset of 8 dp lifts the popup so it overlaps the bottom of the
            // clicked view by that much.
            this.showAsDropDown(clickView, 0, -ScreenUtil.dip2px(context.get(), 8));
            setTriangleIco(getContentView());
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pop_window_tomenu:
            case R.id.sentiment_life_value_dec:
            case R.id.sentiment_ound_volume_dec:
            case R.id.sentiment_tonality_dec:
                if (isShowing()) {
                    dismiss();
                }
        }
    }
}
