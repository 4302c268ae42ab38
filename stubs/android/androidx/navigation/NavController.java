// Stand-in for the support-library navigation's androidx.navigation.NavController (android.arch.navigation is not
// served; androidx.navigation 2.x needs androidx fragments), written from the app's callers: it reads a navigation
// graph from an XML resource (res/xml, since Debian's aapt knows no res/navigation):
//   <navigation app:startDestination="@+id/a"><fragment android:id="@+id/a" android:name="some.SupportFragment">
//     <argument android:name="title" android:defaultValue="..."/></fragment></navigation>
// and stands on its start destination. The app navigates nowhere else, so there is no destination to go up to.
package androidx.navigation;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.os.Bundle;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NavController {
    public interface OnDestinationChangedListener {
        void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments);
    }

    private final Context context;
    private final List<OnDestinationChangedListener> listeners = new ArrayList<>();
    private NavDestination current;

    public NavController(Context context) {
        this.context = context;
    }

    /** Loads the graph and goes to its start destination, with its arguments' defaults. */
    public void setGraph(int graphResId) {
        List<NavDestination> destinations = new ArrayList<>();
        int start = 0;
        try (XmlResourceParser parser = context.getResources().getXml(graphResId)) {
            for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("navigation".equals(parser.getName())) {
                    start = resource(parser, "startDestination");
                } else if ("fragment".equals(parser.getName())) {
                    destinations.add(new NavDestination(resource(parser, "id"), value(parser, "name")));
                } else if ("argument".equals(parser.getName()) && !destinations.isEmpty()) {
                    destinations.get(destinations.size() - 1).putArgument(value(parser, "name"), value(parser, "defaultValue"));
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalArgumentException("Unreadable navigation graph " + graphResId, e);
        }
        for (NavDestination destination : destinations) {
            if (destination.getId() == start) {
                current = destination;
                for (OnDestinationChangedListener listener : new ArrayList<>(listeners)) {
                    listener.onDestinationChanged(this, current, current.getArguments());
                }
                return;
            }
        }
        throw new IllegalArgumentException("Navigation graph " + graphResId + " has no start destination");
    }

    public NavDestination getCurrentDestination() {
        return current;
    }

    /** Also tells the listener at once of the destination shown now, if any. */
    public void addOnDestinationChangedListener(OnDestinationChangedListener listener) {
        listeners.add(listener);
        if (current != null) {
            listener.onDestinationChanged(this, current, current.getArguments());
        }
    }

    /** Goes to the destination above this one; false as there is none above the start destination. */
    public boolean navigateUp() {
        return false;
    }

    private static int resource(XmlResourceParser parser, String attribute) {
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            if (attribute.equals(parser.getAttributeName(i))) {
                return parser.getAttributeResourceValue(i, 0);
            }
        }
        return 0;
    }

    /** A plain attribute value, or the string it refers to. */
    private String value(XmlResourceParser parser, String attribute) {
        int res = resource(parser, attribute);
        if (res != 0) {
            return context.getString(res);
        }
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            if (attribute.equals(parser.getAttributeName(i))) {
                return parser.getAttributeValue(i);
            }
        }
        return null;
    }
}
