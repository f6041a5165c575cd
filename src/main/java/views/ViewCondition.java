/*
 * A predicate that decides whether a given View matches.
 */
package views;

import android.view.View;

public interface ViewCondition {
    boolean matches(View view);
}
