// Stand-in for the GDT ad SDK's IBase marker interface (no registry serves it): marks the app's own activities.
package com.qq.e.base;

public interface IBase {
}
