// Stand-in for ByteDance AppLog's instance type (not served by any registry): what AppLog.getInstance() hands out.
package com.bytedance.applog;

public interface IAppLogInstance {
}
