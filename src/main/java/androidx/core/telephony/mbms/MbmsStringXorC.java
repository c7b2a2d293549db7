// Placeholder: holds only the field a string-decoder class reads, so that it compiles (see README).
package androidx.core.telephony.mbms;

public class MbmsStringXorC {
    /**
     * Public and static, so every reader shares one mutable value.
     */
    public static int mask;
}
