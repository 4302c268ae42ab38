package com.velletix.searche.searchenterprise.event;

/**
 * Asks MainActivity to select the tab at this position.
 */
public class MainTabStateEvent {
    private final int postion;

    public MainTabStateEvent(int postion) {
        this.postion = postion;
    }

    public int getPostion() {
        return postion;
    }
}
