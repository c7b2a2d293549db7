package androidx.core.math;

public class _u6e0u6e4u6e4u6e7 {
    public static int _۠۠ۤۢ;
}
