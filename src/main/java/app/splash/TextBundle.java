/*
 * Mutable holder for seven independent string fields. Each field is public and also has a plain
 * getter and setter that do no validation, so every field starts as null and stores whatever it is
 * given.
 */
package app.splash;

public class TextBundle
{
    /**
     * Writing a public field directly and calling its setter have the same effect; no code runs on
     * change.
     */
    public String label;

    public String hint;

    public String tag;

    public String value;

    public String caption;

    public String text;

    public String summary;

    public void setText(String text) {
        this.text = text;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getTag() {
        return tag;
    }

    public String getLabel() {
        return label;
    }

    public String getSummary() {
        return summary;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }
}
