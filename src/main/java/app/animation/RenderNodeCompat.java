/*
 * Static wrappers that each forward one call: enabling overlapping rendering on a RenderNode and
 * returning that call's result, setting a RenderNode's X translation, and enabling TLS session
 * tickets on an SSLSocket through SSLSockets.
 */
package app.animation;

import android.graphics.RenderNode;
import android.net.ssl.SSLSockets;

import javax.net.ssl.SSLSocket;

public final class RenderNodeCompat
{
    public static boolean enableOverlappingRendering(RenderNode r)
    {
        return r.setHasOverlappingRendering(true);
    }

    public static void enableSessionTickets(SSLSocket s)
    {
        SSLSockets.setUseSessionTickets(s, true);
    }

    public static void setTranslationX(RenderNode r, float translationX)
    {
        r.setTranslationX(translationX);
    }
}
