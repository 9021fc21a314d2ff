/*
 * Declares allocate, which returns a boolean, and slots, which returns a Continuation array; both
 * take a FlowSlot.
 */
package flow;

import coroutines.Continuation;

public abstract class SlotAllocator<F> {

    public abstract boolean allocate(FlowSlot slot);

    public abstract  Continuation[] slots(FlowSlot slot);

}
