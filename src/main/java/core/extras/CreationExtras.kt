/*
 * Base class whose equality, hash code and text form come only from the `extras` map. Any two
 * subclasses with equal entries therefore compare equal.
 */
package core.extras

abstract class CreationExtras {

    internal val extras = LinkedHashMap<Any, Any?>()

    final override fun equals(other: Any?): Boolean {
        return other is CreationExtras &&
            this.extras == other.extras
    }

    final override fun hashCode(): Int {
        return extras.hashCode()
    }

    final override fun toString(): String {
        return "CreationExtras(extras=$extras)"
    }
}
