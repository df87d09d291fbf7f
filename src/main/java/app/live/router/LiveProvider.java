/*
 * ARouter provider that builds a VideoController from a Context and an initial ResourceEntry.
 */
package app.live.router;

import android.content.Context;

import app.model.ResourceEntry;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface LiveProvider extends IProvider {
    VideoController createController(Context context, ResourceEntry initEntry);
}
