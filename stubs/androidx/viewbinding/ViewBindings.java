// Stand-in for androidx.viewbinding's ViewBindings, written for this project: the descendant
// lookup the generated bindings call for every view with an id.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

public final class ViewBindings {

    private ViewBindings() {
    }

    /**
     * Finds the first view below rootView (depth first, rootView itself excluded) whose id is id,
     * or null. An include's root carries the include's id, so it is found like any other child.
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, @IdRes int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getId() == id) {
                return (T) child;
            }
            View found = findChildViewById(child, id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }
}
