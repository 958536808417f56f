/*
 * Returns a copy of the first i of five fixed values; 3 gives {1, 2, 3}.
 */
package app.chat;

public final class IntArrays {
    public static final int[] values = {1, 2, 3, 4, 5};

    public static int[] firstN(int i) {
        int[] result = new int[i];
        System.arraycopy(values, 0, result, 0, i);
        return result;
    }
}
