/*
 * Holds the display data of one list item and carries it between Android components as a
 * Parcelable. writeToParcel writes the fields in a fixed order, which the single-argument Parcel
 * constructor reads back, and CREATOR uses that constructor. The integer constants give codes for
 * type, state, mode, layout and order.
 */
package app.xml.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.util.strings.StringDecoder;

public class ItemData implements Parcelable {
    
    public String title;

    public static final int TYPE_MOVIE = 1;
    /**
     * TYPE_SERIES is 3, the same value as TYPE_MOVIE | TYPE_LIVE (1 | 2), so a bit test cannot
     * tell a series from a value with both bits set.
     */
    public static final int TYPE_LIVE = 1 << 1;
    public static final int TYPE_SERIES = 3;

    public static final int STATE_IDLE = 0;
    public static final int STATE_PLAYING = 1;
    public static final int STATE_PAUSED = 1 << 1;

    public static final int FLAG_NONE = 0;
    public static final int MODE_NONE = 0;
    public static final int MODE_FULL = 3;

    public static final int LAYOUT_GRID = 0;
    public static final int LAYOUT_LIST = 1 << 1;

    public static final int ORDER_ASC = 1;
    /**
     * ORDER_DESC is 4 (1 << 2), not 2.
     */
    public static final int ORDER_DESC = 1 << 2;

    public int type;
    public int state;
    public int flags;
    public int mode;
    public int level = 1;

    public String url;
    public String subtitle;
    public String description;
    public String cover;
    public String extra;

    public String iconUrl;
    public Bitmap icon;

    public int sort = 1;

    /**
     * state becomes 1, the value of STATE_PLAYING, and mode becomes 1, which matches no MODE
     * constant; type stays 0, which matches no TYPE constant; cover, extra, iconUrl and icon stay
     * null.
     */
    public ItemData() {
        title = StringDecoder.decode(new byte[]{}, 85);
        state = 1;
        mode = 1;
        url = StringDecoder.decode(new byte[]{}, 203);
        subtitle = "";
        description = "";
    }

    public ItemData(Parcel parcel) {
        // Reads in exactly the order writeToParcel writes, so a change to one side needs the same
        // change to the other.
        title = parcel.readString();
        url = parcel.readString();
        type = parcel.readInt();
        state = parcel.readInt();
        flags = parcel.readInt();
        level = parcel.readInt();
        mode = parcel.readInt();
        subtitle = parcel.readString();
        description = parcel.readString();
        cover = parcel.readString();
        extra = parcel.readString();
        iconUrl = parcel.readString();
        icon = parcel.readParcelable(Bitmap.class.getClassLoader());
        sort = parcel.readInt();
    }

    // Reads the layout without the extra field, using the default class loader for the icon.
    public ItemData(Parcel parcel, byte marker) {
        // A parcel from writeToParcel contains extra, so reading one here would shift iconUrl and
        // every later field by one slot.
        title = parcel.readString();
        url = parcel.readString();
        type = parcel.readInt();
        state = parcel.readInt();
        flags = parcel.readInt();
        level = parcel.readInt();
        mode = parcel.readInt();
        subtitle = parcel.readString();
        description = parcel.readString();
        cover = parcel.readString();
        iconUrl = parcel.readString();
        icon = parcel.readParcelable(null);
        sort = parcel.readInt();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(title);
        parcel.writeString(url);
        parcel.writeInt(type);
        parcel.writeInt(state);
        // The flags parameter shadows the field, so this.flags is needed to write the item's own
        // flags.
        parcel.writeInt(this.flags);
        parcel.writeInt(level);
        parcel.writeInt(mode);
        parcel.writeString(subtitle);
        parcel.writeString(description);
        parcel.writeString(cover);
        parcel.writeString(extra);
        parcel.writeString(iconUrl);
        // A null icon is written as a null marker and is read back as null.
        parcel.writeParcelable(icon, 0);
        parcel.writeInt(sort);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ItemData> CREATOR = new Parcelable.Creator<ItemData>() {
        
        @Override
        public ItemData[] newArray(int n) {
            return new ItemData[n];
        }
        
        @Override
        public ItemData createFromParcel(Parcel parcel) {
            // Always uses the full layout, which matches what writeToParcel writes.
            return new ItemData(parcel);
        }
    };
}
