// Placeholder: holds only the field a string-decoder class reads, so that it compiles (see README).
package org.intellij.lang.annotations;

public class _u6e2u6e7u6e7u6e3 {
    /**
     * A public static int that holds zero until code assigns it.
     */
    public static int _۟ۡۦۧ۟;
}
