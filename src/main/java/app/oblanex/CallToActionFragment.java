/*
 * Immutable status value that adds an error code, a size and a message to the code and id kept by
 * BaseStatus.
 */
package app.oblanex;

public final class CallToActionFragment extends BaseStatus {

  public final int errorCode;

  public final long size;

  public final String message;

  public CallToActionFragment(int code, String id, int errorCode, long size, String message) {
    super(code, id);
    this.errorCode = errorCode;
    this.size = size;
    this.message = message;
  }
}
