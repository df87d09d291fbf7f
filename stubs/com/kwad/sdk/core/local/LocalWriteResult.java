// Stand-in for the Kuaishou ad SDK's LocalWriteResult (not served by any registry): the outcome of writing a file the page asked to save.
package com.kwad.sdk.core.local;

public enum LocalWriteResult {
    SUCCESS, FAIL
}
