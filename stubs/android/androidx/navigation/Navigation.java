// Stand-in for the support-library navigation's androidx.navigation.Navigation (android.arch.navigation is not
// served; androidx.navigation 2.x needs androidx fragments), written from the app's callers.
package androidx.navigation;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import androidx.navigation.fragment.NavHostFragment;

public class Navigation {
    /** The NavController of the NavHostFragment that the activity's layout holds under that id. */
    public static NavController findNavController(Activity activity, int viewId) {
        if (activity instanceof FragmentActivity) {
            Fragment fragment = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(viewId);
            if (fragment instanceof NavHostFragment && ((NavHostFragment) fragment).getNavController() != null) {
                return ((NavHostFragment) fragment).getNavController();
            }
        }
        throw new IllegalStateException("Activity " + activity + " has no NavHostFragment with a NavController at " + viewId);
    }
}
