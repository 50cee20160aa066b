// Stand-in for androidx.viewbinding's ViewBinding, written for this project: the one member the
// generated bindings implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * A binding class made for one layout; getRoot is the layout's outermost view.
 */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
