package vh

import kotlinx.coroutines.flow.Flow

/** Stand-in for a kotlinx.coroutines flow implementation (R8 name vh.j0): a flow of values. */
interface j0 : Flow<Any?>
