package androidx.loader;

public class LoaderStringDecoder {
    public static int mask;
}
