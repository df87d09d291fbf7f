package app.core.launch;

import app.crypto.text.StringDecryptKt;

public final class LaunchSpec {
    private final int firstValue;

    private final int secondValue;

    public LaunchSpec(int firstValue, int secondValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    public final int getFirstValue() {
        return firstValue;
    }

    public final int getSecondValue () {
        return secondValue;
    }

    public final int component1() {
        return firstValue;
    }

    public final int component2() {
        return secondValue;
    }

    public final LaunchSpec copy(int firstValue, int secondValue) {
        return new LaunchSpec(firstValue, secondValue);
    }

    /**
     * Copies the spec; bits 1 and 2 of mask keep the current first and second value.
     */
    public static LaunchSpec copyWithDefaults(LaunchSpec launchSpec, int firstValue, int secondValue, int mask, Object obj) {
        if ((mask & 1) != 0) {
            firstValue = launchSpec.firstValue;
        }

        if ((mask & 2) != 0) {
            secondValue = launchSpec.secondValue;
        }
        return launchSpec.copy(firstValue, secondValue);
    }

    @Override
    public String toString() {
        return StringDecryptKt.decryptString(new byte[]{}, 84)
                + this.firstValue
                + StringDecryptKt.decryptString(new byte[]{}, 128)
                + this.secondValue
                + ')';
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.firstValue);
        result = result * 31 + Integer.hashCode(this.secondValue);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof LaunchSpec) {
                LaunchSpec that = (LaunchSpec) o;
                if (this.firstValue != that.firstValue) {
                    return false;
                }
                return this.secondValue == that.secondValue;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }
}
