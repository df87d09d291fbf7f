/*
 * Immutable pair of ints with value equality: two pairs are equal exactly when both fields match,
 * and the hash combines both fields in order.
 */
package app.model.pair;

import com.encryption.strings.StringDecoder;

public final class IntPair {

    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public final int getFirst() {
        return first;
    }

    public final int getSecond() {
        return second;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof IntPair)) {
            return false;
        }

        IntPair other = (IntPair) object;
        return this.first == other.first && this.second == other.second;
    }

    @Override
    public int hashCode() {
        // Example: (2, 3) hashes to 2*31 + 3 = 65, while (3, 2) hashes to 95, so swapping the
        // fields changes the hash.
        return Integer.hashCode(first) * 31 + Integer.hashCode(second);
    }

    @Override
    public String toString() {
        // Builds a decoded prefix, then first, a decoded separator, second and a closing
        // parenthesis.
        return StringDecoder.decryptString(new byte[]{}, 201) + first + StringDecoder.decryptString(new byte[]{}, 123) + second + ")";
    }
}
