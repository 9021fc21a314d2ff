package app.token2;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

/** Provides access to a token. */
public interface TokenProvider {

  /** Returns a Task that resolves to the token. */
  @NonNull
  Task getToken();
}
