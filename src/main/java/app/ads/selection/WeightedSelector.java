/*
 * Chooses one entry from a JSON-described list by weighted random draw and returns the two
 * integers stored in that entry. The input JSON holds two parallel arrays: one of objects carrying
 * two integer fields, and one of integer weights. Any parse error, missing array, mismatched
 * lengths or unusable weight total ends in the catch block. That path yields the pair (-1, -1),
 * the same result as an empty list.
 */
package app.ads.selection;

import android.util.Pair;

import com.shared.codec.StringDecoder;

import java.util.Random;

import app.util.LogUtil;
import app.crypto.text.StringDecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

public class WeightedSelector {

    /**
     * Picks one entry of the index array at random, weighted by the entry at the
     * same position in the weight array.
     *
     * @param jsonString JSON holding the index array and the weight array
     * @return the two values of the picked entry, or (-1, -1) when nothing is picked
     */
    public static Pair<Integer, Integer> pickWeighted(String jsonString) {
        try {
            LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[] {}, 14),
                    StringDecoder.decode(new byte[] {}, 210) + jsonString);
            JSONObject jsonObject = new JSONObject(jsonString);
            LogUtil.logDebugTrace(StringDecoder.decode(new byte[] {}, 216),
                    StringDecryptKt.decryptString(new byte[] {}, 165) + jsonObject);
            JSONArray indexArray = jsonObject
                    .optJSONArray(StringDecryptKt.decryptString(new byte[] {}, 213));
            JSONArray weightArray = jsonObject.optJSONArray(StringDecoder.decode(new byte[] {}, 194));
            // A missing array makes optJSONArray return null, so this length check throws a
            // NullPointerException. That exception, like the explicit one for unequal lengths,
            // lands in the catch and produces (-1, -1).
            if (weightArray.length() != indexArray.length()) {
                throw new Exception(StringDecryptKt.decryptString(new byte[] { 0x35, 0x58, 0x6A, 0x71, 0x41, 0x61, 0x6B,
                        0x51, 0x35, 0x76, 0x56, 0x62, 0x30, 0x55, 0x56, 0x65, 0x38, 0x54, 0x58, 0x51, 0x72, 0x72, 0x75,
                        0x63, 0x32, 0x77, 0x52, 0x71, 0x6D, 0x4E, 0x4B, 0x63, 0x57, 0x56, 0x47, 0x36, 0x49, 0x69, 0x38,
                        0x41, 0x0A },
                        184));
            }
            // If the array has only 0 or 1 element, return it directly to prevent errors
            Integer indexA, indexB;
            // The empty and single-entry cases return before the weight sum is built. Drawing on a
            // zero total would make nextInt throw.
            if (indexArray.length() == 0) {
                indexA = indexB = -1;
                return new Pair<>(indexA, indexB);
            } else if (indexArray.length() == 1) {
                // With one entry its weight is never read, so even a weight of 0 still selects it.
                JSONObject indexObject = indexArray.getJSONObject(0);
                // Either field falls back to -1 when missing or not numeric.
                indexA = indexObject.optInt(StringDecoder.decode(new byte[] {}, 107), -1);
                indexB = indexObject.optInt(StringDecryptKt.decryptString(new byte[] {}, 163), -1);
                return new Pair<>(indexA, indexB);
            }
            // Compute the sum of elements in weightArray
            int sumWeight = 0;
            // getInt throws on a non-numeric weight, which aborts the selection through the catch.
            for (int i = 0; i < weightArray.length(); i++) {
                int value = weightArray.getInt(i);
                sumWeight += value;
            }
            Random random = new Random();
            // nextInt requires a positive bound. A weight total of 0 or below makes it throw
            // IllegalArgumentException, which is caught and turned into (-1, -1).
            int randWeightValue = random.nextInt(sumWeight);
            LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[] {}, 87),
                    StringDecoder.decode(new byte[] {}, 146) + sumWeight);
            LogUtil.logDebugTrace(StringDecryptKt.decryptString(
                    new byte[] { 0x7A, 0x71, 0x76, 0x65, 0x6E, 0x66, 0x53, 0x2B, 0x78, 0x52, 0x68, 0x64, 0x66, 0x44, 0x33,
                            0x44, 0x33, 0x66, 0x37, 0x35, 0x47, 0x51, 0x3D, 0x3D, 0x0A },
                    116),
                    StringDecoder.decode(
                            new byte[] { 111, -46, 67, -85, 42, -103, 98, 83, -4, 118, -40, -5, 85, -118, 88, -17, 85,
                                    -19 },
                            157)
                            + randWeightValue);
            // indexArray[i] will be selected with the probability of
            // weightArray[i]/sumWeight
            sumWeight = 0;
            // The running total is compared against the draw, so entry i owns the range from the
            // previous total up to the new total. For example, weights [2, 3, 5] give a sum of 10.
            // A draw of 0 or 1 picks entry 0, a draw of 2 to 4 picks entry 1, and a draw of 5 to 9
            // picks entry 2.
            for (int i = 0; i < weightArray.length(); i++) {
                sumWeight = sumWeight + weightArray.getInt(i);
                // An entry with weight 0 adds nothing to the running total, so it can never
                // satisfy this test and is never picked.
                if (randWeightValue < sumWeight) {
                    // getJSONObject throws if the chosen element is not an object, sending control
                    // to the catch.
                    JSONObject indexObject = indexArray.getJSONObject(i);
                    indexA = indexObject.optInt(StringDecoder.decode(new byte[] {}, 134), -1);
                    indexB = indexObject.optInt(StringDecryptKt.decryptString(new byte[] {}, 105), -1);
                    LogUtil.logDebugTrace(
                            StringDecryptKt.decryptString(
                                    new byte[] { 0x6E, 0x76, 0x75, 0x4F, 0x7A, 0x61, 0x54, 0x75, 0x6C, 0x55, 0x67, 0x4E,
                                            0x4C, 0x47, 0x32, 0x54, 0x6A, 0x61, 0x36, 0x70, 0x53, 0x51, 0x3D, 0x3D,
                                            0x0A },
                                    42),
                            StringDecryptKt.decryptString(new byte[] {}, 108) + indexA);
                    LogUtil.logDebugTrace(
                            StringDecryptKt.decryptString(
                                    new byte[] { 0x50, 0x6C, 0x73, 0x75, 0x62, 0x51, 0x52, 0x4F, 0x4E, 0x65, 0x69, 0x74,
                                            0x6A, 0x4D, 0x30, 0x7A, 0x4C, 0x51, 0x34, 0x4A, 0x36, 0x51, 0x3D, 0x3D,
                                            0x0A },
                                    174),
                            StringDecoder.decode(new byte[] {}, 92) + indexB);
                    LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[] { 0x7A, 0x71, 0x76, 0x65, 0x6E, 0x66,
                            0x53, 0x2B, 0x78, 0x52, 0x68, 0x64, 0x66, 0x44, 0x33, 0x44, 0x33, 0x66, 0x37, 0x35, 0x47,
                            0x51, 0x3D, 0x3D, 0x0A },
                            180),
                            StringDecryptKt.decryptString(
                                    new byte[] { 0x6E, 0x77, 0x36, 0x78, 0x57, 0x4F, 0x68, 0x37, 0x6A, 0x37, 0x45, 0x68,
                                            0x71, 0x69, 0x4D, 0x2B, 0x6B, 0x6D, 0x57, 0x4B, 0x2B, 0x73, 0x66, 0x78, 0x63,
                                            0x79, 0x7A, 0x45, 0x0A },
                                    197)
                                    + i);
                    LogUtil.logDebugTrace(
                            StringDecoder.decode(
                                    new byte[] { 44, 73, 60, 127, 22, 92, 39, -6, -65, -98, -33, 33, 63, 28, 27, -5 },
                                    17),
                            StringDecoder.decode(new byte[] {}, 170) + weightArray.getInt(i));
                    // With positive weights the draw is below the full total, so the loop always
                    // returns here before finishing.
                    return new Pair<>(indexA, indexB);
                }
            }
        } catch (Exception e) {
            // All failures are logged with their message rather than rethrown, so callers only see
            // the (-1, -1) result.
            LogUtil.logDebugThrowable(StringDecoder.decode(new byte[] {}, 124),
                    StringDecryptKt.decryptString(new byte[] {}, 217) + e.getMessage(),
                    e);
        }

        // Reached after a caught exception, or if the loop finishes without returning, which can
        // happen when negative weights skew the running total. Both cases return the same (-1, -1)
        // sentinel as an empty list.
        Integer indexA, indexB;
        indexA = indexB = -1;
        return new Pair<>(indexA, indexB);
    }
}
