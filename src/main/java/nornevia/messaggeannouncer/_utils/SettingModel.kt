/*
 * Mutable holder of img, title and subtitle, each of which may be null.
 */
package nornevia.messaggeannouncer._utils

data class SettingModel(var img: Int?, var title: String?, var subtitle: String?)
