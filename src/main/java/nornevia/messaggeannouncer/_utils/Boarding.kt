/*
 * Holds an image resource id, a title, a subtitle and price text, which defaults to empty.
 */
package nornevia.messaggeannouncer._utils

data class Boarding(var img: Int, var title: String, var subtitle: String, var price: String = "")
