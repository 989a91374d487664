package lib.app.core.utils

/**
 * A dotted version name ("1.2.10") compared part by part as numbers, so 1.2.10 is newer than
 * 1.2.9. A missing part counts as 0 (1.2 equals 1.2.0); a part without digits counts as 0, and
 * anything after a part's leading digits ("3-beta") is ignored.
 */
class AppVersion(version: String?) : Comparable<AppVersion> {

    private val parts: List<Int> = (version ?: "").trim().split('.').map { part ->
        part.takeWhile { it.isDigit() }.take(9).toIntOrNull() ?: 0
    }

    override fun compareTo(other: AppVersion): Int {
        val size = maxOf(parts.size, other.parts.size)
        for (i in 0 until size) {
            val a = parts.getOrElse(i) { 0 }
            val b = other.parts.getOrElse(i) { 0 }
            if (a != b) return a.compareTo(b)
        }
        return 0
    }

    override fun equals(other: Any?): Boolean = other is AppVersion && compareTo(other) == 0

    override fun hashCode(): Int = parts.dropLastWhile { it == 0 }.hashCode()

    override fun toString(): String = parts.joinToString(".")
}
