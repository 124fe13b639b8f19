/*
 * Contract for anything that reports how many items it holds.
 */
package app.adapter.count

interface ItemCountProvider {
    fun getItemCount(): Int
}
