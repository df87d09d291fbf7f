// Stand-in for the GDT ad SDK's IStart marker interface (no registry serves it): marks the start (splash) activities.
package com.qq.e.base;

public interface IStart {
}
