/*
 * Static helpers for login and input checks: format checks on user name, password, phone and
 * verify code, plus navigation either to the login page or to the main page's tab.
 */
package com.velletix.searche.searchenterprise.utils;

import android.content.Context;
import android.content.Intent;

import com.basic.baselibs.rx.RxBus;
import com.velletix.searche.searchenterprise.event.MainTabStateEvent;
import com.velletix.searche.searchenterprise.handler.UserInfoHandler;
import com.velletix.searche.searchenterprise.ui.activity.MainActivity;

public class AppUtils {
    /**
     *
     * 校验用户名格式及位数
     *
     * @param userName 用户名
     */
    public static boolean isCorrectUserName(String userName) {
        // At least 6 characters, none of them in the CJK range U+4E00 to U+9FA5. For example
        // "user01" matches and "abc" does not.
        return RegexUtils.isMatch("^[^\\u4e00-\\u9fa5]{6,}$", userName);
    }

    /**
     *
     * 密码格式正确要求为：
     *     6-16位
     *     至少包含以下两种字符：
     *     字母 数字 标点字符(!#$%&' ()*+,-./:; <=>?@[\]^_{|}~)
     *
     * @param password 密码
     */
    public static boolean isCorrectPassword(String password) {
        // The three lookaheads need a letter or digit, a letter or non-word char, and a digit or
        // non-word char. Together they reject strings made of only one class: "abc123" passes,
        // "abcdef" fails. Underscore is a word char but neither a letter nor a digit, so it counts
        // toward no class.
        return RegexUtils.isMatch("^(?=.*[a-zA-Z\\d])(?=.*[a-zA-Z\\W])(?=.*[\\d\\W])[^\\u4e00-\\u9fa5]{6,16}$", password);
    }

    /**
     *
     * 校验手机号位数
     *
     * @param phone 手机号
     */
    public static boolean isCorrectPhone(String phone) {
        // Checks only the length, so any 11-character string passes, digits or not.
        return phone != null && phone.length() == 11;
    }

    public static boolean isLogin(){
        return false;
    }

    /**
     * 已登录时，先告知主页面切换Tab到“个人”的状态，再打开主页面；
     * 未登录时跳转到登录页
     *
     * @param context 上下文
     */
    public static void gotoLogin(Context context) {
        if (context == null) {
            return;
        }
        if (UserInfoHandler.getInstance().isLogin()) {
            // The tab event is posted before the activity starts, so a listener already subscribed
            // on the bus gets it ahead of the new activity.
            RxBus.getDefault().post(new MainTabStateEvent(2));
            context.startActivity(new Intent(context, MainActivity.class));
        } else {
            IntentUtil.gotoLoginActivity(context);
        }
    }

    public static void gotoLoginActivity(Context context) {
        if (context == null) {
            return;
        }
        IntentUtil.gotoLoginActivity(context);
    }

   public static boolean isCorrectVerifyCode(String verifyCode) {
        return verifyCode != null;
   }
}
