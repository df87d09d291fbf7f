// Stand-in for the Kuaishou ad SDK's SplashVerticalPresenter (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.splashscreen.presenter;

public class SplashVerticalPresenter extends SplashBasePresenter {
}
