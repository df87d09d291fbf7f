package app.callback2;

import java.util.HashMap;

import app.crypto.text.StringDecryptKt;

public class LaunchResult {
    private int code = 0;
    private String data = "";

    public String getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }


    public String toMapString() {
        HashMap<String, String>map = new HashMap<>();
        putInto(map);
        return map.toString();
    }

    public void putInto(HashMap<String, String>map) {
        String codeval = String.valueOf(getCode());
        map.put(StringDecryptKt.decryptString(new byte[]{}, 139), codeval);
        String dataVal = getData();
        map.put(StringDecryptKt.decryptString(new byte[]{}, 239), dataVal);
    }

    public int getCode() {
        return code;
    }

    public void setData(String payloadData) {
        data = payloadData;
    }
}
