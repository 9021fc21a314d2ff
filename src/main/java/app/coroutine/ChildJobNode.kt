/*
 * Represents a node attached to a job that removes itself from that job when disposed. dispose
 * rereads the job's state in a loop. If the state is a single node, it is replaced by
 * compare-and-set. If the state holds a node list, this node is unlinked from its successor
 * instead. The job must be assigned before dispose or toString runs.
 */
package app.coroutine

internal abstract class ChildJobNode : x_2(), v0_2, h1_2 {
    /**
     * A lateinit property, so reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var job: r1_2

    override fun dispose() {
        val job = this.job
        while (true) {
            val state = job.Z()
            if (state is ChildJobNode) {
                // a single node is held directly as the job's state
                if (state !== this) return
                // If another thread changed the state first, the compare-and-set fails and the
                // outer loop rereads the state.
                if (r1_2.a.compareAndSet(job, state, aa.j0_2.g)) return
            } else {
                // otherwise unlink this node from the job's node list
                if (state is h1_2 && state.b() != null) {
                    while (true) {
                        val next = e()
                        // A successor of marker type ends the attempt without unlinking anything.
                        if (next is r9.q_2) return
                        if (next === this) return
                        val nextNode = next as r9.j_2
                        var removed = r9.j_2.c.get(nextNode) as r9.q_2?
                        if (removed == null) {
                            // The marker is cached on the successor with lazySet, so a retry after
                            // a lost compare-and-set reuses it.
                            removed = r9.q_2(nextNode)
                            r9.j_2.c.lazySet(nextNode, removed)
                        }
                        // Succeeds only if this node's next link still points at the successor;
                        // otherwise the inner loop rereads it.
                        if (r9.j_2.a.compareAndSet(this, next, removed)) {
                            nextNode.c()
                            return
                        }
                    }
                }
                return
            }
        }
    }

    override fun toString(): String ="${this::class.java.simpleName}@${i0_2.b(this)}[job@${i0_2.b(job)}]"
    override fun b(): u1_2? = null
    override val isActive: Boolean get() = true
}
