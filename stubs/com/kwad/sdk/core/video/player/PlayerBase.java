// Stand-in for the Kuaishou ad SDK's PlayerBase (not served by any registry): base of the SDK's players.
package com.kwad.sdk.core.video.player;

public abstract class PlayerBase implements PlayerApi {
}
