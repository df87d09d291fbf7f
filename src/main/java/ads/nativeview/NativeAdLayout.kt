package ads.nativeview

import androidx.appcompat.widget.FullNativeRender
import app.ads.ui.card.AdViewBinder

/** Renders a native ad inside a dialog's ad container: the ad's own view fills the container (as [FullNativeRender]). */
class NativeAdLayout : AdViewBinder by FullNativeRender()
