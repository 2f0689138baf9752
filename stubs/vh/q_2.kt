package vh

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * Stand-in for kotlinx.coroutines' collector of take(count) (R8 name vh.q_2): hands on values
 * until count of them have passed, then aborts the upstream with an exception owned by owner.
 */
class q_2(
    private val consumed: Ref.IntRef,
    private val downstream: FlowCollector<Any?>,
    private val owner: Any,
    private val count: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(value)
        if (++consumed.element >= count) {
            throw wh.a_2(owner)
        }
    }
}
