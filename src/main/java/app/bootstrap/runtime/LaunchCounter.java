package app.bootstrap.runtime;

import app.cache.store.PrefsStore;
import app.core.naming.FallbackNameProvider;
import app.crypto.text.StringDecryptKt;

/**
 * @ClassName LaunchCounter
 * @Description 启动计数工具类
 * 用于记录和管理应用启动信息
 */
public final class LaunchCounter {

    public static final LaunchCounter INSTANCE = new LaunchCounter();

    private static final String countKey = FallbackNameProvider.INSTANCE.getCountKey();
    private static final String timeKey = FallbackNameProvider.INSTANCE.getTimeKey();

    private LaunchCounter() {
        // 防止外部实例化
    }

    /**
     * 记录应用启动
     * 更新启动次数和上次启动时间
     */
    public void recordLaunch() {
        LaunchState currentState = getLaunchState();
        PrefsStore config = PrefsStore.INSTANCE;

        // 更新启动次数
        int newCount = currentState.getCount() + 1;
        config.putInt(countKey, newCount);

        // 仅在上次时间未记录或距今不足3秒时更新上次启动时间
        if (currentState.getTimestamp() < 3000L || Math.abs(System.currentTimeMillis() - currentState.getTimestamp()) < 3000L) {
            config.putLong(timeKey, System.currentTimeMillis());
        }

    }

    /**
     * 获取当前启动状态
     *
     * @return 启动状态对象
     */
    public LaunchState getLaunchState() {
        PrefsStore config = PrefsStore.INSTANCE;
        int count = config.getInt(countKey, 0);
        long lastLaunchTime = config.getLong(timeKey, 0L);
        return new LaunchState(count, lastLaunchTime);
    }

    /**
     * 启动状态数据类
     */
    public static final class LaunchState {
        private final int count;
        private final long timestamp;

        public LaunchState(int count, long timestamp) {
            this.count = count;
            this.timestamp = timestamp;
        }

        public int getCount() {
            return count;
        }

        /**
         * 获取时间戳
         *
         * @return 时间戳
         */
        public long getTimestamp() {
            return this.timestamp;
        }

        /**
         * 检查是否为多重启动
         *
         * @return 是否为多重启动
         */
        public boolean isMultiple() {
            return this.count > 1;
        }

        /**
         * 检查启动状态是否为空
         *
         * @return 启动状态是否为空
         */
        public boolean isEmpty() {
            return this.count <= 0;
        }

        /**
         * 检查时间戳是否未记录或距今不足3秒
         *
         * @return 时间戳是否为最近
         */
        public boolean isRecent() {
            return this.timestamp < 3000L || Math.abs(System.currentTimeMillis() - this.timestamp) < 3000L;
        }

        public int getCountValue() {
            return count;
        }

        public long getLastLaunchTimeValue() {
            return timestamp;
        }

        public LaunchState copy(int count, long timestamp) {
            return new LaunchState(count, timestamp);
        }

        /**
         * 按位掩码选择沿用原值的字段后复制
         */
        public static LaunchState copy$default(LaunchState state, int count, long timestamp, int mask, Object unused) {
            return state.copy((mask & 1) != 0 ? state.count : count, (mask & 2) != 0 ? state.timestamp : timestamp);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof LaunchState)) {
                return false;
            }
            LaunchState other = (LaunchState) o;
            if (count != other.count) {
                return false;
            }
            return timestamp == other.timestamp;
        }

        @Override
        public int hashCode() {
            return Integer.hashCode(count) * 31 + Long.hashCode(timestamp);
        }

        @Override
        public String toString() {
            return StringDecryptKt.s(new byte[]{}, 99) +
                    count +
                    StringDecryptKt.s(new byte[]{}, 144) +
                    timestamp +
                    ')';
        }
    }
}
