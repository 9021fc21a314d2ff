package reactive;

import disposables.Disposable;

/**
 * Receives the values and the terminal signal of a source.
 */
public interface Observer<T> {
  /**
   * Called once at the start with the {@link Disposable} that cancels the subscription.
   *
   * @param disposable the {@code Disposable} instance
   */
  void onSubscribe(Disposable disposable);

  /**
   * Receives a normal, non-terminal item.
   *
   * @param t an instance of type T
   */
  void onNext(T t);

  /**
   * Signals that the sequence has terminated with an error.
   *
   * @param throwable the reason why the sequence has terminated
   */
  void onError(Throwable throwable);

  /**
   * Signals that the sequence has completed successfully.
   */
  void onComplete();
}
