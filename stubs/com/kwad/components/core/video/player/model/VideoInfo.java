// Stand-in for the Kuaishou ad SDK's VideoInfo (not served by any registry): the JSON model(s) with the fields
// the SDK's own parsers (com.kwad.sdk.core.json.parser, com.kwad.sdk.core.b.a) read and write; parsing and
// writing go through the parser registry (see com.kwad.sdk.core.response.a.a).
package com.kwad.components.core.video.player.model;

public class VideoInfo extends com.kwad.sdk.core.response.a.a {
    public int adStyle;
    public long creativeId;
    public String extra;
    public long llsid;
    public int playerType;
    public long posId;
    public int resultType;
    public long timeCost;
    public long timeEnd;
    public long timeStart;
    public long videoDuration;
    public String videoUrl;
}
