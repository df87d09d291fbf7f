package app.api.model;

import com.shared.text.TextDecoder;

import app.crypto.text.codec.StringDecoder;

public class LabeledCode {

  public String label;
  public int code;

  public LabeledCode(String label, int code) {
    this.label = label;
    this.code = code;
  }

  @Override
  public String toString() {
    return StringDecoder.decode(new byte[]{}, 73) + this.label + "'" +
        TextDecoder.decode(new byte[]{}, 200) + this.code +
        "}";
  }
}
