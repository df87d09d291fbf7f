package app.network

/** The kinds the debug menu names by code (KIND_n has code n, as the app's other KIND_n codes). */
enum class NetworkKind(val code: Int) {
    KIND_1(1), KIND_2(2), KIND_3(3), KIND_4(4), KIND_5(5), KIND_6(6), KIND_7(7), KIND_8(8), KIND_9(9), KIND_10(10)
}
