package app.widget.calendar

/**
 * One day of the month calendar: its date, its mark (a short label in a colour, e.g. a holiday) and the texts
 * shown under the day number.
 */
class DayData {
    var year = 0
    var month = 0
    var day = 0
    /** Day of the week, 0 = Sunday. */
    var week = 0

    /** Mark text and its colour (empty: no mark). */
    var scheme: String = ""
    var schemeColor = 0

    /** Text under the day number, and further texts of the day. */
    var subtitle: String = ""
    var subLabel: String = ""
    var extraLabel: String = ""
    var noteOne: String = ""
    var noteTwo: String = ""
    var noteThree: String = ""

    /** The same day in the lunar calendar, when known. */
    var lunar: DayData? = null

    var isToday = false
    var isSelected = false

    var label: String
        get() = scheme
        set(value) {
            scheme = value
        }

    val hasMark: Boolean get() = scheme.isNotEmpty()
    val markColor: Int get() = schemeColor
    val dayNumber: Int get() = day

    fun isSameDay(other: DayData): Boolean = year == other.year && month == other.month && day == other.day

    /** The date as the number yyyyMMdd: the key of the marks map. */
    override fun toString(): String = (year * 10000 + month * 100 + day).toString()
}
