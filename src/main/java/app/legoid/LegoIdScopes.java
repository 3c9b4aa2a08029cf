package app.legoid;

/**
 * OAuth scopes requested at LEGO ID sign-in.
 */
public final class LegoIdScopes {
    public static final String[] DEFAULT = {"openid", "profile", "offline_access"};

    private LegoIdScopes() {}
}
