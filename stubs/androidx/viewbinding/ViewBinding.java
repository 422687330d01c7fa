// Stand-in for androidx.viewbinding.ViewBinding (the view-binding runtime, served in no version
// here): PermissionX's dialog classes refer to it.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
