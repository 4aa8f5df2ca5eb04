// Stand-in for the v7 DefaultItemAnimator: the stand-in RecyclerView applies changes at once, so nothing is animated.
package android.support.v7.widget;

public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
}
