package reactive;

import operators.EmitterObservable;

/** Pushes its values into the given emitter. */
public interface ObservableSource<T> {
  /**
   * Starts pushing values into the given emitter.
   *
   * @param emitter the emitter that receives the values
   */
  void subscribe(EmitterObservable.Emitter emitter) throws Exception;
}
