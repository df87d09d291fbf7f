package ads.nativeview

import androidx.appcompat.widget.FullNativeRender

/** Renders a native ad inside a dialog's ad container: the ad's own view fills the container (as [FullNativeRender]). */
class NativeAdLayout : FullNativeRender()
