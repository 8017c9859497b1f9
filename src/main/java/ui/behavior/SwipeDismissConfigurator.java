package ui.behavior;

import com.google.android.material.behavior.SwipeDismissBehavior;

public class SwipeDismissConfigurator {
    /**
     * Sets the alpha swipe distances and the swipe direction of the given behavior and keeps no
     * reference to it.
     */
    public SwipeDismissConfigurator(SwipeDismissBehavior<?> sdb){
        sdb.setStartAlphaSwipeDistance(0.1f);
        sdb.setEndAlphaSwipeDistance(0.6f);
        sdb.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END);
    }
}
