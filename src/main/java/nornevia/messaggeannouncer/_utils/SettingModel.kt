package nornevia.messaggeannouncer._utils

data class SettingModel(var img: Int?, var title: String?, var title1: String?)
