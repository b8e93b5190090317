// Stand-in for the view helpers' predicate.
package views;

import android.view.View;

public interface ViewPredicate {
    boolean isFocused(View view);
}
