/*
 * Holds six fixed on/off reporting flags that are filled in once from a mutable Builder. A caller
 * creates a Builder, changes flags through its chainable methods, and calls build, which hands the
 * builder to the private constructor. That constructor copies each flag through the Builder's
 * static getters, so later changes to the builder leave an already built instance untouched.
 */
package app.telemetry.report;

public final class ReportOptions {
    private final boolean logEnabled;
    private final boolean cacheEnabled;
    private final boolean retryEnabled;
    private final boolean httpsEnabled;
    private final boolean gzipEnabled;
    private final boolean dnsEnabled;


    /**
     * Reachable only through Builder.build; it reads every flag once, which is why the fields can
     * be final.
     */
    private ReportOptions(Builder builder) {
        this.logEnabled = Builder.getLogEnabled(builder);
        this.cacheEnabled = Builder.getCacheEnabled(builder);
        this.retryEnabled = Builder.getRetryEnabled(builder);
        this.httpsEnabled = Builder.getHttpsEnabled(builder);
        this.gzipEnabled = Builder.getGzipEnabled(builder);
        this.dnsEnabled = Builder.getDnsEnabled(builder);
    }

    public boolean getDnsEnabled() {
        return dnsEnabled;
    }

    public boolean getCacheEnabled() {
        return cacheEnabled;
    }

    public boolean getLogEnabled() {
        return logEnabled;
    }

    public boolean getGzipEnabled() {
        return gzipEnabled;
    }

    public boolean getHttpsEnabled() {
        return httpsEnabled;
    }

    public boolean getRetryEnabled() {
        return retryEnabled;
    }


    /**
     * Starts with logging off and the other five flags on. Logging can be set either way, but each
     * other flag can only be turned off. Every setter returns the same builder so calls can chain.
     */
    public final static class Builder {

        private boolean logEnabled = false;
        private boolean cacheEnabled = true;
        private boolean retryEnabled = true;
        private boolean httpsEnabled = true;
        private boolean gzipEnabled = true;
        private boolean dnsEnabled = true;

        /**
         * These static accessors take the builder as an argument so the outer constructor can read
         * its private fields. Each returns the value the given builder holds at the moment of the
         * call.
         */
        public static boolean getCacheEnabled(Builder builder) {
            return builder.cacheEnabled;
        }

        public static boolean getGzipEnabled(Builder builder) {
            return builder.gzipEnabled;
        }

        public static boolean getLogEnabled(Builder builder) {
            return builder.logEnabled;
        }

        public static boolean getRetryEnabled(Builder builder) {
            return builder.retryEnabled;
        }

        public static boolean getHttpsEnabled(Builder builder) {
            return builder.httpsEnabled;
        }


        public static boolean getDnsEnabled(Builder builder) {
            return builder.dnsEnabled;
        }

        public Builder disableDns() {
            this.dnsEnabled = false;
            return this;
        }

        public Builder disableCache() {
            this.cacheEnabled = false;
            return this;
        }

        public Builder setLogEnabled(boolean enabled) {
            this.logEnabled = enabled;
            return this;
        }

        public Builder disableHttps() {
            this.httpsEnabled = false;
            return this;
        }

        /**
         * Changes nothing and returns the same builder, so the field defaults stand.
         */
        public Builder useDefaults() {
            return this;
        }

        public Builder disableRetry() {
            this.retryEnabled = false;
            return this;
        }

        public Builder disableGzip() {
            this.gzipEnabled = false;
            return this;
        }

        /**
         * Each call makes a new instance from the current flags, so one builder can yield
         * differently configured instances if it is changed between calls.
         */
        public ReportOptions build() {
            return new ReportOptions(this);
        }

    }
}
