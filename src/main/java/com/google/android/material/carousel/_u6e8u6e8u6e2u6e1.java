package com.google.android.material.carousel;

public class _u6e8u6e8u6e2u6e1 {
    public static int _۟ۢۢۧۦ;
}
