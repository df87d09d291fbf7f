package ad.banner;

import com.codec.text.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

import app.crypto.text.StringDecryptKt;

public class ClickRecord {

    public String title;
    public String url;
    public String subtitle;
    public String imageUrl;

    private int position;
    private String code;
    private String trackCode;
    private String label;

    public ClickRecord(String url, String title, String subtitle, String imageUrl) {
        this.url = url;
        this.title = title;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setDetails(String code, String trackCode, String position, int value) {
        this.code = code;
        this.trackCode = trackCode;
        this.label = position;
        this.position = value;
    }

    public String getLabel() {
        return this.code;
    }

    public String toJson() {
        JSONObject json = new JSONObject();

        try {
            json.put(StringDecoder.decode(new byte[]{}, 140), position);
            json.put(StringDecryptKt.decryptString(new byte[]{}, 119), code);
            json.put(StringDecoder.decode(new byte[]{}, 41), trackCode);
            json.put(StringDecoder.decode(new byte[]{}, 219), label);
            json.put(StringDecoder.decode(new byte[]{}, 218), url);
            json.put(StringDecoder.decode(new byte[]{}, 230), title);
            json.put(StringDecryptKt.decryptString(new byte[]{}, 60), subtitle);
            json.put(StringDecryptKt.decryptString(new byte[]{}, 197), imageUrl);

            return json.toString();
        } catch (final JSONException ex) {
            ex.printStackTrace();
            return "";
        }
    }

    public String getUrl() {
        return url;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
