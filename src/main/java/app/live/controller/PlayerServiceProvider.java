/*
 * ARouter provider contract that wraps a player fragment, builds a PlayerHost from a live id,
 * image URL, title and further strings, and launches a player in a Context.
 */
package app.live.controller;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface PlayerServiceProvider extends IProvider {
    Fragment wrapFragment(Fragment player);
    PlayerHost createHost(String liveId,
                          String imageUrl,
                          String declaredWidth,
                          String extra1,
                          String liveTitle,
                          String extra2);

    /**
     * Argument order differs from createHost: the image URL comes before the live id here.
     */
    void startPlayer(Context context,
                     String imageUrl,
                     String liveId,
                     String liveTitle,
                     boolean isHorizontal);
}
