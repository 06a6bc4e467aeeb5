// Stand-in for androidx.viewbinding (not served on Maven Central): the view lookup that generated view bindings call.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

public class ViewBindings {
    /** Finds the view with this id among the root's children and their descendants, not the root itself. */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        for (int i = 0; i < rootViewGroup.getChildCount(); i++) {
            T view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
