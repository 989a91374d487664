/*
 * Declares TRANSFER_FLAG, value 1, as a constant nested inside Transfer.
 */
package app.map.card2

interface MapMarkConstants {

    interface Transfer {

        companion object {

            const val TRANSFER_FLAG: Int = 1
        }
    }
}
