// Stand-in for the GDT ad SDK's IOutApp marker interface (no registry serves it): marks the activities opened from outside the app (no hot-start splash over them).
package com.qq.e.base;

public interface IOutApp {
}
