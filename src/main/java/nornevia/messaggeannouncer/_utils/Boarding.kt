package nornevia.messaggeannouncer._utils

data class Boarding(var img: Int, var txt: String, var txt1: String, var price: String = "")
