/*
 * Holds a drawable resource id as a constant so other code can reference it through this class.
 */
package app.splash;

public final class DrawableIds {


    public static final int drawable = R.drawable.ic_player_reward_skip;
}
