/*
 * Holds one sound resource id, beep, set in the static block rather than by an initializer.
 */
package app.scan.res;

/**
 * 声音资源id.
 */
public final class SoundRes {

  public static final int beep;

  static {
    beep = 2131558401;
  }

}
