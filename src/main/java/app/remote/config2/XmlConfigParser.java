/*
 * Parses an XML configuration string with a pull parser into lists of ConfigResponse items, a map
 * of text values, a tag list and a link list, all kept in fields that the getters return by
 * reference. parse must run before getValue, saveItem, saveLink and dispatch can give results,
 * because they read the text values it fills. dispatch first stores an item's source through
 * NativeBridge under a key taken from the text values, then passes the item to the callback method
 * chosen by its tag. Element and attribute names are decoded constants compared by exact equality.
 */
package app.remote.config2;

import android.util.Xml;

import com.hostbridge.callback.NativeBridge;
import com.util.strings.StringDecoder;
import app.crypto.text.StringDecryptKt;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class XmlConfigParser {

    /**
     * Tags and links are never cleared, so each parse call appends to what earlier calls left.
     */
    private final ArrayList<String> tags = new ArrayList<String>();
    /**
     * The list fields are replaced only when their opening element appears, so input that lacks
     * one keeps the previous input's list; only menus is reset to null at the start of parse.
     */
    private ArrayList<ConfigResponse> menus;
    private ArrayList<ConfigResponse> groups;
    private ArrayList<ConfigResponse> channels;
    private ArrayList<ConfigResponse> sections;
    private ArrayList<ConfigResponse> banners;
    /**
     * Null until a text-section element has been parsed; getValue returns null for every key while
     * it is null.
     */
    private HashMap<String, String> textValues;
    private final ArrayList<String> links = new ArrayList<String>();
    private String sourceXml;

    public ArrayList<ConfigResponse> getBanners() {
        return banners;
    }

    public ArrayList<ConfigResponse> getMenus() {
        return menus;
    }

    public ArrayList<ConfigResponse> getSections() {
        return sections;
    }

    public ArrayList<ConfigResponse> getGroups() {
        return groups;
    }

    public ArrayList<String> getTags() {
        return tags;
    }

    public ArrayList<ConfigResponse> getChannels() {
        return channels;
    }


    /**
     * Linear case-insensitive scan; a null url matches nothing because equalsIgnoreCase(null)
     * returns false.
     */
    public boolean hasLink(String url) {
        for (int i = 0; i < links.size(); i++) {
            if (links.get(i).equalsIgnoreCase(url)) {
                return true;
            }
        }
        return false;
    }

    public String getSourceXml() {
        return sourceXml;
    }

    public void parse(String inputXml) {

        // Identical input returns without rebuilding anything; sourceXml is set even after a parse
        // error, so that input is not parsed again either.
        if (sourceXml != null && sourceXml.equals(inputXml)) {
            // ayni xml
            return;
        }

        menus = null;
        textValues = null;
        XmlPullParser parser = Xml.newPullParser();
        // getBytes uses the platform default charset while setInput is given the decoded encoding
        // name, so the two must agree for non-ASCII text to read back unchanged.
        ByteArrayInputStream input = new ByteArrayInputStream(inputXml.getBytes());
        try {
            String encoding = StringDecoder.decode(new byte[]{}, 79);
            parser.setInput(input, encoding);

            int eventType = parser.getEventType();
            boolean textMode = false;
            ConfigResponse cfg = null;
            // collection is the list opened most recently; item end tags append to it, so an item
            // closed before any list element is dropped.
            ArrayList<ConfigResponse> collection = null;

            while (eventType != XmlPullParser.END_DOCUMENT) {

                if (eventType == XmlPullParser.START_TAG) {

                    String name = parser.getName();
                    String textModeOn = StringDecryptKt.decrypt(new byte[]{}, 82);
                    // Each list element starts a fresh list and points both collection and its
                    // field at it, so a repeated list element replaces the earlier list.
                    if (textModeOn.equals(name)) {
                        collection = new ArrayList<ConfigResponse>();
                        menus = collection;
                    } else if (StringDecoder.decode(new byte[]{}, 66).equals(name)) {
                        collection = new ArrayList<ConfigResponse>();
                        sections = collection;
                    } else if (StringDecoder.decode(new byte[]{}, 244).equals(name)) {
                        collection = new ArrayList<ConfigResponse>();
                        channels = collection;
                    } else if (StringDecryptKt.decrypt(new byte[]{}, 99).equals(name)) {
                        collection = new ArrayList<ConfigResponse>();
                        banners = collection;
                    } else if (StringDecoder.decode(new byte[]{}, 153).equals(name)) {
                        collection = new ArrayList<ConfigResponse>();
                        groups = collection;
                    } else if (StringDecryptKt.decrypt(new byte[]{}, 94).equals(name)) {
                        // All attributes of the item element become the ConfigResponse parameters;
                        // for a repeated attribute name the last value wins.
                        HashMap<String, String> params = new HashMap<String, String>();
                        int pCount = parser.getAttributeCount();
                        for (int i = 0; i < pCount; i++) {
                            String key = parser.getAttributeName(i);
                            String value = parser.getAttributeValue(i);
                            params.put(key, value);
                        }
                        cfg = new ConfigResponse(params);
                    } else if (StringDecryptKt.decrypt(new byte[]{}, 22).equals(name)) {
                        // While textMode is set, every start tag that matches none of the names
                        // checked above is stored as a key and its text.
                        textMode = true;
                        textValues = new HashMap<String, String>();
                    } else if (textMode) {
                        // nextText reads up to this element's end tag, so the loop never sees that
                        // END_TAG; a later element with the same name overwrites the value.
                        String value = parser.nextText();
                        textValues.put(name, value);
                    } else if (StringDecoder.decode(new byte[]{}, 166).equals(name)) {
                        String value = parser.nextText();
                        if (value.length() > 0) {
                            String split = StringDecoder.decode(new byte[]{}, 85);
                            // split treats the decoded separator as a regular expression and drops
                            // trailing empty pieces.
                            String[] tmp = value.split(split);
                            if (tmp.length > 0) {
                                Collections.addAll(tags, tmp);
                            }
                        }
                    } else if (StringDecryptKt.decrypt(new byte[]{}, 216).equals(name)) {
                        String val1 = StringDecryptKt.decrypt(new byte[]{}, 121);
                        // A null namespace matches the attribute by its name alone; an element
                        // without that attribute adds nothing.
                        String url = parser.getAttributeValue(null, val1);
                        if (url != null) {
                            links.add(url);
                        }
                    }
                } else if (eventType == XmlPullParser.END_TAG) {
                    String name = parser.getName();
                    String text = StringDecryptKt.decrypt(new byte[]{}, 172);
                    if (text.equals(name)) {
                        if (collection != null) {
                            // cfg is the item built most recently, so two end tags with no item
                            // between them add the same object twice, or null if no item has been
                            // built yet.
                            collection.add(cfg); // add the current item to the current list
                        }
                    } else if (StringDecryptKt.decrypt(new byte[]{}, 22).equals(name)) {
                        textMode = false;
                    }
                }
                eventType = parser.next();
            }
        } catch (XmlPullParserException e) {
            // Errors are only printed; the fields keep whatever was filled before the error.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        sourceXml = inputXml;
    }

    public String getValue(String key) {
        if (textValues != null) {
            return textValues.get(key);
        }
        return null;
    }

    public void dispatch(ConfigResponse cfg, ConfigResponse.Callback2 listener) {

        final String tag = cfg.getTag();

        // Runs before the listener check, so the source is stored even when no listener is given.
        saveLink(cfg);

        if (listener == null) {
            return;
        }

        String val = StringDecoder.decode(new byte[]{}, 161);

        // The first matching tag wins; a tag that matches none of the constants calls no method.
        if (val.equals(tag)) {
            listener.onFirst(cfg.getId());
        } else if (StringDecoder.decode(new byte[]{}, 216).equals(tag)) {
            listener.onPair(cfg.getId(), cfg.getUrl());
        } else if (StringDecryptKt.decrypt(new byte[]{}, 68).equals(tag)) {
            listener.onThird(cfg.getId());
        } else if (StringDecoder.decode(new byte[]{}, 236).equals(tag)) {
            listener.onFourth(cfg.getId());
        } else if (StringDecryptKt.decrypt(new byte[]{}, 240).equals(tag)) {
            listener.onSecond(cfg.getUrl());
        } else if (StringDecoder.decode(new byte[]{}, 212).equals(tag)) {
            listener.onFifth(cfg.getId());
        } else if (StringDecryptKt.decrypt(new byte[]{}, 70).equals(tag)) {
            String val1 = StringDecoder.decode(new byte[]{}, 68);
            String val2 = StringDecryptKt.decrypt(new byte[]{}, 54);
            String url = cfg.getUrl();
            // replace swaps every literal occurrence rather than treating val1 as a pattern;
            // getUrl must be non-null here or replace throws.
            url = url.replace(val1, val2);
            listener.onNamedPair(cfg.getId(), url);
        }
    }

    /**
     * Stores the item's source under the key that the parsed text values hold for a decoded name;
     * nothing is stored before parse has filled textValues, or when either the key or the source
     * is null.
     */
    public void saveItem(ConfigResponse cfg) {
        String url = cfg.getSource();
        String id = getValue(StringDecoder.decode(new byte[]{}, 89));
        if (id != null && url != null) {
            NativeBridge.putValue(id, url);
        }
    }

    /**
     * Works like saveItem, but the key comes from a different decoded text-value name; dispatch
     * calls this one.
     */
    public void saveLink(ConfigResponse cfg) {
        String url = cfg.getSource();
        String id = getValue(StringDecryptKt.decrypt(new byte[]{}, 214));
        if (id != null && url != null) {
            NativeBridge.putValue(id, url);
        }
    }
}
