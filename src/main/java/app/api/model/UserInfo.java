package app.api.model;

import com.shared.text.TextDecoder;

import app.crypto.text.codec.StringDecoder;

public class UserInfo {

  private String key;
  private String value;

  public UserInfo(UserInfoBuilder builder) {
    this.key = UserInfoBuilder.readKey(builder);
    this.value = UserInfoBuilder.readValue(builder);
  }

  public String getKey() {
    return key;
  }

  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }

  public void setKey(String key) {
    this.key = key;
  }

  @Override
  public String toString() {
    return StringDecoder.decode(new byte[]{}, 228) + this.key + "'" +
        TextDecoder.decode(new byte[]{}, 40) + this.value +
        "'}";
  }

  static public class UserInfoBuilder {

    private String key;
    private String value;

    public static String readValue(UserInfoBuilder builder) {
      return builder.value;
    }

    public static String readKey(UserInfoBuilder builder) {
      return builder.key;
    }

    public UserInfoBuilder withKey(String key) {
      this.key = key;
      return this;
    }

    public String getKey() {
      return this.key;
    }

    public UserInfoBuilder withValue(String value) {
      this.value = value;
      return this;
    }

    public UserInfo build() {
      return new UserInfo(this);
    }

    public String getValue() {
      return this.value;
    }
  }
}
