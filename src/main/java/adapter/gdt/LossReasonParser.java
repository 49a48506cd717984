/*
 * Turns a loss reason into an int: a number is truncated (3.9 gives 3), a digit string is parsed
 * ("2" gives 2), and anything else, null included, gives -1.
 */
package adapter.gdt;

public abstract class LossReasonParser {
    public static int parse(Object reason) {
        if (reason instanceof Number) {
            return ((Number) reason).intValue();
        }
        try {
            return Integer.parseInt(String.valueOf(reason));
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
