package androidx.customview;

public class _u6dfu6e6u6e7u6e1u6e5 {
    public static int _ۣۣ۟ۧۧ;
}
