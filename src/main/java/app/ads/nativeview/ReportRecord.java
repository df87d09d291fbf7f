/*
 * A plain holder for one reported ad request: seven string fields, each read and written through
 * its own getter and setter with no checks or conversion. Every field stays null until its setter
 * runs, so readers must allow for null on any field that the code filling the record did not set.
 */
package app.ads.nativeview;

/** One reported ad request: where its landing page lives and which slot asked for it. */
public class ReportRecord {
    private String host;
    private String queryValue;
    private String type;
    private String label;
    private String adUnitId;
    private String detail;
    private String requestId;

    public String getHost() { return host; }
    public void setHost(String host) { this.host = host; }
    public String getQueryValue() { return queryValue; }
    public void setQueryValue(String queryValue) { this.queryValue = queryValue; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
    public String getAdUnitId() { return adUnitId; }
    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
    public String getDetail() { return detail; }
    public void setDetail(String detail) { this.detail = detail; }
    public String getRequestId() { return requestId; }
    public void setRequestId(String requestId) { this.requestId = requestId; }
}
