/*
 * Holds a completer that resolves to Void, while implementing the rotation-source interface.
 */
package app.camera2;

import cameracore.RotationSource;

import futures.Completer;

public final class VoidCompleterHolder implements RotationSource {

  public Completer.Resolver<Void> completer;
}
