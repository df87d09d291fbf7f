/*
 * Loads a fee configuration as XML, first from app-private file storage and then from assets,
 * keeping the raw text and parsing it into two views. Every top-level element with direct text
 * becomes an entry in a name-to-text map. Item blocks become FeeItem records in document order.
 * Lookups scan that list linearly by id, or by id and pay type, and the fixed-key getters read the
 * map. Nothing is cleared before parsing, so each load adds to what an instance already holds.
 */
package app.device.info;

import android.content.Context;
import android.util.Log;
import android.util.Xml;

import com.util.strings.StringDecoder;

import app.crypto.text.StringDecryptKt;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class FeeInfo {
    /**
     * Keyed by element name; a later element with the same name overwrites the earlier value.
     */
    public HashMap<String, String> values = new HashMap<>();
    /**
     * Kept in document order; items repeating an id or pay type are all retained.
     */
    public List<FeeItem> feeItems = new ArrayList<>();
    /**
     * Null until load finds readable content.
     */
    public String rawXml = null;


    /**
     * Any IOException on the private file, including its absence, falls back to the asset of the
     * same name; null is returned only when both fail. The buffer is sized from available() and
     * filled by one read, then decoded with the platform default charset.
     */
    private String readConfigText(Context context, String fileName) {
        String fileContent = null;
        try {
            FileInputStream fis = context.openFileInput(fileName);
            int size = fis.available();
            byte[] buffer = new byte[size];
            fis.read(buffer);
            fis.close();
            fileContent = new String(buffer);
        } catch (IOException e) {
            try {
                InputStream is = context.getAssets().open(fileName);
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                fileContent = new String(buffer);
            } catch (IOException e2) {
                e2.printStackTrace();
            }

        }
        return fileContent;
    }

    /**
     * Returns null when the key is absent or nothing was loaded.
     */
    public String getPrimaryValue() {
        return values.get(StringDecoder.decryptString(new byte[]{}, 114));
    }

    /**
     * Returns the first item matching both id and pay type; null entries are skipped, and feeId
     * must not be null because equals is called on it.
     */
    public FeeItem findFeeItem(String feeId, int payType) {
        for (FeeItem feeItem : feeItems) {
            if (feeItem != null && feeId.equals(feeItem.getItemId()) && feeItem.getPayType() == payType) {
                return feeItem;
            }
        }
        return null;
    }

    public List<FeeItem> getFeeItems() {
        return feeItems;
    }

    /**
     * Returns null rather than an empty list when nothing matches; haveFeeItem(String) relies on
     * that null.
     */
    public List<FeeItem> findFeeItemsById(String feeId) {
        List<FeeItem> items = null;
        for (FeeItem feeItem : feeItems) {
            if (feeItem != null && feeId.equals(feeItem.getItemId())) {
                if (items == null) {
                    items = new ArrayList<>();
                }
                items.add(feeItem);
            }
        }
        return items;
    }


    /**
     * For each start tag the name is read and the parser moves one event on. One tag name is
     * skipped, and item blocks are parsed in the inner loop. Any other element stores its
     * following text. A failure such as Integer.parseInt on a non-numeric pay type ends parsing,
     * but items and values read so far stay in place.
     */
    public void load(Context context, String fileName) {
        String tag;
        try {
            XmlPullParser parser = Xml.newPullParser();
            FeeItem currentFeeItem = null;
            String fileContent = readConfigText(context, fileName);
            if (fileContent == null) {
                return;
            }
            this.rawXml = fileContent;
            // The text is re-encoded as UTF-8 and the parser is told that encoding explicitly, so
            // both sides agree.
            parser.setInput(new ByteArrayInputStream(fileContent.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8.name());
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event != XmlPullParser.START_TAG) {
                    event = parser.next();
                    continue;
                }
                tag = parser.getName();
                // Moves past the start tag so the checks below look at the event that follows it.
                event = parser.next();
                if (StringDecoder.decryptString(new byte[]{}, 196).equals(tag)) {
                    continue;
                }
                if (StringDecryptKt.decryptString(new byte[]{}, 52).equals(tag)) {
                    // The item is created lazily on the first child with text, so a block with no
                    // text children adds nothing.
                    currentFeeItem = null;
                    // read the item's child elements up to its closing tag
                    for (; event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                        if (event == XmlPullParser.START_TAG) {
                            tag = parser.getName();
                            // Consumes the child's text event; a child whose first event is not
                            // text, such as a nested element, sets no field.
                            if (parser.next() == XmlPullParser.TEXT) {
                                String text = parser.getText();
                                if (text != null) {
                                    String value = text.trim();
                                    if (currentFeeItem == null) {
                                        currentFeeItem = new FeeItem();
                                    }
                                    if (StringDecryptKt.decryptString(new byte[]{}, 209).equals(tag)) {
                                        currentFeeItem.setItemId(value);
                                    } else if (StringDecryptKt.decryptString(new byte[]{}, 114).equals(tag)) {
                                        currentFeeItem.setPayType(Integer.parseInt(value));
                                    } else if (StringDecryptKt.decryptString(new byte[]{}, 48).equals(tag)) {
                                        currentFeeItem.setItemName(value);
                                    } else if (StringDecoder.decryptString(new byte[]{}, 138).equals(tag)) {
                                        currentFeeItem.setDescription(value);
                                    } else if (StringDecoder.decryptString(new byte[]{}, 126).equals(tag)) {
                                        // Children with unrecognised names are ignored; e.g. a
                                        // price child holding "6.5" stores 6.5f.
                                        currentFeeItem.setPrice(Float.parseFloat(value));
                                    }
                                }
                            }
                        } else if (event == XmlPullParser.END_TAG) {
                            tag = parser.getName();
                            // Only this closing tag ends the item; the outer loop then sees the
                            // END_TAG and advances past it.
                            if (StringDecryptKt.decryptString(new byte[]{}, 116).equals(tag)) {
                                if (currentFeeItem != null) {
                                    feeItems.add(currentFeeItem);
                                }
                                break;
                            }
                        }
                    }
                    continue;
                }
                // Trimmed, so an element whose first event is whitespace before nested children is
                // stored as an empty string.
                if (event == XmlPullParser.TEXT) {
                    String text = parser.getText();
                    if (text != null) {
                        values.put(tag, text.trim());
                    }
                }
            }
        } catch (Exception e) {
            Log.e(StringDecryptKt.decryptString(new byte[]{}, 66), e.toString());
            e.printStackTrace();
        }
    }

    public String getRawXml() {
        return rawXml;
    }

    public int getFeeItemCount() {
        return feeItems.size();
    }

    /**
     * Same match as findFeeItemsById, but stops at the first hit and returns null when none match.
     */
    public FeeItem findFirstFeeItem(String feeId) {
        for (FeeItem feeItem : feeItems) {
            if (feeItem != null && feeId.equals(feeItem.getItemId())) {
                return feeItem;
            }
        }
        return null;
    }

    /**
     * These fixed-key getters return null when the key is absent.
     */
    public String getChannelValue() {
        return values.get(StringDecryptKt.decryptString(new byte[]{}, 3));
    }

    public String getAppValue() {
        return values.get(StringDecryptKt.decryptString(new byte[]{}, 104));
    }

    public String getSpecialValue() {
        return values.get(StringDecryptKt.decryptString(new byte[]{}, 195));
    }

    public String getValue(String key) {
        return values.get(key);
    }

    /**
     * Until set, itemId is null, payType and price are 0, and the name and description are empty
     * strings.
     */
    public static class FeeItem {
        public String itemId;
        public int payType;
        public String itemName = "";
        public String description = "";
        public float price = 0.0F;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public int getPayType() {
            return this.payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getItemName() {
            return this.itemName;
        }

        public String getItemId() {
            return this.itemId;
        }

        /**
         * Joins every field, with decoded separators between them, into one line of text.
         */
        public String describe() {
            return StringDecoder.decryptString(new byte[]{}, 237) + itemId + StringDecoder.decryptString(new byte[]{}, 179) + payType + StringDecryptKt.decryptString(new byte[]{}, 253) + itemName + StringDecryptKt.decryptString(new byte[]{}, 172) + description + StringDecryptKt.decryptString(new byte[]{}, 135) + price + StringDecoder.decryptString(new byte[]{}, 233);
        }
    }
}
