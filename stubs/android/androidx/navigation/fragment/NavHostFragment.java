// Stand-in for the support-library navigation's androidx.navigation.fragment.NavHostFragment (android.arch.navigation
// is not served; androidx.navigation 2.x's is an androidx Fragment), written from the app's callers: a support-library
// Fragment for a layout's <fragment android:name="androidx.navigation.fragment.NavHostFragment" android:id="..."
// app:navGraph="@xml/..." app:defaultNavHost="true"/>. It loads the graph named by its navGraph attribute (read by
// name; the attributes are declared in res/values/attrs_navigation.xml) and shows the start destination's Fragment,
// with the destination's argument defaults as its arguments, in its own view.
package androidx.navigation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public class NavHostFragment extends Fragment {
    private int graphResId;
    private NavController navController;

    @Override
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("navGraph".equals(attrs.getAttributeName(i))) {
                graphResId = attrs.getAttributeResourceValue(i, 0);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navController = new NavController(getContext());
        navController.setGraph(graphResId);
        if (savedInstanceState == null) {
            NavDestination start = navController.getCurrentDestination();
            Fragment fragment = Fragment.instantiate(getContext(), start.getClassName(), start.getArguments());
            getChildFragmentManager().beginTransaction()
                    .replace(getId(), fragment)
                    .setPrimaryNavigationFragment(fragment)
                    .commit();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        view.setId(getId());
        return view;
    }

    public NavController getNavController() {
        return navController;
    }
}
