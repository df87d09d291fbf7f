package com.bytedance.bdtracker;

// Stand-in for the ByteDance AppLog SDK's Strings (not served by any registry): string helpers
public final class Strings {
    public static StringBuilder builder(String start) { return new StringBuilder(String.valueOf(start)); }

    public static String concat(String a, String b) { return String.valueOf(a) + b; }
}
