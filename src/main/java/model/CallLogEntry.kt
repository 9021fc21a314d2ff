package model

/** One call-log row as the lists show it: name, number, formatted date, CallLog.Calls type, region. */
data class CallLogEntry(
    val name: String?,
    val phoneNumber: String,
    val date: String,
    val type: Int,
    val location: String,
)
