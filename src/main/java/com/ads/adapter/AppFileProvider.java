/*
 * Empty subclass of androidx FileProvider that adds no behavior of its own.
 */
package com.ads.adapter;

import androidx.core.content.FileProvider;

public final class AppFileProvider extends FileProvider {
}
