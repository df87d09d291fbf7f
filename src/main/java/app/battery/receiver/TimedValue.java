package app.battery.receiver;

/**
 * 带过期时间的值持有者
 */
public class TimedValue<T> {

    private T value;
    private long storedAt;
    private long timeToLive;


    public TimedValue(long timeToLive) {
        this.timeToLive = timeToLive <= 0 ? 0 : timeToLive;
    }

    /**
     * 返回数据, 若已过期则取出后清空数据
     */
    public final T take() {
        if(isExpired()) {
            T data = value;
            value = null;
            return data;
        }
        return value;
    }

    /**
     * 获取当前缓存数据(过期自动清除).
     */
    public final T get() {

        if(isExpired()) {
            this.value = null;
            return null;
        }
        return value;
    }

    /**
     * 判断数据是否过期
     */
    public boolean isExpired() {
        if(timeToLive == 0) return false;
        return Math.abs(System.currentTimeMillis() - storedAt) > timeToLive;
    }

    /**
     * 缓存数据
     */
    public final void put(T value) {
        this.value = value;
        this.storedAt = System.currentTimeMillis();
    }

}
