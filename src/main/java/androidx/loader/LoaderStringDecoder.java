// Placeholder: holds only the field a string-decoder class reads, so that it compiles (see README).
package androidx.loader;

public class LoaderStringDecoder {
    /**
     * Public and static, so every reader shares one mutable value.
     */
    public static int mask;
}
