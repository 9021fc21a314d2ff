package app.listener;

/**
 * Marks a block list whose rows take taps; the adapter wires row clicks only when one is set.
 */
public interface BlockNumberClickListener {
}
