/*
 * A bottom sheet dialog with two share rows and a cancel row. It slides up and fades in when
 * shown, and slides down and fades out before it really closes. The constructor inflates the
 * layout and wires each row: the share rows call the optional ActionListener and then dismiss, and
 * cancel only dismisses. dismiss is overridden to run the exit animation; the window is removed
 * only by the superclass dismiss, posted once that animation ends. mIsAnimating is shared by
 * dismiss and the exit listener, so repeated dismiss calls during the slide-out are ignored.
 */
package com.velletix.searche.searchenterprise.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.basic.baselibs.utils.DisplayUtils;
import com.basic.baselibs.utils.LogUtils;
import com.velletix.searche.searchenterprise.R;

public class ActionSheetDialog extends Dialog {

    /**
     * The container that animateUp and animateDown move; both return early if it is null.
     */
    private View mRootView;

    /**
     * 分享操作监听接口
     */

    private ActionListener mOnClickListener;
    private TextView weChat;
    private TextView circleOfFriends;
    private TextView mTvCancel;

    /**
     * Length of both the enter and exit animations, in milliseconds.
     */
    private final int mAnimationDuration = 200; //ms
    /**
     * True from the exit animation's start to its end; dismiss checks it.
     */
    private boolean mIsAnimating = false;

    public ActionSheetDialog(@NonNull Context context) {
        super(context, R.style.ios_bottom_dialog);

        setContentView(R.layout.dialog_ios_bottom_layout);

        // Views are bound right after setContentView, because bindViewId searches the inflated
        // layout.
        mRootView = bindViewId(R.id.mRootView);

        weChat = bindViewId(R.id.share_wechat);
        circleOfFriends = bindViewId(R.id.share_circle_of_friends);
        mTvCancel = bindViewId(R.id.tv_cancel);

        weChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; with none set, the row just closes the sheet.
                if (mOnClickListener != null) {
                    mOnClickListener.weChat();
                }
                dismiss();
            }
        });
        circleOfFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.circleOfFriends();
                }
                dismiss();
            }
        });
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window size and position are set here, after the window exists, not in the constructor.
        if (getWindow() != null) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.BOTTOM;
            int screenWidth = DisplayUtils.getScreenWidth(getContext());
            int screenHeight = DisplayUtils.getScreenHeight(getContext());
            // Width is the shorter screen side. On a 1920x1080 landscape screen, for example, the
            // sheet is 1080 wide rather than full width.
            layoutParams.width = screenWidth < screenHeight ? screenWidth : screenHeight; // 设置为竖屏宽度
            getWindow().setAttributes(layoutParams);
        }

        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    private void animateUp() {
        if (mRootView == null)
            return;
        // Y moves from 1.0 to 0.0 of the view's own height, from just below its resting place up
        // into it, while alpha goes from 0 to 1.
        TranslateAnimation translateAnimationLeft2Right = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF,
                0.0f, TranslateAnimation.RELATIVE_TO_SELF, 1.0f, TranslateAnimation.RELATIVE_TO_SELF,
                0.0f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.00f);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimationLeft2Right);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setDuration(mAnimationDuration);
        animationSet.setFillAfter(true);
        mRootView.startAnimation(animationSet);
    }

    private void animateDown() {
        if (mRootView == null)
            return;
        // The reverse of animateUp: Y goes from 0.0 to 1.0 of the view's height, so the sheet
        // leaves through the bottom edge.
        TranslateAnimation translateAnimationLeft2Right = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF,
                0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF,
                1.0f);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimationLeft2Right);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setDuration(mAnimationDuration);
        // Fill-after holds the sheet off-screen until the window is gone, so it does not snap back
        // into view.
        animationSet.setFillAfter(true);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mIsAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mIsAnimating = false;
                // The real dismiss is posted to the view's queue instead of being called inside
                // the animation callback. Any exception it throws is logged, not rethrown.
                mRootView.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // ActionSheetDialog.super calls Dialog.dismiss directly and bypasses
                            // this class's override, which would only start another animation.
                            ActionSheetDialog.super.dismiss();
                        } catch (Exception e) {
                            LogUtils.d("IOS Dialog", "dismiss error\n" + Log.getStackTraceString(e));
                        }
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mRootView.startAnimation(animationSet);
    }

    @Override
    public void show() {
        super.show();
        // The enter animation starts after super.show, once the content view is attached to the
        // window.
        animateUp();
    }

    @Override
    public void dismiss() {
        // Calls made while the exit animation runs are dropped, so a double tap yields one
        // slide-out and one real dismiss.
        if (mIsAnimating) {
            return;
        }
        animateDown();
    }

    public interface ActionListener {

        void weChat();

        void circleOfFriends();

    }

    public <T extends View> T bindViewId(@IdRes int id) {
        // Unchecked cast: a wrong T fails with ClassCastException at the caller's assignment, not
        // here.
        return (T) super.findViewById(id);
    }

    /**
     * 分享操作监听
     *
     * @param onClickListener
     */
    public void setActionListener(ActionListener onClickListener) {
        // The listener can be replaced or set to null at any time, since each click checks it for
        // null.
        mOnClickListener = onClickListener;
    }

}
