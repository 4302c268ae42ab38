// Stand-in for the support-library navigation's androidx.navigation.NavDestination (android.arch.navigation is not
// served; androidx.navigation 2.x needs androidx fragments), written from the app's callers: one <fragment> of a
// navigation graph: its id, the support Fragment class it shows and its arguments' default values.
package androidx.navigation;

import android.os.Bundle;

public class NavDestination {
    private final int id;
    private final String className;
    private final Bundle arguments = new Bundle();

    NavDestination(int id, String className) {
        this.id = id;
        this.className = className;
    }

    public int getId() {
        return id;
    }

    /** The Fragment class shown for this destination. */
    public String getClassName() {
        return className;
    }

    /** The defaults of the destination's <argument>s (strings). */
    public Bundle getArguments() {
        return new Bundle(arguments);
    }

    void putArgument(String name, String defaultValue) {
        arguments.putString(name, defaultValue);
    }
}
