package androidx.core.telephony.mbms;

public class MbmsStringXorC {
    public static int mask;
}
