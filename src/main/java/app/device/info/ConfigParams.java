package app.device.info;

/** The result of one payment: result code (0 = paid), pay type, paid amount (sub type) and callback url. */
public class ConfigParams {
    private final int resultCode;
    private final int payType;
    private final int subType;
    private final String callbackUrl;

    public ConfigParams(int resultCode, int payType, int subType, String callbackUrl) {
        this.resultCode = resultCode;
        this.payType = payType;
        this.subType = subType;
        this.callbackUrl = callbackUrl;
    }

    public int getResultCode() {
        return resultCode;
    }

    public int getPayType() {
        return payType;
    }

    public int getSubType() {
        return subType;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }
}
