package app.useragent;

/** Provides a user agent string. */
public interface UserAgent {
  String getUserAgent();
}
