/*
 * Serves as a value key pairing a string, possibly null, with a flag. equals compares the text
 * null-safely and hashCode mixes both fields, so equal keys hash alike.
 */
package unnamed;

import android.text.TextUtils;

/**
 * Combines a text string with a bool state.
 */
public final class TextBoolKey {
    public final String text;
    public final boolean flag;

    public TextBoolKey(String text, boolean flag) {
        this.text = text;
        this.flag = flag;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TextBoolKey that = (TextBoolKey) o;
        return TextUtils.equals(this.text, that.text) &&
                this.flag == that.flag;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (text != null ? text.hashCode() : 0);
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        result = 31 * result + (flag ? 1231 : 1237);
        return result;
    }
}
