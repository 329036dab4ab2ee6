/*
 * Joins values with no separator through StringBuilder; a null part appends the text null.
 */
package text;

public final class TextJoiner {
    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
