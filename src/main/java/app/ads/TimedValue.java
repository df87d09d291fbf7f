package app.ads;

public class TimedValue {

    private long timestamp;
    private String name;

    public long getTimestamp() {
        return timestamp;
    }



    public String getName() {
        return name;
    }



    public void setName(String name) {
        this.name = name;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
