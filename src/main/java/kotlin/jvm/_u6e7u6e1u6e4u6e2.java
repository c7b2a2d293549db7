// Placeholder: holds only the field a string-decoder class reads, so that it compiles (see README).
package kotlin.jvm;

public class _u6e7u6e1u6e4u6e2 {
    /**
     * A public static int that holds zero until code assigns it.
     */
    public static int _ۡۧۢۤ;
}
