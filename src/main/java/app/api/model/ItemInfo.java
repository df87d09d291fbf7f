package app.api.model;

import com.shared.text.TextDecoder;

import app.crypto.text.codec.StringDecoder;

public class ItemInfo {

  private String title;
  private String summary;
  private String description;
  private int index = -1;
  private boolean enabled = false;

  public ItemInfo(ItemInfoBuilder builder) {
    this.index = ItemInfoBuilder.readIndex(builder);
    this.title = ItemInfoBuilder.readTitle(builder);
    this.enabled = ItemInfoBuilder.readEnabled(builder);
    this.summary = ItemInfoBuilder.readSummary(builder);
    this.description = ItemInfoBuilder.readDescription(builder);
  }

  public String getDescription() {
    return description;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setSummary(String summary) {
    this.summary = summary;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void setIndex(int index) {
    this.index = index;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public String getTitle() {
    return title;
  }

  public String getSummary() {
    return summary;
  }

  public int getIndex() {
    return this.index;
  }

  @Override
  public String toString() {
    return TextDecoder.decode(new byte[]{}, 68) + this.index +
        StringDecoder.decode(new byte[]{}, 171) + this.title + "'" +
        TextDecoder.decode(new byte[]{}, 124) + this.enabled +
        StringDecoder.decode(new byte[]{}, 46) + this.summary + "'" +
        StringDecoder.decode(new byte[]{}, 106) + this.description +
        "'}";
  }

  public static class ItemInfoBuilder {

    private String title;
    private String summary;
    private String description;
    private int index = -1;
    private boolean enabled = false;

    public static String readTitle(ItemInfoBuilder builder) {
      return builder.title;
    }

    public static String readDescription(ItemInfoBuilder builder) {
      return builder.description;
    }

    public static String readSummary(ItemInfoBuilder builder) {
      return builder.summary;
    }

    public static int readIndex(ItemInfoBuilder builder) {
      return builder.index;
    }

    public static boolean readEnabled(ItemInfoBuilder builder) {
      return builder.enabled;
    }

    public String getTitle() {
      return this.title;
    }

    public String getDescription() {
      return this.description;
    }

    public ItemInfoBuilder withDescription(String description) {
      this.description = description;
      return this;
    }

    public String getSummary() {
      return this.summary;
    }

    public ItemInfoBuilder withTitle(String title) {
      this.title = title;
      return this;
    }

    public int getIndex() {
      return this.index;
    }

    public ItemInfoBuilder withIndex(int index) {
      this.index = index;
      return this;
    }

    public ItemInfoBuilder withSummary(String summary) {
      this.summary = summary;
      return this;
    }

    public ItemInfo build() {
      return new ItemInfo(this);
    }

    public boolean isEnabled() {
      return this.enabled;
    }

    public ItemInfoBuilder withEnabled(boolean enabled) {
      this.enabled = enabled;
      return this;
    }
  }
}
