package app.camera2;

import android.view.Surface;

import cameraimpl.SurfaceBase;

import futures.Completer;

/**
 * Holds the completer for a preview surface and the current rotation of that surface.
 */
public final class SurfaceState extends SurfaceBase {

  /**
   * Rotation stays zero until a camera update writes a different value.
   */
  public static final int INITIAL_ROTATION = 0;

  public Completer.Resolver<Surface> surface;
  public int rotation = INITIAL_ROTATION;
}
