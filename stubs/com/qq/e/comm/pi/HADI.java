package com.qq.e.comm.pi;

// Stand-in for the GDT (YLH) ad SDK's HADI (not served by any registry): the hybrid ad interface
public interface HADI {
    void loadUrl(String url);
}
