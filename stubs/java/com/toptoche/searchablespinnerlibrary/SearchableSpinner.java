// Stand-in for the SearchableSpinner library (com.toptoche.searchablespinnerlibrary), not the real
// library: a plain Spinner that can be placed in an XML layout; the app only uses Spinner members.
package com.toptoche.searchablespinnerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

/**
 * Unlike the library, no search dialog opens on touch.
 */
public class SearchableSpinner extends Spinner {

    public SearchableSpinner(Context context) {
        super(context);
    }

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
