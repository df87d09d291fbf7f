// Stand-in for the GDT ad SDK's IInApp marker interface (no registry serves it): marks the activities where in-app ads may show.
package com.qq.e.base;

public interface IInApp {
}
