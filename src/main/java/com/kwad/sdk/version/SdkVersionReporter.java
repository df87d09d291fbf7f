/*
 * Reports the version of another SDK, found through class and method names taken from the app
 * config, with a sample rate of 0.01. runAsync moves the work onto TaskExecutor. reportVersion
 * reads and parses the config, checks the enabled flag and passes the config to
 * collectVersionInfo, which finds the class and calls its methods by reflection. Missing config, a
 * parse failure or a class that cannot be found ends the run without a report.
 */
package com.kwad.sdk.version;

import androidx.annotation.Nullable;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.EventBuilder;
import com.kwad.sdk.commercial.model.CommercialBaseModel;
import com.kwad.sdk.core.config.ConfigManager;
import com.kwad.sdk.function.JsonFunction;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.ReflectUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskExecutor;
import com.text.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

/**
 * Reads class and method names from the app config, looks the version up through
 * reflection and reports it.
 */
public class SdkVersionReporter {
    public static void runAsync() {
        TaskExecutor.execute(new Task() {
            @Override
            public final void doTask() {
                runCheck();
            }
        });
    }

    private static void reportVersion() {
        JSONObject config =
                ConfigManager.getInstance().getAppConfigData(null, new JsonFunction() {
                    private static JSONObject selectConfig(JSONObject object) {
                        // Only the sub-object under one key of the app config is used; a missing
                        // key yields null and stops the report.
                        return object.optJSONObject(StringDecoder.decode(new byte[]{}, 93));
                    }

                    @Override
                    public final Object apply(Object obj) {
                        return selectConfig((JSONObject) obj);
                    }
                });
        if (config == null) {
            return;
        }
        ReportConfig reportConfig = new ReportConfig();
        try {
            reportConfig.parseJson(config);
        } catch (Throwable unused) {
            return;
        }
        // Reporting runs only when enabled is exactly 1; a config without the field keeps the int
        // default 0 and stays off.
        if (reportConfig.enabled != 1) {
            return;
        }
        VersionInfo sdkInfo = collectVersionInfo(
                ServiceProvider.getContext().getClassLoader(), reportConfig);
        if (sdkInfo != null) {
            CommercialReporter.report(
                    EventBuilder.create()
                            .setCategory(StringDecryptKt.decrypt(new byte[]{}, 113))
                            .setSampleRate(0.01d)
                            .setEventInfo(StringDecryptKt.decrypt(new byte[]{}, 188), StringDecoder.decode(new byte[]{}, 66))
                            .setData(sdkInfo)
                            .setBusinessType(com.kwai.adclient.kscommerciallogger.model.BusinessType.SDK_INFO));
        }
    }

    @Nullable
    private static VersionInfo collectVersionInfo(ClassLoader classLoader, ReportConfig reportConfig) {
        // Looked up through the app context's class loader; if the class cannot be found, no
        // report is sent.
        Class<?> versionClass = ReflectUtils.findClass(reportConfig.sdkClassName, classLoader);
        if (versionClass == null) {
            return null;
        }
        VersionInfo versionInfo = new VersionInfo();
        // This check records 1 or 0 and does not stop the report when the class is absent.
        versionInfo.sdkAvailable = ReflectUtils.classExists(reportConfig.checkClassName) ? 1 : 0;
        // The static method's return value is the object both named methods are called on; the
        // String casts throw ClassCastException for any other non-null type, and nothing in this
        // class catches it.
        Object obj = ReflectUtils.callStaticMethod(versionClass, reportConfig.staticMethodName);
        versionInfo.sdkVersion = (String) ReflectUtils.callMethod(obj, reportConfig.sdkVersionMethod);
        versionInfo.extraInfo = (String) ReflectUtils.callMethod(obj, reportConfig.extraMethod);
        return versionInfo;
    }

    public static void runCheck() {
        reportVersion();
    }

    @KsJson
    public static class ReportConfig extends CommercialBaseModel {
        public int enabled;
        public String checkClassName;
        public String extraMethod;
        public String sdkClassName;
        public String sdkVersionMethod;
        public String staticMethodName;
    }

    @KsJson
    public static class VersionInfo extends CommercialBaseModel {
        public String extraInfo;
        /**
         * 1 when the class named by checkClassName was found, otherwise 0.
         */
        public int sdkAvailable;
        public String sdkVersion;
    }
}
