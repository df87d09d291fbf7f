/*
 * Immutable request description made through Builder: position id given up front, ad count
 * defaulting to 1, width and height defaulting to 0.
 */
package com.kwad.sdk.api;

// Stand-in for the Kuaishou ad SDK's KsScene (not served by any registry): an ad request description
public class KsScene {
    private final long posId;
    private final int adNum;
    private final int width;
    private final int height;

    KsScene(Builder b) {
        this.posId = b.posId;
        this.adNum = b.adNum;
        this.width = b.width;
        this.height = b.height;
    }

    public long getPosId() { return posId; }

    public int getAdNum() { return adNum; }

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    public static class Builder {
        private final long posId;
        private int adNum = 1;
        private int width;
        private int height;

        public Builder(long posId) { this.posId = posId; }

        public Builder adNum(int adNum) { this.adNum = adNum; return this; }

        public Builder width(int width) { this.width = width; return this; }

        public Builder height(int height) { this.height = height; return this; }

        public KsScene build() { return new KsScene(this); }
    }
}
