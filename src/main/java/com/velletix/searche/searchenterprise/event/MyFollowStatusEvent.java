/*
 * Event object that carries one flag saying whether the user's follow state changed.
 */
package com.velletix.searche.searchenterprise.event;

public class MyFollowStatusEvent {
    /**
     * Set in the constructor and changeable later through the setter, so a receiver should read it
     * when it handles the event.
     */
    private boolean isStateChange;

    public boolean isStateChange() {
        return isStateChange;
    }

    public void setStateChange(boolean stateChange) {
        isStateChange = stateChange;
    }

    public MyFollowStatusEvent(boolean isStateChange) {
        this.isStateChange = isStateChange;
    }
}
