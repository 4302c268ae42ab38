package com.velletix.searche.searchenterprise.app;

import com.basic.baselibs.app.BaseApplication;

/**
 * The application (manifest android:name); App.getContext() is BaseApplication's.
 */
public class App extends BaseApplication {
}
