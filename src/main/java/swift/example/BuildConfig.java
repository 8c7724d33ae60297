package swift.example;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
