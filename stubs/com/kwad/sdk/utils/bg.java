// Stand-in for the Kuaishou ad SDK's task (obfuscated bg, not served by any registry): a unit of work posted to the main thread.
package com.kwad.sdk.utils;

public abstract class bg extends Task {
}
