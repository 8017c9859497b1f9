package ui.behavior;

import com.google.android.material.behavior.SwipeDismissBehavior;

public class SwipeDismissConfigurator {
    /**
     * Sets fields e, f and c on the given behavior and keeps no reference to it.
     */
    public SwipeDismissConfigurator(SwipeDismissBehavior<?> sdb){
        sdb.e = SwipeDismissBehavior.C(0f, 0.1f, 1f);
        sdb.f = SwipeDismissBehavior.C(0f, 0.6f, 1f);
        sdb.c = 0;
    }
}
