package app.api.model;

import com.shared.text.TextDecoder;

import app.crypto.text.codec.StringDecoder;

public class ProfileInfo {

  private String firstText;
  private String secondText;
  private String thirdText;
  private String fourthText;
  private String fifthText;
  private String sixthText;
  private String seventhText;
  private String eighthText;

  public ProfileInfo() {
  }

  public ProfileInfo(String eighthText) {
    this.eighthText = eighthText;
  }

  public String getFirstText() {
    return firstText;
  }

  public String getSecondText() {
    return secondText;
  }

  public String getSixthText() {
    return sixthText;
  }

  public void setFifthText(String fifthText) {
    this.fifthText = fifthText;
  }

  public void setThirdText(String thirdText) {
    this.thirdText = thirdText;
  }

  public void setFourthText(String fourthText) {
    this.fourthText = fourthText;
  }

  public String getFourthText() {
    return fourthText;
  }

  public void setFirstText(String s) {
    this.firstText = s;
  }

  public void setSixthText(String sixthText) {
    this.sixthText = sixthText;
  }

  public String getFifthText() {
    return fifthText;
  }

  public void setSecondText(String s) {
    this.secondText = s;
  }

  public String getThirdText() {
    return thirdText;
  }

  public String getEighthText() {
    return eighthText;
  }

  public String getSeventhText() {
    return seventhText;
  }

  public void setEighthText(String eighthText) {
    this.eighthText = eighthText;
  }

  public void setSeventhText(String seventhText) {
    this.seventhText = seventhText;
  }

  @Override
  public String toString() {
    return TextDecoder.decode(new byte[]{}, 173) + this.eighthText + "'" +
        StringDecoder.decode(new byte[]{}, 143) + this.firstText + "'" +
        TextDecoder.decode(new byte[]{}, 213) + this.sixthText + "'" +
        StringDecoder.decode(new byte[]{}, 7) + this.seventhText + "'" +
        StringDecoder.decode(new byte[]{}, 16) + this.fourthText + "'" +
        StringDecoder.decode(new byte[]{}, 1) + this.fifthText + "'" +
        StringDecoder.decode(new byte[]{}, 32) + this.secondText + "'" +
        StringDecoder.decode(new byte[]{}, 9) + this.thirdText +
        "'}";
  }
}
