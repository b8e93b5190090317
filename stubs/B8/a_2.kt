// Stand-ins for the renamed Kotlin function types of no and two arguments.
package B8

typealias a_2 = () -> Any?
typealias p_2 = (Any?, Any?) -> Any?
