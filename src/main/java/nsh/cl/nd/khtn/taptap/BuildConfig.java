package nsh.cl.nd.khtn.taptap;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
