package com.alnolin.sdk.core.util;

/*
Where the applied config file came from: the copy bundled with the app, a cached download, a fresh
download, or a file injected for testing.
*/
public enum LEGOConfigFileSource {
    Bundle,
    Cached,
    Downloaded,
    Inject
}
