// Stand-in for the ExpandableLayout library (net.cachapa.expandablelayout), not the real library:
// a FrameLayout shown when expanded and gone when collapsed, without animation. It starts
// collapsed, as the library does by default.
package net.cachapa.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {

    public ExpandableLayout(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Ignores the layout's el_expanded attribute, which the library honours.
        setVisibility(GONE);
    }

    public boolean isExpanded() {
        return getVisibility() == VISIBLE;
    }

    public void expand() {
        setVisibility(VISIBLE);
    }

    public void collapse() {
        setVisibility(GONE);
    }
}
