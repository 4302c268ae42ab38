/*
 * Holds the signed-in user as a single shared instance that is loaded from shared preferences as
 * JSON in init and written back on every update or clear. updateUserInfo and clearUserInfo change
 * the in-memory copy, persist it, and register or remove the push alias for that user. The getters
 * return an empty string when no user is held, so callers need no null checks. init must run
 * first, because saving needs the context it stores and is skipped without one.
 */
package com.velletix.searche.searchenterprise.handler;

import android.content.Context;
import android.text.TextUtils;

import com.basic.baselibs.utils.JsonUtils;
import com.basic.baselibs.utils.SPUtils;
import com.basic.baselibs.utils.StringUtils;
import com.velletix.push.VelleTixPush;
import com.velletix.searche.searchenterprise.data.bean.UserInfo;

import java.lang.ref.WeakReference;

public class UserInfoHandler {
    private static final String KEY_USER_INFO = "USER_INFO";
    private UserInfo userInfo;
    /**
     * Held weakly so the handler does not keep the given context alive; once it is collected,
     * saveUserInfo silently stops writing.
     */
    private WeakReference<Context> weakReference;
    private final String PUSH_ALIAS = "ENTERPRISE";

    private UserInfoHandler() {
    }

    public static UserInfoHandler getInstance() {
        return SingletonClassInstance.instance;
    }

    public void init(Context context) {
        weakReference = new WeakReference<>(context);
        String userInfoJson = SPUtils.getInstance(context).getString(KEY_USER_INFO);
        if (!TextUtils.isEmpty(userInfoJson))
            userInfo = JsonUtils.fromJson(userInfoJson, UserInfo.class);
    }

    private void saveUserInfo(UserInfo userInfo) {
        if (weakReference != null && weakReference.get() != null) {
            SPUtils.getInstance(weakReference.get()).put(KEY_USER_INFO, JsonUtils.toJson(userInfo));
        }
    }

    public void updateUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        saveUserInfo(userInfo);
        // setAlias reads the user number back through the singleton, so the field must be assigned
        // before this call.
        setAlias();
    }

    public void clearUserInfo() {
        this.userInfo = null;
        deleteAlias();
        // The in-memory user is cleared first, so any getter called during alias removal already
        // reports no user.
        saveUserInfo(null);
    }

    public String getUserNo() {
        if (userInfo != null) {
            return StringUtils.nullStrToEmpty(userInfo.getUserNo());
        } else {
            return "";
        }
    }

    public String getToken() {
        if (userInfo != null) {
            return StringUtils.nullStrToEmpty(userInfo.getToken());
        } else {
            return "";
        }
    }

    public String getLoginNo() {
        if (userInfo != null) {
            return StringUtils.nullStrToEmpty(userInfo.getLoginNo());
        } else {
            return "";
        }
    }

    /**
     * Login depends only on a non-empty token: a stored user with an empty or null token counts as
     * logged out.
     */
    public boolean isLogin() {
        return !StringUtils.isEmpty(getToken());
    }

    public void setAlias() {
        VelleTixPush.setAlias(PUSH_ALIAS, UserInfoHandler.getInstance().getUserNo());
    }

    public void deleteAlias() {
        VelleTixPush.unSetAlias(PUSH_ALIAS);
    }

    /**
     * The instance is created the first time getInstance touches this holder class, and the JVM's
     * class initialisation makes that creation happen once.
     */
    private static class SingletonClassInstance {
        private static final UserInfoHandler instance = new UserInfoHandler();
    }
}
