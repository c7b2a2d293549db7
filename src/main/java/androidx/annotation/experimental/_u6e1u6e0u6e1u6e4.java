package androidx.annotation.experimental;

public class _u6e1u6e0u6e1u6e4 {
    public static int _ۣۨ۠ۥ;
}
