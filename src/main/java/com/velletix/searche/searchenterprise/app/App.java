/*
 * Application class that runs the base setup first, then initializes the user-info handler with
 * this application.
 */
package com.velletix.searche.searchenterprise.app;

import com.basic.baselibs.app.BaseApplication;
import com.velletix.searche.searchenterprise.handler.UserInfoHandler;

/**
 * The application (manifest android:name); App.getContext() is BaseApplication's.
 */
public class App extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        UserInfoHandler.getInstance().init(this);
    }
}
