package iec.flychicken.adv.ppd;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
