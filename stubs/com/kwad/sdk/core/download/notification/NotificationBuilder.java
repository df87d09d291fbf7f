// Stand-in for the Kuaishou ad SDK's download notification view (not served by any registry): the app name and status in a two-line
// notification view.
package com.kwad.sdk.core.download.notification;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

public class NotificationBuilder {
    protected final RemoteViews views;
    protected String name = "";
    protected String status = "";
    protected String size = "";

    protected NotificationBuilder(Context context) {
        views = new RemoteViews(context.getPackageName(), android.R.layout.simple_list_item_2);
    }

    public static NotificationBuilder create(Context context) { return new NotificationBuilder(context); }

    public void setName(String name) { this.name = name == null ? "" : name; }
    public void setStatus(String status) { this.status = status == null ? "" : status; }
    public void setSize(String size) { this.size = size == null ? "" : size; }
    public void setInstallText(String text) { }
    public void setIcon(Bitmap icon) { }

    public RemoteViews build() {
        views.setTextViewText(android.R.id.text1, name);
        views.setTextViewText(android.R.id.text2, status + " " + size);
        return views;
    }
}
