/*
 * Supplies a one-entry configuration map that pairs the AppConstants key with false, registered as
 * the ConfigProvider service.
 */
package app.home.ui;

import com.didi.drouter.annotation.Service;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import app.config3.AppConstants;
import app.config3.ConfigProvider;

@Service(cache = 0, function = ConfigProvider.class)
public final class DefaultConfigProvider implements ConfigProvider {

    @Override
    public Map<String, Object> getConfig() {
        // A new HashMap is built on each call, so callers can modify it without affecting later
        // calls.
        return MapsKt.hashMapOf(
                TuplesKt.to(AppConstants.INSTANCE.getConstant(), Boolean.FALSE)
        );
    }
}
